package compliance2

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment

internal class UpdateStepObserver(private val fragment: HumanProfileEditFragment) : (List<MenuItemStepModel>) -> Unit {
    override fun invoke(menuItemList: List<MenuItemStepModel>) {
        with(fragment) {
            // A new handler is passed on each update, so taps always act on the current fragment.
            stepsAdapter.setItems(
                menuItemList,
                PageSelectedHandler(fragment)
            )
        }
    }
}
