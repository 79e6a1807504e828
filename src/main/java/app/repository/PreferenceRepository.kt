package app.repository

import api.SessionApi
import app.api.dashboard.WelmeniaService
import app.preferences.AppPreferences

internal class PreferenceRepository(
  private val dataSource: WelmeniaService,
  private val preference: AppPreferences,
) : SessionApi {

  override suspend fun submitRequest(
    cuit: String,
    page: Int,
    pageSize: Int,
    from: String,
    to: String,
  ) = dataSource.getWelmenia(cuit, page, pageSize, from, to)

  override suspend fun sendVerification(
    page: Int,
    pageSize: Int,
    cuit: String,
    startDate: String,
    endDate: String,
    token: String,
  ) = dataSource.getWelmeniaPage(page, pageSize, cuit, startDate, endDate, token)

  /**
   * Marks the liquidation feature as shown rather than removing stored values; after this,
   * isAvailable() reads that flag.
   */
  override fun clearPreferences() {
    preference.markLiquidationFeatureShown()
  }

  /**
   * True once the liquidation feature has been marked shown.
   */
  override fun isAvailable() = preference.isLiquidationFeatureShown()
}
