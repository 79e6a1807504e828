package app.ui.details

import balance.state.ShareFileState
import com.melvalor.core_app.dialogs.LoadingStateHandle
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.movements.details.MovementsDetailsFragment
import com.dorvelor.mobile.comercios.R
import snack.Snack
import snack.SnackbarView
import ui.base.ServiceResult

/**
 * Handles file download and share states for the details fragment: loading, error, permission,
 * close and open.
 */
class FileObserver(
    receiver: Any,
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1,
    receiver,
    MovementsDetailsFragment::class.java,
    "fileObserver",
    "fileObserver(Lcom/melvalor/core_app/helper/LiveDataEvent;)V",
    0,
),
    Function1<LiveDataEvent<ServiceResult>, Unit> {
    override fun invoke(p0: LiveDataEvent<ServiceResult>) {
        val self = this.receiver as MovementsDetailsFragment
        self.also { fragment ->
            LoadingStateHandle.instance.hideLoading()
            when (val content = p0.content) {
                ServiceResult.Loading -> {
                    LoadingStateHandle.instance.showLoading(
                        self.parentFragmentManager,
                    )
                }
                // Failure and Error show the same download error snackbar.
                ServiceResult.Failure, is ServiceResult.Error -> {
                    LoadingStateHandle.instance.hideLoading()
                    SnackbarView.Factory.make(
                        fragment.binding.root,
                        Snack.build(R.string.error_download_file) {
                            fragment.snackbar?.takeIf { it.b() }?.a(3)
                        },
                    ).apply {
                        // The snackbar is stored on the fragment so its own action callback can
                        // reach it later.
                        fragment.snackbar = this
                    }.show()
                }
                ShareFileState.RequestPermission -> {
                    // The view model's current file name is passed as the launcher input.
                    fragment.permissionLauncher.launch(fragment.viewModel.fileName)
                }
                ShareFileState.Close -> { b4.a_2.r(self).i() }
                is ShareFileState.OpenFile -> {
                    androidx.navigation.fragment.b_2.C0(
                        self.requireContext(),
                        content.uri,
                        content.name,
                    )
                }
                else -> Unit
            }
        }
    }
}
