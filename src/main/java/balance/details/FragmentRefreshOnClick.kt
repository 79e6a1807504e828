/*
 * Function object used as a click callback: any view click reloads the balance details fragment.
 */
package balance.details

import android.view.View
import com.melvalor.home.di.balance.details.BalanceDetailsFragment

class FragmentRefreshOnClick(private val fragment: BalanceDetailsFragment): (View) -> Unit {
    override fun invoke(view: View) {
        fragment.reload()
    }
}
