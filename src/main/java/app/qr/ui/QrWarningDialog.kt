/*
 * Inflates DialogQrWarningBinding and, once the view exists, attaches a ClickListener built from
 * the dialog and the number 27 to the action text. binding is lateinit, so onCreateView must run
 * before onViewCreated, which the fragment lifecycle ensures.
 */
package app.qr.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.details.adapter.ClickListener
import com.dorvelor.mobile.comercios.databinding.DialogQrWarningBinding

/**
 * Warns that the QR charge screen was cleared; its action closes it and signals the close to the
 * charge screen under "key_qr" (ClickListener kind 27).
 */
class QrWarningDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before that throws.
     */
    private lateinit var binding: DialogQrWarningBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the dialog framework adds the returned root itself.
        binding = DialogQrWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtWarningAction.setOnClickListener(ClickListener(this, 27))
    }
}
