/*
 * Builds the typed paper-device record from the raw model in one pass. Each nullable text field
 * gets an empty-string fallback through orDefault, and most are trimmed. The terminal type string
 * is matched against the known DevicesType texts. The amount list is turned into strings via
 * toInt(), and a null list becomes an empty list.
 */
package app.device.mapper

import app.paper.model.PaperDeviceModel
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.DevicesType
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperDeviceData
import java.util.Locale
import app.ui2.orDefault

/**
 * Convierte un [PaperDeviceModel] en un [PaperDeviceData].
 */
fun PaperDeviceModel.toPaperDeviceData(): PaperDeviceData {
    val number = terminalNumber.orDefault { "" }.trim()

    // 2. Tipo de terminal
    val normalizedType = terminalType?.lowercase(Locale.getDefault())

    // Both sides are lowercased with the same default locale, so matching ignores case; a null or
    // unrecognised type falls through to NONE.
    val type = when (normalizedType) {
        DevicesType.CLASIC.text.lowercase(Locale.getDefault()) -> DevicesType.CLASIC
        DevicesType.SMART.text.lowercase(Locale.getDefault()) -> DevicesType.SMART
        else -> DevicesType.NONE
    }

    // 3. Dirección (se asegura que null -> "")
    val safeAddress = address.orDefault { "" }.trim()

    // 4. Montos del comercio
    val terminalAmount = terminalAmountPaper?.map { it.toInt().toString() } ?: emptyList()

    // 5. Datos personales
    val safeLastName = lastName.orDefault { "" }.trim()

    // 6. Datos de contacto y horario
    val safeCity = city.orDefault { "" }.trim()
    // Each local name shadows the receiver property of the same name, and its initializer still
    // reads the model's property.
    val postalCode = postalCode.orDefault { "" }.trim()
    val email = email.orDefault { "" }.trim()
    // Hours and schedule are not trimmed, so they keep any surrounding whitespace.
    val hours = businessHours.orDefault { "" }
    val schedule = contactSchedule.orDefault { "" }

    // 7. Datos de negocio
    val firstName = firstName.orDefault { "" }.trim()
    val province = province.orDefault { "" }.trim()
    val businessName = businessName.orDefault { "" }.trim()
    val phone = phoneNumber.orDefault { "" }.trim()

    // 8. Retornar el modelo tipado
    return PaperDeviceData(
        id = number,
        type = type,
        address = safeAddress,
        rolls = terminalAmount,
        lastName = safeLastName,
        city = safeCity,
        postalCode = postalCode,
        email = email,
        businessHours = hours,
        contactSchedule = schedule,
        firstName = firstName,
        province = province,
        businessName = businessName,
        phoneNumber = phone
    )
}
