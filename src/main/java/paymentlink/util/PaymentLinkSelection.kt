/*
 * Resolves the payment link form's cascading choice of brand, payment method, establishment and
 * installments from the brand catalogue. findBrand picks the starting brand. The other two
 * functions walk the nested lists by brand code, then by method value, then by establishment
 * number. They take the first match at each level and yield null as soon as a level has no match
 * or its list is null.
 */
package paymentlink.util

import com.melvalor.ecommerce_lp.domain.entity.payment_link.BrandData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.InstallmentsData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentEstablishmentData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentMethodTypeData

/**
 * Brand to preselect on the payment link form: the one named [brandName] (the previous payment's
 * brand), or the first brand when there is no previous payment. Null when the name matches none.
 */
fun findBrand(brandName: String?, brands: List<BrandData>): BrandData? =
    if (brandName == null) {
        // An empty brand list also gives null here.
        brands.firstOrNull()
    } else {
        // The comparison ignores case, so a name "ABC" matches a brand stored as "abc"; when
        // several brands match, the first in list order wins.
        brands.firstOrNull { it.brand.equals(brandName, ignoreCase = true) }
    }

/**
 * Installment options of the selected establishment, following the selected brand and payment
 * method inside [brands]; null when any step of the selection is missing.
 */
fun findInstallments(
    brands: List<BrandData>,
    firstBrand: BrandData?,
    firstPaymentMethod: PaymentMethodTypeData?,
    firstEstablishment: PaymentEstablishmentData?,
): List<InstallmentsData>? =
    brands.firstOrNull { it.code == firstBrand?.code }
        ?.paymentMethodData?.firstOrNull { it.value == firstPaymentMethod?.value }
        ?.establishments?.firstOrNull { it.establishmentNumber == firstEstablishment?.establishmentNumber }
        ?.installments

/**
 * Establishments offered by the selected payment method of the selected brand inside [brands];
 * null when no brand or payment method is selected (or it is not in the list).
 */
fun findEstablishments(
    brands: List<BrandData>,
    firstBrand: BrandData?,
    firstPaymentMethod: PaymentMethodTypeData?,
): List<PaymentEstablishmentData>? =
    brands.firstOrNull { it.code == firstBrand?.code }
        ?.paymentMethodData?.firstOrNull { it.value == firstPaymentMethod?.value }
        ?.establishments
