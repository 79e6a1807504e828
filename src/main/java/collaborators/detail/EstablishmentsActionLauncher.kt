/*
 * A function object that runs the first action keyed key_collaborators_establishments from its
 * held list, if there is one.
 */
package collaborators.detail

class EstablishmentsActionLauncher(
    private val actions: ArrayList<Pair<String, () -> Unit>>
) : () -> Unit {

    override fun invoke() {
        actions.firstOrNull { it.first == "key_collaborators_establishments" }?.second?.invoke()
    }
}
