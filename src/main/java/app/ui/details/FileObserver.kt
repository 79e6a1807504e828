/*
 * Reacts to file events for a MovementsDetailsFragment. Each event first hides the loading dialog,
 * and then the content either shows it again while loading, shows an error snackbar, asks for
 * permission for the view model's file name, leaves the screen, or opens a share chooser for a
 * PDF. The receiver must be that fragment.
 */
package app.ui.details

import android.content.Intent
import androidx.navigation.fragment.findNavController
import balance.state.ShareFileState
import com.melvalor.core_app.dialogs.LoadingStateHandle
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.movements.details.MovementsDetailsFragment
import com.dorvelor.mobile.comercios.R
import snack.Snack
import snack.SnackbarView
import ui.base.ServiceResult

class FileObserver(
    private val receiver: Any,
) : Function1<LiveDataEvent<ServiceResult>, Unit> {
    override fun invoke(p0: LiveDataEvent<ServiceResult>) {
        val self = this.receiver as MovementsDetailsFragment
        self.also { fragment ->
            LoadingStateHandle.hideLoading()
            // Any state not matched below falls to the else branch and does nothing.
            when (val content = p0.getContent()) {
                ServiceResult.Loading -> {
                    LoadingStateHandle.showLoading(
                        self.parentFragmentManager,
                    )
                }
                // A failed download shows the download error snackbar.
                is ServiceResult.ErrorServices -> {
                    LoadingStateHandle.hideLoading()
                    SnackbarView.make(
                        fragment.binding.root,
                        Snack.error(R.string.error_download_file) {
                            // The snackbar's action dismisses the snackbar stored on the fragment,
                            // but only while it is still shown.
                            fragment.snackbar?.takeIf { it.isShown }?.dismiss()
                        },
                    ).apply {
                        // The new snackbar is kept on the fragment so that its action can reach
                        // it.
                        fragment.snackbar = this
                    }.show()
                }
                ShareFileState.Idle -> {
                    fragment.permissionLauncher.launch(fragment.viewModel.fileName)
                }
                ShareFileState.Dismissed -> { self.findNavController().popBackStack() }
                is ShareFileState.SharedFile -> {
                    self.startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_SEND).apply {
                                type = "application/pdf"
                                putExtra(Intent.EXTRA_STREAM, content.uri)
                                // This flag gives the chooser's target app read access to the
                                // shared file's uri.
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            },
                            content.name,
                        )
                    )
                }
                else -> Unit
            }
        }
    }
}
