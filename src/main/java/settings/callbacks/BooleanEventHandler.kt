/*
 * Handles a boolean event for the settings screen. A true value posts dialog info built from three
 * callbacks and then shows an info dialog. A false value switches the features callback to home.
 * Null content does nothing.
 */
package settings.callbacks

import app.dialog.InfoDialogFragment
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.helper.LiveDataEvent
import utils.showDialog
import com.dorvelor.mobile.comercios.features.landing.setting.SettingsFragment

class BooleanEventHandler(
        private val fragment: SettingsFragment
) : (LiveDataEvent<*>) -> Unit {
    override fun invoke(event: LiveDataEvent<*>) {
        // The content is cast to Boolean?, so null content skips both branches and content of any
        // other type throws ClassCastException.
        with(fragment) {
            (event.getContent() as Boolean?)?.let { show ->
                if (show) {
                    dialogViewModel.value.run {
                        // The argument order given to createDialogInfo decides which handler
                        // covers dismiss, which reloads and goes home, and which logs out to
                        // splash.
                        postDialogInfo(
                                createDialogInfo(
                                        DialogDismissListener(fragment),
                                        ReloadAndGoHome(fragment),
                                        ExitToSplashOnConfirm(fragment)
                                )
                        )
                    }
                    InfoDialogFragment.newInstance().showDialog(
                            parentFragmentManager,
                            "dialogBaseFragment",
                            ""
                    )
                } else {
                    featuresCallbacks.onFeaturesChanged(Features.HOME, Unit)
                }
            }
        }
    }
}
