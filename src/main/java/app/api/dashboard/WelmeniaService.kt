package app.api.dashboard

import com.melvalor.home.domain.entity.balance.WelmeniaContent
import app.domain.result.ApiResult

/**
 * Contrato de acceso a los datos de liquidaciones por cuenta.
 */
interface WelmeniaService {
    /**
     * Returns one page of settlements for the account id, limited to the from–to range; page and
     * size select the slice.
     */
    suspend fun getWelmenia(
        id: String, page: Int, size: Int, from: String, to: String,
    ): ApiResult<WelmeniaContent>

    /**
     * Same page query with a type filter added. The parameter order differs from getWelmenia:
     * page and size come first, then id.
     */
    suspend fun getWelmeniaPage(page: Int, size: Int, id: String, from: String, to: String, type: String): ApiResult<WelmeniaContent>
}
