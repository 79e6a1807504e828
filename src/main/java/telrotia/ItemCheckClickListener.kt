/*
 * Toggles one row's checked state on click. It updates the checkbox, the adapter's stored flag and
 * its list of selected titles, then reports whether apply should be enabled.
 */
package telrotia

import android.view.View

class ItemCheckClickListener(
  val holder: TelroTiaAdapter.ItemViewHolder,
  val adapter: TelroTiaAdapter,
  val position: Int,
  val title: String
) : View.OnClickListener {
  override fun onClick(view: View?) {
    adapter.checkedStates[position].let {
      holder.binding.cbSelection.isChecked = !it
    }

    adapter.checkedStates.put(position, !adapter.checkedStates[position])

    if (adapter.checkedStates[position]) {
      adapter.selectedTitles.add(title)
    } else {
      adapter.selectedTitles.remove(title)
    }
    adapter.isEnableApply.invoke(adapter.selectedTitles != adapter.initialSelection)
  }
}
