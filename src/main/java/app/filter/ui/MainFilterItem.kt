/*
 * Holds one filter row: title, optional brand, enabled flag and mutable selection.
 */
package app.filter.ui

data class MainFilterItem(
    val brand: String? = null,
    val title: String,
    var isSelected: Boolean,
    val isEnabled: Boolean
) {
    companion object {}
}
