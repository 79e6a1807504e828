package app.dialog

import android.os.Bundle
import android.view.View
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.helper.LiveDataEvent

class LargeDialogFragment : InfoDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* Observers */
        viewModel.dialogInfo.observe(
            viewLifecycleOwner, LiveDataObserver(
                0, DialogLargeObserver(this)
            )
        )
    }

    /**
     * Holds the fragment and unwraps the emitted LiveDataEvent, passing its content, or null when
     * the emission is null, to bindDialogInfo.
     */
    class DialogLargeObserver(private val receiver: LargeDialogFragment) : (Any?) -> Unit {
        /**
         * The cast cannot be checked at runtime because of erasure; a LiveDataEvent carrying
         * another type fails only where content is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(it: Any?) {
            receiver.bindDialogInfo(
                (it as LiveDataEvent<DataDialogInfo>?)?.getContent()
            )
        }
    }

    companion object {

    }
}
