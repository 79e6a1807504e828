/*
 * Shows the liquidation cards as one horizontally scrolling carousel row. Assigning adapterState
 * drives it: a changed SuccessSection has its data submitted to the inner card adapter, and the
 * section type sets whether there are zero rows or one. The carousel holder wires its inner list
 * once to the shared card adapter, a snap helper, a scale-on-scroll listener and a centre scale
 * decoration.
 */
package dashboard.liquidation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.e0_2
import b4.inflate
import com.dorvelor.mobile.comercios.R
import dashboard.section.HiddenSection
import dashboard.section.PlaceholderSection
import dashboard.section.Section
import dashboard.section.SuccessSection
import dashboard.section.VariableSection
import dashboard.section.ZeroSection
import ui.scroll.ScaleOnScrollListener
import recyclerview.CenterScaleDecoration
import yi.ItemDashboardLiquidationListBinding
import kotlin.properties.Delegates

class LiquidationListAdapter(
    private val action: (Int, Any?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One card adapter is kept for the whole adapter, so a list submitted while no carousel is
     * bound still shows once one binds.
     */
    private val cardAdapter = CardLiquidationAdapter(action)

    var adapterState: Section by Delegates.observable(
        PlaceholderSection as Section
    ) { _, old, new ->
        if (old != new && new is SuccessSection<*>)
            // The section data is cast to a list of cards. notifyDataSetChanged below runs on
            // every assignment, equal value or not.
            cardAdapter.differ.submitList(new.data as List<CardLiquidation>)

        notifyDataSetChanged()
    }

    /**
     * Example: PlaceholderSection gives 0 rows, and a SuccessSection or any other unlisted section
     * gives 1.
     */
    override fun getItemCount() = when (adapterState) {
        PlaceholderSection,
        ZeroSection,
        HiddenSection,
        VariableSection -> 0

        else -> 1
    }

    /**
     * onCreateViewHolder ignores this value and always builds a carousel holder.
     */
    override fun getItemViewType(position: Int): Int = adapterState.order

    inner class CarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemDashboardLiquidationListBinding.bind(view)

        val snapHelper = e0_2()
        val linearLayoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        /**
         * The scroll listener gets both scale bounds, and the decoration gets only this minimum of
         * 0.9.
         */
        val minScale = 0.9f
        val maxScale = 1f
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CarouselViewHolder).apply {
            // The inner list is set up only once per holder, so a rebind adds no further scroll
            // listener or decoration.
            if (binding.rvAds.adapter == null) {
                binding.rvAds.layoutManager = linearLayoutManager
                binding.rvAds.adapter = cardAdapter
                snapHelper.attachToRecyclerView(binding.rvAds)
                binding.rvAds.addOnScrollListener(
                    ScaleOnScrollListener(snapHelper, linearLayoutManager, cardAdapter, maxScale, minScale)
                )
                binding.rvAds.addItemDecoration(CenterScaleDecoration(linearLayoutManager, minScale))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = CarouselViewHolder(inflate(parent, R.layout.item_dashboard_liquidation_list))
}
