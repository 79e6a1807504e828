/*
 * Shows a warning dialog inflated from DialogQrWarningBinding, full width and as tall as its
 * content. The one click handler it sets dismisses the dialog, and it reads nothing from its
 * arguments.
 */
package app.qr.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melvalor.core_app.dialogs.BaseDialog
import com.dorvelor.mobile.comercios.databinding.DialogQrWarningBinding

class DialogWarningQrPointSale : BaseDialog(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    false,
    false
) {
    companion object {}

    override fun getTagNameDialog(): String {
        // The tag is the class's simple name, so every instance shares the same tag.
        return DialogWarningQrPointSale::class.java.simpleName
    }

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        return DialogQrWarningBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast below requires mBinding to be the DialogQrWarningBinding that getViewBinding
        // inflates; any other binding type makes it throw.
        super.onViewCreated(view, savedInstanceState)
        (mBinding as DialogQrWarningBinding).txtWarningAction.setOnClickListener { dialog?.dismiss() }
    }

    /**
     * Nothing is read here, so any arguments passed are ignored.
     */
    override fun setDataFromArguments(args: Bundle) {
    }
}
