/*
 * Renders a details result into a MovementsDetailsFragment. The header fields fill the title,
 * subtitle, amount and chip views, and the content list is handed to the fragment's buttonsAdapter
 * on a vertical linear layout. The receiver is cast on every call, so it must be that fragment,
 * with its binding available.
 */
package app.ui.details

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvalor.home.di.movements.details.MovementsDetailsFragment
import com.dorvelor.mobile.comercios.R

class DetailsObserver(
    private val receiver: Any,
) : Function1<UnifiedDetailsViewModel.DataDetails, Unit> {
    override fun invoke(p0: UnifiedDetailsViewModel.DataDetails) {
        val self = this.receiver as MovementsDetailsFragment
        p0?.also { (header, content) ->
            self.binding.run {
                // The title view is written only when a title resource is set, and otherwise it
                // keeps its current text.
                header.title?.also { title.text = self.getString(it) }
                extra.setBackgroundColor(
                    ContextCompat.getColor(self.requireContext(), header.colorBackground),
                )

                subtitle.text = self.getString(header.subtitle)
                amount.run {
                    text = header.amount
                    // Any minus sign disables the amount view, so "-150.00" gives isEnabled false
                    // and "150.00" gives true.
                    isEnabled = !header.amount.contains("-")
                }

                chip.text = self.getString(header.movementsType)
            }
            self.binding.also { dataBinding ->
                dataBinding.chip.also { chip ->
                    header.drawable?.also {
                        val color = ContextCompat.getColor(self.requireContext(), R.color.neutral_bg)
                        chip.chipBackgroundColor = ColorStateList.valueOf(color)
                        val icon = ContextCompat.getDrawable(self.requireContext(), it)
                        chip.chipIcon = icon
                    }
                }

                dataBinding.list.also { list ->
                    list.layoutManager = LinearLayoutManager(self.requireContext())
                    list.adapter = self.buttonsAdapter
                    self.buttonsAdapter.setItems(content)
                }
            }
        }
    }
}
