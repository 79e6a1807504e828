/*
 * Wraps the shortcuts in a one-row outer adapter whose row holds a nested RecyclerView showing the
 * shared ShortcutsAdapter. Assigning adapterState drives it. A new SuccessSection submits its data
 * as PaymentAction items to the inner differ, and any other section leaves the inner list as it
 * was.
 */
package app.ui.shortcuts

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvalor.core_app.adapters.fab_more.PaymentAction
import com.dorvelor.mobile.comercios.R
import dashboard.section.PlaceholderSection
import dashboard.section.Section
import dashboard.section.SuccessSection
import ui.binding.DniUploadBinding
import utils.NavigationUtils
import kotlin.properties.Delegates

class ShortcutsListAdapter(
    private val onAction: (type: Int, account: Any?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val shortcutsAdapter = ShortcutsAdapter(onAction)

    /**
     * Starts as PlaceholderSection. The data is cast to List<PaymentAction> without a check.
     */
    var adapterState: Section by Delegates.observable(PlaceholderSection) { _, oldValue, newValue ->
        if(oldValue != newValue){
            if(newValue is SuccessSection<*>) {
                shortcutsAdapter.differ.submitList(newValue.data as List<PaymentAction>)
            }
        }
        // Runs on every assignment, even an unchanged value, and rebinds the single row.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as ShortcutsListHolder).binding.run {
        image.run {
            // Each bind creates a new LinearLayoutManager and attaches the same inner adapter
            // again.
            layoutManager = LinearLayoutManager(context)
            adapter = shortcutsAdapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = NavigationUtils.inflate(parent, R.layout.item_dashboard_shorcuts_list)
        return ShortcutsListHolder(view)
    }

    /**
     * Always exactly one row, whatever the state.
     */
    override fun getItemCount(): Int = 1

    inner class ShortcutsListHolder(view: View): RecyclerView.ViewHolder(view) {
        val binding = DniUploadBinding.bind(view)
    }
}
