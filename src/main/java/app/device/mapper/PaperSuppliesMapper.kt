package app.device.mapper

import app.paper.model.PaperSuppliesModel
import app.ui2.orDefault
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperSuppliesData

/**
 * Convierte un [PaperSuppliesModel] en un [PaperSuppliesData]; los campos nulos quedan vacíos.
 */
fun PaperSuppliesModel.toPaperSuppliesData(): PaperSuppliesData = PaperSuppliesData(
    message = message.orDefault { "" },
    ticketNumber = ticketNumber.orDefault { "" },
    code = code.orDefault { "" },
    description = description.orDefault { "" }
)
