/*
 * Defines the results that the zenrovio screens receive as ServiceResult values: establishment
 * lists, save enabling, and landing content such as dimensions, carousel items and counts. A
 * consumer can branch over them exhaustively, because the class is sealed.
 */
package zenrovio

import app.carousel.ItemCarousel
import app.landing.DimensionProvider
import com.melvalor.domain.entity.ZenroVioEstablishmentData
import ui.base.ServiceResult

sealed class ZenroVioAction:ServiceResult {

    /**
     * Two separate types wrap the same list shape, so receivers tell a fetched list from a
     * selected list by type alone.
     */
    data class EstablishmentsSuccess(
        val establishmentsDataList: List<ZenroVioEstablishmentData>
    ) : ZenroVioAction()

    data class  EstablishmentsSelected(
        val establishmentsDataList: List<ZenroVioEstablishmentData>
    ) : ZenroVioAction()

    data class EnableSave(
        val isEnable: Boolean
    ) : ZenroVioAction()

    data class LandingInit(
        val itemLanding: List<DimensionProvider>
    ) : ZenroVioAction()

    data class LandingData(
        val carouselData: List<ItemCarousel>
    ) : ZenroVioAction()

    /**
     * Every field is required except stateEmpty, which defaults to null when the constructor
     * leaves it out.
     */
    data class LandingEstablishment(
        val establishmentData: List<ZenroVioEstablishmentData>,
        val activeCount: Int,
        val inactiveCount: Int,
        val isAllActive: Boolean,
        val stateEmpty: Pair<Int,Int>? = null,
        val showAllActiveAction: Boolean,
        val showAddEstablishment: Boolean
    ) : ZenroVioAction()

    /**
     * The Boolean and the list of strings travel together as one Pair value.
     */
    data class SetAllEstablishments(
        val establishments: Pair<Boolean, List<String>>
    ) : ZenroVioAction()

}
