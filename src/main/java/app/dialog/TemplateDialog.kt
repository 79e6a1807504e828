/*
 * A dialog fragment that draws a DialogContent on a StateView and reports which control was
 * pressed. newInstance stores the content and a result key in the arguments bundle, and
 * setDataFromArguments reads them back into content and dialogKey. onViewCreated maps the content
 * to a StateData, adds optional highlights and wires the controls. Primary, secondary and link
 * controls each send code 0, 1 or 2 under dialogKey through sendResult and then dismiss the
 * dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import databinding.TemplateDialogStateBinding
import ui.state.ButtonStyle
import ui.state.Disclaimer
import ui.state.StateData
import util.sendResult
import util.toBundle
import com.melvalor.core_app.dialogs.BaseDialog
import com.melvalor.core_app.viewcustom.stateview.StateView
import com.dorvelor.mobile.comercios.R

class TemplateDialog : BaseDialog(
    style = -1
) {

    companion object {
        /**
         * The argument keys "contentArg" and "key_dialog" must match the ones read in
         * setDataFromArguments.
         */
        fun newInstance(
            content: DialogContent,
            keyAction: String
        ): TemplateDialog {
            val fragment = TemplateDialog()
            val bundle = Bundle()
            bundle.putParcelable("contentArg", content)
            bundle.putString("key_dialog", keyAction)
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(content: DialogContent): TemplateDialog {
            // Uses "key_dialog" as the result key, which is also the fallback in
            // setDataFromArguments.
            return newInstance(content, "key_dialog")
        }
    }

    /** The same factory methods, reached as `TemplateDialog.Factory.newInstance(...)`. */
    object Factory {
        fun newInstance(content: DialogContent, keyAction: String): TemplateDialog =
            TemplateDialog.newInstance(content, keyAction)

        fun newInstance(content: DialogContent): TemplateDialog = TemplateDialog.newInstance(content)
    }

    /**
     * Null until setDataFromArguments assigns it. If it stays null, onViewCreated skips the UI
     * setup but still wires the button and link actions.
     */
    private var content: DialogContent? = null
    /**
     * Used both as the key inside the result bundle and as the key passed to sendResult. Example:
     * newInstance(content, "delete") sends {"delete": 0} on primary.
     */
    private var dialogKey: String = "key_dialog"

    override val mBinding: TemplateDialogStateBinding get() = super.mBinding as TemplateDialogStateBinding

    /**
     * Every instance returns the same binding class name, so all TemplateDialogs share one tag.
     */
    override fun getTagNameDialog(): String = TemplateDialogStateBinding::class.java.simpleName

    override fun getViewBinding(inflater: LayoutInflater) =
        TemplateDialogStateBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null titleAppearance or descriptionAppearance falls back to preset 5 bold or preset 8.
        // Buttons are created only for non-null texts.
        content?.let { content ->

            val state = StateData(
                isShowLogoIcon = content.isShowLogoIcon,
                iconState = content.iconDialog,
                titleText = content.titleText,
                titleTextAppearanceSpan = content.titleAppearance
                    ?: R.style.TextAppearance_text_preset_5_bold,
                descriptionText = content.descriptionText,
                descriptionTextAppearanceSpan = content.descriptionAppearance
                    ?: R.style.TextAppearance_text_preset_8,
                btnPrimary = if (content.btnPrimary != null) ButtonStyle(
                    textButton = content.btnPrimary
                ) else null,
                btnSecondary = if (content.btnSecondary != null) ButtonStyle(
                    textButton = content.btnSecondary
                ) else null,
                textLink = content.textLink,
                disclaimer = content.disclaimer?.let {
                    // Copies DialogContent.Disclaimer field by field into the ui.state Disclaimer
                    // type that StateData expects.
                    Disclaimer(
                        backgroundColor = it.backgroundColor,
                        icon = it.icon,
                        iconBackgroundColor = it.iconBackgroundColor,
                        textTitle = it.textTitle
                    )
                }
            )

            mBinding.root.setUI(state)

            // Runs only when descriptionBody is present, and always after setUI has applied the
            // state.
            content.descriptionBody?.let {
                mBinding.root.setDescriptionHighlights(
                    textComplete = it.textComplete,
                    textHighlights = it.textHighlight,
                    highlightColor = it.textColorSpan,
                    normalColor = it.textSizeSpan,
                    textStyle = it.textAppearanceSpan
                )
            }

            content.textLinkBody?.let {
                mBinding.root.run {
                    setLinkHighlight(
                        textComplete = it.textComplete,
                        textHighlight = it.textHighlight,
                        textColorSpan = it.textColorSpan,
                        textSizeSpan = it.textSizeSpan,
                        textAppearanceSpan = it.textAppearanceSpan
                    )
                }
            }
        }

        // Action types other than PRIMARY and SECONDARY are ignored and leave the dialog open.
        mBinding.root.setButtonActions {
            when (it) {
                StateView.ActionType.PRIMARY -> {
                    toBundle(
                        dialogKey to 0
                    ).sendResult(this, dialogKey)
                    // The result is sent before dismissing, so it goes out while the fragment is
                    // still attached.
                    dismissDialog()
                }
                StateView.ActionType.SECONDARY -> {
                    toBundle(
                        dialogKey to 1
                    ).sendResult(this, dialogKey)
                    dismissDialog()
                }
                else -> Unit
            }
        }

        mBinding.root.setLinkAction {
            toBundle(
                dialogKey to 2
            ).sendResult(this, dialogKey)
            dismissDialog()
        }
    }

    /**
     * A missing "key_dialog" falls back to "key_dialog", and a missing "contentArg" leaves content
     * null.
     */
    override fun setDataFromArguments(args: Bundle) {
        content = args.getParcelable("contentArg")
        dialogKey = args.getString("key_dialog", "key_dialog")
    }

}
