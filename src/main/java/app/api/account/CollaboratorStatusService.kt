package app.api.account

import network.ApiResponse
import app.domain.result.ApiResult

/**
 * Contrato de consulta del estado del colaborador.
 */
interface CollaboratorStatusService {
    // ── Estado del colaborador ────────────────────────────────────────────────────
    suspend fun getStatus(accountName: String): ApiResult<ApiResponse<*>>
}
