package ec

/**
 * Id and fantasy name of one establishment, read by position from
 * `SELECT idEstablishment, fantasyName from establishments`.
 */
data class EstablishmentNameEntity(
    val idEstablishment: String,
    val fantasyName: String,
)
