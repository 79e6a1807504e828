/*
 * Drives a landing screen whose content depends on the fetched establishments, and publishes every
 * outcome through one LiveData of one-shot events. refreshStatus is the only entry point. It emits
 * Initial and then fetches establishments. When none is subscribed and all are ACTIVE, it may
 * splice a remote-config discount card into landingCards and emits LandingInit. Otherwise it emits
 * the carousel, partitions and sorts the establishments with the two comparators, and emits
 * LandingEstablishment with counts and flags. landingCards and establishments are instance state
 * that carries over between calls.
 */
package daldavex

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.result.ApiResult
import app.carousel.ItemCarousel
import app.landing.ItemLandingBrandSupport
import app.landing.ItemLandingButton
import app.landing.DimensionProvider
import app.landing.ItemLandingCards
import app.landing.ItemLandingDiscount
import app.landing.ItemLandingImage
import app.landing.ItemLandingText
import app.landing.LandingCards
import com.melvalor.core_app.domain.entity.remoteConfig.isNotEmpty
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.domain.entity.ZenroVioEstablishmentData
import com.dorvelor.mobile.comercios.R
import zenrovio.ZenroVioAction
import oblano.ZenroVioStatus
import telnorio.ZenroVioEstablishmentRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigRepository
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class ZenroVioLandingViewModel(
    analytics: AnalyticsTracker,
    private val remoteConfigUseCase: RemoteConfigRepository,
    private val zenroVioRepository: ZenroVioEstablishmentRepository,
) : AnalyticsViewModel(analytics) {

    /**
     * Ten-item landing layout in display order. It is mutable because refreshStatus inserts or
     * replaces a discount card in it, and since the list is never rebuilt, those edits persist
     * across calls.
     */
    val landingCards = mutableListOf<DimensionProvider>(
        ItemLandingImage(
            image = R.drawable.img_landing_early_payment,
            title = R.string.early_payment_landing_image_title,
            description = R.string.early_payment_landing_image_description,
        ),
        ItemLandingText(
            description = R.string.early_payment_landing_text_hours,
            textAppearance = R.style.TextAppearance_text_preset_5_bold,
            textColor = R.color.primary_text,
        ),
        ItemLandingText(
            description = R.string.early_payment_landing_text_description_1,
            textAppearance = R.style.TextAppearance_text_preset_8,
            textColor = R.color.neutral_text,
        ),
        ItemLandingButton(
            textButton = R.string.early_payment_landing_button_text,
        ),
        ItemLandingCards(
            cards = listOf(
                LandingCards(
                    image = R.drawable.ic_landing_card_1,
                    title = R.string.early_payment_landing_card_1_title,
                    description = R.string.early_payment_landing_card_1_description,
                ),
                LandingCards(
                    image = R.drawable.ic_landing_card_2,
                    title = R.string.early_payment_landing_card_2_title,
                    description = R.string.early_payment_landing_card_2_description,
                ),
                LandingCards(
                    image = R.drawable.ic_landing_card_3,
                    title = R.string.early_payment_landing_card_3_title,
                    description = R.string.early_payment_landing_card_3_description,
                ),
                LandingCards(
                    image = R.drawable.ic_landing_card_4,
                    title = R.string.early_payment_landing_card_4_title,
                    description = R.string.early_payment_landing_card_4_description,
                ),
            ),
        ),
        ItemLandingText(
            description = R.string.early_payment_landing_text_description_2,
            textAppearance = R.style.TextAppearance_text_preset_5_bold,
            textColor = R.color.primary_text,
        ),
        ItemLandingBrandSupport(
            brands = listOf("VISA", "MAESTRO", "CABAL", "AMEX", "UNION PAY"),
        ),
        ItemLandingText(
            description = R.string.early_payment_landing_text_description_terms_condition,
            textAppearance = R.style.TextAppearance_text_preset_6,
            textColor = R.color.neutral_text,
            textLink = R.string.early_payment_landing_text_link_terms_condition,
        ),
        ItemLandingText(
            description = R.string.early_payment_landing_text_description_3,
            textAppearance = R.style.TextAppearance_text_preset_4,
            textColor = R.color.primary_text,
        ),
        ItemLandingButton(
            textButton = R.string.early_payment_landing_button_text,
        )
    )

    val carouselItems = listOf(
        ItemCarousel(
            image = R.drawable.img_early_payment_carousel,
            title = R.string.early_payment_onboarding_one_payment,
            subTitle = R.string.early_payment_onboarding_one_payment_description,
        ),
        ItemCarousel(
            image = R.drawable.img_early_payment_international,
            title = R.string.early_payment_onboarding_one_payment,
            subTitle = R.string.early_payment_onboarding_international_description,
        ),
        ItemCarousel(
            image = R.drawable.img_early_payment_plans,
            title = R.string.early_payment_onboarding_union,
            subTitle = R.string.early_payment_onboarding_ahora_description,
        ),
    )

    /**
     * Holds the last successful fetch. It is empty until the first success and is left untouched
     * when a fetch fails.
     */
    var establishments = emptyList<ZenroVioEstablishmentData>()

    /**
     * Single output channel. Each value is wrapped in LiveDataEvent and is Initial, a
     * ZenroVioAction or ErrorServices.
     */
    val landingLiveData = MutableLiveData<LiveDataEvent<ServiceResult>>()

    /**
     * status picks which partition is shown: ACTIVE or anything else. showIndustryDiscount only
     * matters on the landing-card path.
     */
    fun refreshStatus(showIndustryDiscount: Boolean, status: ZenroVioStatus) {
        // Assigned synchronously before the fetch starts, so observers see Initial before any
        // result. Setting value requires the main thread, so the caller must be on it.
        landingLiveData.value = LiveDataEvent(ServiceResult.Initial)

        viewModelScope.launch {
            // Runs on viewModelScope's main dispatcher, so results are assigned to value directly.
            // A Failure emits ErrorServices with the error and changes no other state.
            when (val result = zenroVioRepository.getEstablishments()) {
                is ApiResult.Success -> {
                    establishments = result.data
                    // all is true for an empty list, so no establishments also leads to the
                    // landing cards. For example, two items (false, ACTIVE) land here, while a
                    // single (true, ACTIVE) item goes to the else branch.
                    if (result.data.all { !it.subscribed && it.status == ZenroVioStatus.ACTIVE }) {
                        viewModelScope.launch {
                            // async followed at once by await simply runs the remote-config call
                            // in sequence. LandingInit is emitted after it whether or not a
                            // discount card was added.
                            val iconDiscount = async { remoteConfigUseCase.getItemLandingDiscount() }
                            val landingDiscountData = iconDiscount.await()

                            // The card is added only when the flag is set and the config returned
                            // non-null, non-empty data; otherwise landingCards keeps its current
                            // contents.
                            if (showIndustryDiscount && landingDiscountData!=null && landingDiscountData.isNotEmpty()) {
                                // Replace any existing discount item (type 4) with the fresh one
                                val indexDiscount =
                                    landingCards.indexOfFirst { it.height == 4 }
                                // Removing before inserting keeps repeated refreshes from stacking
                                // discount cards. If the removed index is below 5, the insert at 5
                                // lands one item later relative to the original order.
                                if (indexDiscount >= 0) landingCards.removeAt(indexDiscount)
                                // In the initial ten-item list, index 5 puts the discount right
                                // after the card grid and before the second description text.
                                landingCards.add(5, ItemLandingDiscount(landingDiscountData.image, landingDiscountData.description))
                            }

                            landingLiveData.value = LiveDataEvent(ZenroVioAction.LandingInit(landingCards))
                        }
                    } else {
                        // The carousel goes out first, and LandingEstablishment replaces it right
                        // after. Both set value synchronously, so an observer that is not active
                        // sees only the last one.
                        landingLiveData.value = LiveDataEvent(ZenroVioAction.LandingData(carouselItems))
                        // Key true means subscribed with status ACTIVE or IN_PROGRESS. Everything
                        // else, including unsubscribed items and other statuses, falls under
                        // false.
                        val grouped = establishments.groupBy { it.subscribed == true && it.status == ZenroVioStatus.ACTIVE || it.subscribed == true && it.status == ZenroVioStatus.IN_PROGRESS }

                        // ACTIVE shows the true group; any other status shows the false group. In
                        // the true group the comparator moves subscribed ACTIVE after subscribed
                        // IN_PROGRESS, and in the false group unsubscribed ACTIVE moves after the
                        // rest. sortedWith is stable, so ties keep fetch order.
                        val formattedEstablishments = when(status) {
                            ZenroVioStatus.ACTIVE -> grouped[true].orEmpty().sortedWith(ActiveFirstComparator())
                            else -> grouped[false].orEmpty().sortedWith(InProgressFirstComparator())
                        }

                        // These are group sizes, not status counts, and together they equal
                        // establishments.size. For example, (true, ACTIVE), (true, IN_PROGRESS)
                        // and (false, ACTIVE) give 2 and 1.
                        val activeCount = grouped[true]?.size ?: 0
                        val inProgressCount = grouped[false]?.size ?: 0

                        // establishments is non-empty here because an empty list took the landing
                        // path, so this is true only when the false group is empty.
                        val areAllActive = activeCount == establishments.size
                        // Checks status alone, so an unsubscribed IN_PROGRESS item counts as well.
                        val areEstablishmentsInProgress = establishments.any { it.status == ZenroVioStatus.IN_PROGRESS }
                        // True only when IN_PROGRESS was requested and at least one such item
                        // exists; for an ACTIVE request it is always false.
                        val selectedAllActive = status == ZenroVioStatus.IN_PROGRESS && areEstablishmentsInProgress

                        // The icon and text pair is set only for an ACTIVE request whose true
                        // group is empty, for example when all items are unsubscribed and one is
                        // IN_PROGRESS; otherwise it is null.
                        val emptyView = if (formattedEstablishments.isEmpty() && status == ZenroVioStatus.ACTIVE)
                            R.drawable.ic_early_payment_info to R.string.early_payment_establishment_active_empty else null
                        // Arguments are positional, so their order must match the
                        // LandingEstablishment constructor.
                        landingLiveData.value = LiveDataEvent(
                            ZenroVioAction.LandingEstablishment(
                                formattedEstablishments,
                                activeCount,
                                inProgressCount,
                                areAllActive,
                                emptyView,
                                selectedAllActive,
                                areEstablishmentsInProgress,
                            )
                        )
                    }
                }
                is ApiResult.Failure -> landingLiveData.value = LiveDataEvent(ServiceResult.ErrorServices(result.error))
            }
        }
    }
}
