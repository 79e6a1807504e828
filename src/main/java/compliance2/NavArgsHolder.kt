/*
 * An empty class with only an empty companion object; it holds no state.
 */
package compliance2

class NavArgsHolder {
    companion object
}
