/*
 * Neither method takes arguments or returns a value; implementors hold their own state.
 */
package snackbar

/**
 * What a snackbar state view does when it is shown (animate its end icon) and when the snackbar is
 * gone (release what it holds).
 */
interface SnackBarStateCallbacks {
    fun onCleared()
    fun playScaleAnimation()
}
