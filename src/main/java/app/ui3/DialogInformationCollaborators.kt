/*
 * Dialog showing two titled text sections whose string resource ids come from a parcelable model
 * in its arguments. With no model, the texts keep their layout values.
 */
package app.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.CollaboratorsInfoBinding
import app.ui.clicks.ClickDispatcher as CollaboratorsInfoClickDispatcher
import com.melvalor.core_app.dialogs.BaseDialog

class DialogInformationCollaborators : BaseDialog() {

    private var model: DialogInformationCollaboratorsModel? = null

    override fun getTagNameDialog(): String = DialogInformationCollaborators::class.java.simpleName

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding =
        CollaboratorsInfoBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mBinding = mBinding as CollaboratorsInfoBinding

        model?.let {
            mBinding.txtTitleFirst.text = getString(it.titleFirst)
            mBinding.txtBodyFirst.text = getString(it.bodyFirst)
            mBinding.txtTitleSecond.text = getString(it.titleSecond)
            mBinding.txtBodySecond.text = getString(it.bodySecond)
        }

        // The close button uses this package's ClickDispatcher with id 0, which dismisses this
        // dialog. The root uses the ClickDispatcher imported from app.ui.clicks with id 26.
        mBinding.closeDialog.setOnClickListener(ClickDispatcher(this, 0))
        mBinding.root.setOnClickListener(CollaboratorsInfoClickDispatcher(this, 26))
    }

    override fun setDataFromArguments(args: Bundle) {
        // The caller must store a DialogInformationCollaboratorsModel under this key, otherwise
        // model stays null.
        this.model = args.getParcelable(ARG_DIALOG_APP_ERROR)
    }

    companion object {
        private const val ARG_DIALOG_APP_ERROR = "model_arg_information"
    }
}
