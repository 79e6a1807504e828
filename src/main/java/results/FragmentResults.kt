/*
 * Delivers a result bundle from a child screen through its parent fragment manager to the listener
 * registered under the same key.
 */
package results

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Hands [bundle] to the parent screen under [key] (the screen that opened [fragment] listens with
 * setFragmentResultListener(key)).
 */
fun setResultFromChildToParent(bundle: Bundle, fragment: Fragment, key: String) {
    fragment.parentFragmentManager.setFragmentResult(key, bundle)
}
