/*
 * Implements SessionApi in two ways: the paged queries go to a WelmeniaService, and a single
 * shown/not-shown flag is stored in AppPreferences.
 */
package app.repository

import api.SessionApi
import app.api.dashboard.WelmeniaService
import app.preferences.AppPreferences

internal class PreferenceRepository(
  private val dataSource: WelmeniaService,
  private val preference: AppPreferences,
) : SessionApi {

  override suspend fun submitRequest(
    path: String,
    pageNumber: Int,
    pageSize: Int,
    date: String,
    establishmentsQuery: String?,
  ) = dataSource.getWelmenia(path, pageSize, pageNumber, date, establishmentsQuery)

  override suspend fun sendVerification(
    page: Int,
    pageSize: Int,
    period: String,
    filterSummary: String?,
    amount: String?,
    query: String?,
  ) = dataSource.getWelmeniaPage(pageSize, page, period, filterSummary, amount, query)

  override fun clearCache() {
    // Writing the flag here is what makes isAvailable report it as shown afterwards.
    preference.markLiquidationFeatureShown()
  }

  override fun isAvailable() = preference.isLiquidationFeatureShown()
}
