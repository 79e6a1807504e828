package qualification

import ab.b_2

//Validación de QR
data class QualificationQrDataModel(
    @b_2("qualified")
    val qualified: Boolean?
)
