/*
 * Reacts to the amount-visibility toggle by pushing the checked state into each dashboard adapter
 * that draws amounts, refreshing the ones that expose refresh, and then saving the choice through
 * the view model's preferences.
 */
package app.dashboard.flow

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import com.melvalor.home.di.dashboard.DashboardFragment
import kotlinx.coroutines.launch

class DashboardCheckedChangeListener(private val fragment: DashboardFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        val cardAdapter = fragment.sectionsAdapter.cardAdapter
        cardAdapter.amountHidden = isChecked
        cardAdapter.refresh()
        val movements = fragment.movementsAdapter.adapter
        movements.amountHidden = isChecked
        movements.refresh()
        // These two adapters take the flag through a setter and get no separate refresh call here.
        fragment.liquidationAdapter.setAmountHidden(isChecked)
        fragment.dailyAdapter.setAmountHidden(isChecked)
        val zenroVio = fragment.zenroVioAdapter
        zenroVio.animateCharts = isChecked
        zenroVio.refresh()
        // Persist the hidden-amount choice
        val model = fragment.viewModel
        // Launched in viewModelScope, so the save is tied to the view model's lifetime rather than
        // the fragment view's.
        model.viewModelScope.launch {
            model.preferences.saveAmountHidden(isChecked)
        }
    }
}
