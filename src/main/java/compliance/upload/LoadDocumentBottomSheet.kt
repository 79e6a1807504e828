/*
 * Shows a bottom sheet that lists document sources. Tapping one hands its UploadSource to the
 * callback given through setOnItemSelected and then dismisses the sheet. That callback must be set
 * before any row is tapped, because invoker is lateinit and reading it unset throws. The binding
 * is inflated in onCreateView. The adapter is created lazily in onViewCreated, when it is attached
 * to the list.
 */
package compliance.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui2.expandSheet
import app.ui2.setUpSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.compliance.ui.DocumentOptionsAdapter
import app.binding.LoadDocumentSheetBinding
import app.decoration.DataDecorator
import app.decoration.DividerDecoration

class LoadDocumentBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: LoadDocumentSheetBinding
    lateinit var invoker: (UploadSource) -> Unit

    /** Sets what runs when a source (camera, gallery, PDF) is chosen. */
    fun setOnItemSelected(action: (UploadSource) -> Unit) {
        invoker = action
    }
    private val adapter: DocumentOptionsAdapter by lazy {
        DocumentOptionsAdapter {
            // The caller's callback runs first, and the sheet is dismissed only after it returns.
            invoker(it)
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater, not the passed one, and leaves attaching to the
        // returned root view.
        binding = LoadDocumentSheetBinding.inflate(layoutInflater)
        setUpSheet(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandSheet()
        with(binding) {
            rvwBottomSheet.adapter = adapter
            val decorator =
                DataDecorator.DataDecoratorBuilder()
                    .apply { useWeakDivider() }
                    .getDecorator()
            // Rows are separated using the weak divider style chosen on the builder.
            rvwBottomSheet.addItemDecoration(DividerDecoration(decorator))
        }
    }

    companion object
}
