/*
 * Which answer the user chose on the new-client screen, or NONE.
 */
package features.newuser.click

enum class ClientStatus {
    ALREADY_CLIENT, NOT_CLIENT, NONE
}
