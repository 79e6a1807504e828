package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import databinding.TemplateDialogStateBinding
import ui.state.ButtonStyle2
import state.Disclaimer
import ui.state.StateData
import util.sendResult
import util.toBundle
import com.melvalor.core_app.dialogs.BaseDialog
import com.melvalor.core_app.viewcustom.stateview.StateView
import com.dorvelor.mobile.comercios.R

class TemplateDialog : BaseDialog<TemplateDialogStateBinding>(
    style = -1
) {

    companion object {
        /**
         * The argument keys written here must match the ones read in setDataFromArguments, or the
         * content arrives as null and no state is drawn.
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
            return newInstance(content, "key_dialog")
        }
    }

    private var content: DialogContent? = null
    private var dialogKey: String = "key_dialog"

    override val tagNameDialog: String get() = TemplateDialogStateBinding::class.java.simpleName

    override fun getViewBinding(inflater: LayoutInflater) =
        TemplateDialogStateBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When content is null the view keeps its inflated layout, but the button and link
        // handlers below are still wired.
        content?.let { content ->

            val state = StateData(
                isShowLogoIcon = content.isShowLogoIcon,
                iconState = content.iconDialog,
                textTitle = content.titleText,
                textTitleTextAppearanceSpan = content.titleAppearance
                    ?: R.style.TextAppearance_text_preset_5_bold,
                textContent = content.descriptionText,
                textContentTextAppearanceSpan = content.descriptionAppearance
                    ?: R.style.TextAppearance_text_preset_8,
                btnContinue = if (content.btnPrimary != null) ButtonStyle2(
                    textButton = content.btnPrimary
                ) else null,
                btnRetry = if (content.btnSecondary != null) ButtonStyle2(
                    textButton = content.btnSecondary
                ) else null,
                textTextLink = content.textLink,
                commonDisclaimer = content.disclaimer?.let {
                    Disclaimer(
                        backgroundColor = it.backgroundColor,
                        ic = it.icon,
                        icBackground = it.iconBackgroundColor,
                        textTitle = it.textTitle
                    )
                }
            )

            mBinding.root.setUI(state)

            // The highlight passes run after setUI, so their spans are applied on top of the base
            // state.
            content.descriptionBody?.let {
                mBinding.root.setDescriptionHighlights(
                    textComplete = it.textComplete,
                    textHighlight = it.textHighlight,
                    textColorSpan = it.textColorSpan,
                    textSizeSpan = it.textSizeSpan,
                    textAppearanceSpan = it.textAppearanceSpan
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

        // The result bundle maps dialogKey to an action code: 0 for the first button, 1 for the
        // second, and 2 for the link. Listeners registered under dialogKey tell the actions apart
        // by that value.
        mBinding.root.setButtonActions {
            when (it) {
                StateView.ActionType.Button1 -> {
                    toBundle(
                        dialogKey to 0
                    ).sendResult(this, dialogKey)
                    dismissDialog()
                }
                StateView.ActionType.Button2 -> {
                    toBundle(
                        dialogKey to 1
                    ).sendResult(this, dialogKey)
                    dismissDialog()
                }
            }
        }

        // The link action sends code 2 and then dismisses the dialog, the same way the buttons do.
        mBinding.root.setLinkAction {
            toBundle(
                dialogKey to 2
            ).sendResult(this, dialogKey)
            dismissDialog()
        }
    }

    override fun setDataFromArguments(args: Bundle) {
        // Without a key argument the dialog sends its results under "key_dialog", the same key the
        // one-argument newInstance uses.
        content = args.getParcelable("contentArg")
        dialogKey = args.getString("key_dialog", "key_dialog")
    }

}
