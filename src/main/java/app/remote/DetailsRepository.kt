/*
 * Declares the contract for loading reference lists. Each suspending call returns a Result2 that
 * wraps a list which may be null, and only loadItem takes an argument.
 */
package app.remote

import app.core.result.Result2
import app.model.LocalityList
import app.model.NationalityList
import app.model.OfficeList
import app.model.PepList
import app.model.ProvinceList

interface DetailsRepository {
    suspend fun loadSummary(): Result2<ProvinceList?>
    suspend fun loadHistory(): Result2<OfficeList?>
    suspend fun loadSettings(): Result2<NationalityList?>
    suspend fun loadItem(id: String): Result2<LocalityList?>
    suspend fun loadStatus(): Result2<PepList?>
}
