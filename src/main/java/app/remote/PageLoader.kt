/*
 * Declares a suspending paged fetch of MovementPage using a text filter.
 */
package app.remote

import app.core.result.Result2
import movements.api.MovementPage

interface PageLoader {
    suspend fun fetchPage(page: Int, size: Int, filter: String): Result2<MovementPage>
}
