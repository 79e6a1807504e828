package mapper

import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperDeviceData

/**
 * The delivery address of a terminal as one line: street, city, province and postal code, leaving
 * out the parts the terminal does not have (e.g. "Av. Corrientes 1234, Buenos Aires, CABA, C1043AAZ").
 */
fun PaperDeviceData.toAddress(): String =
    listOf(address, city, province, postalCode).map { it.trim() }.filter { it.isNotEmpty() }.joinToString(", ")
