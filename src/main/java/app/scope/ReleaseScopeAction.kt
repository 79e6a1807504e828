/*
 * When invoked, calls release on the registry of the ItemSource passed in.
 */
package app.scope

class ReleaseScopeAction(val owner: ItemSource) : () -> Unit {
    override fun invoke() {
        owner.registry.release()
    }

}
