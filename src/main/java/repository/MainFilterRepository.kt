/*
 * Exposes the main filter's current establishment choice to the movements requests.
 */
package repository

/**
 * The establishment chosen in the main filter, or null when all are shown.
 */
interface MainFilterRepository {

    fun getSelectedEstablishment(): String?
}
