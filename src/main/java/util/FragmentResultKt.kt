/*
 * Builds Bundles from key/value pairs and sends a Bundle as a fragment result, so fragments can
 * pass results to a listener by request key.
 */
package util

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/**
 * A Bundle holding the given key/value pairs.
 */
fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

/**
 * Delivers this Bundle as [fragment]'s result under [requestKey] to whoever listens on its
 * parent fragment manager.
 */
fun Bundle.sendResult(fragment: Fragment, requestKey: String) {
    // If this key is set again before a listener receives it, the newer Bundle replaces the
    // earlier one.
    fragment.setFragmentResult(requestKey, this)
}
