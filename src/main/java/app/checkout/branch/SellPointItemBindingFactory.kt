/*
 * Creates the view binding for one sale-point row by inflating its row layout.
 */
package app.checkout.branch

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorvelor.mobile.comercios.R
import databinding.ItemSellPointBinding

object SellPointItemBindingFactory : (ViewGroup) -> ItemSellPointBinding {

    /**
     * Inflated with attachToRoot false so the list attaches the view itself, while the parent
     * still supplies layout parameters.
     */
    override fun invoke(parent: ViewGroup): ItemSellPointBinding =
        ItemSellPointBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_sell_point, parent, false))

}
