/*
 * Applies one details-screen event to the fragment's header views and content list. The header
 * gets its movement type, amount, status chip, brand logo and card number, and the sections go to
 * the fragment's buttons adapter. When getContent() yields null, the observer changes nothing.
 */
package app.ui.details

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.cardbrand.CardBrandImageLoader
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.melvalor.home.di.movements.details.UnifiedTransactionDetailsFragment
import movement.style.movementTypeLabelResId

internal class DetailsObserverReference(private val receiver: UnifiedTransactionDetailsFragment) : Observer<LiveDataEvent<DetailsDataScreen>> {

    override fun onChanged(it: LiveDataEvent<DetailsDataScreen>) {
        it.getContent()?.let { event ->
            val header = event.header
            val binding = receiver.binding.header
            // The listener is set again on each event. Pressing back pops the fragment's
            // navigation back stack.
            binding.btnBack.setOnClickListener {
                receiver.findNavController().popBackStack()
            }
            binding.tvMovementType.text = receiver.getString(movementTypeLabelResId(header.movementType))
            binding.tvAmount.apply {
                // Any "-" in the amount string picks the danger colour. For example, "-150.00"
                // turns red and "150.00" uses the neutral strong text colour.
                val resourceColor = if (header.amount.contains("-")) {
                    R.color.color_danger_bg_default
                } else {
                    R.color.color_neutral_text_strong
                }
                setTextColor(ContextCompat.getColor(receiver.requireContext(), resourceColor))
                text = header.amount
            }
            binding.tvStatus.apply {
                // movementsStatus, textColorStatus and colorStatus are resource ids taken from the
                // header. colorStatus tints the status chip's background, and textColorStatus
                // colours its text.
                text = receiver.getString(header.movementsStatus)
                setTextColor(
                    ContextCompat.getColor(receiver.requireContext(), header.textColorStatus)
                )
                backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(receiver.requireContext(), header.colorStatus)
                    )
            }
            // A new loader is created for every event.
            val brandLoader = CardBrandImageLoader()
            brandLoader.loadBrandLogo(header.brand, binding.imgBrand)
            binding.tvCardNumber.text = header.cardNumber

            val buttons = event.sections
            // The fragment's buttonsAdapter is attached to the list before its items are replaced,
            // so the list shows the new sections.
            receiver.binding.content.apply {
                adapter = receiver.buttonsAdapter
                receiver.buttonsAdapter.setItems(buttons)
            }
        }
    }
}
