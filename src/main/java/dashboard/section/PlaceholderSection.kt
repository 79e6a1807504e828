/*
 * Singleton section that keeps Section's default order, Int.MIN_VALUE.
 */
package dashboard.section

object PlaceholderSection : Section()
