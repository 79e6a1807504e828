package qualification

import ab.b_2

//Validación de Anticipo de cobros
data class QualificationZenroVioModel(
    @b_2("offer")
    val stateZenroVio: Boolean?
)
