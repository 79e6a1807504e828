/*
 * Row state: Visible rows are clickable, Disable rows are greyed, Invisible rows are emptied.
 */
package settings

enum class Visibility {
    Visible,
    Disable,
    Invisible
}
