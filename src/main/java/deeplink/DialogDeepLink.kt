/*
 * Each object holds one constant string equal to its own name, so the four dialog kinds never
 * share a tag.
 */
package deeplink

/**
 * Fragment-manager tags of the home's deep-link message dialogs, one for each kind of deep-link
 * failure (refused, refused for the role, error, only on the web).
 */
object DialogDeepLinkRefuse {
    const val TAG = "DialogDeepLinkRefuse"
}

object DialogDeepLinkRefuseRol {
    const val TAG = "DialogDeepLinkRefuseRol"
}

object DialogDeepLinkError {
    const val TAG = "DialogDeepLinkError"
}

object DialogDeepLinkWeb {
    const val TAG = "DialogDeepLinkWeb"
}
