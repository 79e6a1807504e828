/*
 * Callers branch on these two constants; adding a third constant forces every exhaustive when over
 * this type to handle the new case.
 */
package projections

/**
 * How a projections list is shown: the dashboard's short summary or the screen's detailed list.
 */
enum class ProjectionsListType {
    SUMMARY,
    DETAILED
}
