/*
 * An empty class whose empty companion object holds no state or behaviour.
 */
package settings.callbacks

class ManagementsCompanion {
    companion object
}
