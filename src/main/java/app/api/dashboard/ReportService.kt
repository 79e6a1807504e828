package app.api.dashboard

/**
 * Contrato de solicitud y descarga de reportes de liquidaciones.
 */
interface ReportService {
    /**
     * The Boolean result only reports whether the request was accepted; it returns no file.
     */
    suspend fun requestReport(id: String, from: String, to: String): Boolean
    /**
     * name gives the downloaded file its name; type selects the report format.
     */
    suspend fun downloadReport(id: String, from: String, to: String, type: String, name: String): Boolean
}
