package app.api.account

import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorContent
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorDetailData
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.Permission
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.Role
import network.ApiResponse
import app.domain.result.ApiResult

/**
 * Contrato de gestión de colaboradores.
 */
interface CollaboratorService {
    // ── Gestión de colaboradores ──────────────────────────────────────────────────
    suspend fun createCollaborator(email: String, type: String, admin: String, accounts: List<String>, role: Role, permission: Permission): ApiResult<ApiResponse<*>>
    /**
     * refresh asks for fresh data instead of a previously held value.
     */
    suspend fun getCollaboratorDetail(accountName: String, refresh: Boolean): ApiResult<CollaboratorDetailData>
    /**
     * Returns the raw API response so callers can inspect the envelope, not only the payload.
     */
    suspend fun getCollaboratorStatus(logged: String): ApiResult<ApiResponse<*>>
    /**
     * Paged listing of collaborators.
     */
    suspend fun getCollaborators(page: Int, size: Int): ApiResult<CollaboratorContent>
}
