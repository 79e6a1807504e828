/*
 * Resource IDs for painting a status badge: background color, text color and label string.
 */
package movement.style

data class StatusStyle(
    val backgroundColor: Int,
    val textColor: Int,
    val status: Int
)
