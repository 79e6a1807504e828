/*
 * Holds a due-diligence response as nested nullable data: any level, from obligados down to each
 * name field, may be absent.
 */
package compliance

/**
 * Due-diligence data of the profile: the obliged subject, when the person declared being one.
 */
data class DiligenceInfo(val obligados: Obligados?) {

    data class Obligados(val subjectObligedItem: SubjectObligedItem?)

    /** The obliged subject's names: person name and surname, business denomination and legal name. */
    data class SubjectObligedItem(
        val nombre: String?,
        val apellido: String?,
        val denominacion: String?,
        val razonSocial: String?
    )
}
