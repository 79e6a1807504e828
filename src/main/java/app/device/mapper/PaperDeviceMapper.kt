package app.device.mapper

import app.paper.model.PaperDeviceModel
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.DevicesType
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperDeviceData
import java.util.Locale
import util.valueOrDefault

/**
 * Convierte un [PaperDeviceModel] en un [PaperDeviceData].
 */
fun PaperDeviceModel.toPaperDeviceData(): PaperDeviceData {
    // Null fields become an empty string, then surrounding whitespace is removed.
    val number = terminalNumber.valueOrDefault { "" }.trim()

    // 2. Tipo de terminal
    val normalizedType = terminalType?.lowercase(Locale.getDefault())

    // Both sides are lowercased with the default locale, so the match ignores case; unknown or
    // null types map to NONE.
    val type = when (normalizedType) {
        DevicesType.CLASIC.text.lowercase(Locale.getDefault()) -> DevicesType.CLASIC
        DevicesType.SMART.text.lowercase(Locale.getDefault()) -> DevicesType.SMART
        else -> DevicesType.NONE
    }

    // 3. Dirección (se asegura que null -> "")
    val safeAddress = address.valueOrDefault { "" }.trim()

    // 4. Montos del comercio
    val terminalAmount = terminalAmountPaper?.map { it.toInt().toString() } ?: emptyList()

    // 5. Datos personales
    val safeLastName = lastName.valueOrDefault { "" }.trim()

    // 6. Datos de contacto y horario
    val safeCity = city.valueOrDefault { "" }.trim()
    val postalCode = postalCode.valueOrDefault { "" }.trim()
    val email = email.valueOrDefault { "" }.trim()
    // Hours and schedule are kept untrimmed, unlike the other text fields.
    val hours = businessHours.valueOrDefault { "" }
    val schedule = contactSchedule.valueOrDefault { "" }

    // 7. Datos de negocio
    val firstName = firstName.valueOrDefault { "" }.trim()
    val province = province.valueOrDefault { "" }.trim()
    val businessName = businessName.valueOrDefault { "" }.trim()
    val phone = phoneNumber.valueOrDefault { "" }.trim()

    // 8. Retornar el modelo tipado
    return PaperDeviceData(
        terminalNumber = number,
        terminalType = type,
        address = safeAddress,
        terminalAmountPaper = terminalAmount,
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
