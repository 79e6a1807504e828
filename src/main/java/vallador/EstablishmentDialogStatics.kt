/*
 * Declares a class with no state or behavior, holding only an empty companion object.
 */
package vallador

class EstablishmentDialogStatics {
    companion object
}
