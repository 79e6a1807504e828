/*
 * Declares one suspending call that returns a list of Commerces in Result2.
 */
package app.query

import app.core.result.Result2
import app.model.commerce.Commerces

interface RecordSource {
    suspend fun fetchRecords(): Result2<List<Commerces>>

}
