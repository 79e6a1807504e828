/*
 * Declares an empty class whose only member is an empty companion object.
 */
package selvalin.ui

class SelvaLinNavArgsHolder {
    companion object
}
