/*
 * Requests one page of payment history using the date and establishment filters in the given map,
 * and reports the outcome to observers as a single posted event. Each successful page is appended
 * to the view model's loadedItems, so the posted content holds every page loaded so far, not only
 * the latest one. An empty page is reported as an empty-filter state when a filter is active and
 * as Loading otherwise. Any failure clears the accumulated items.
 */
package app.filters3

import app.filters.FilterChipAdapter
import app.filters2.dateQuery
import app.filters2.getCyveRio
import app.filters2.getDateFilter
import app.filters2.hasDateFilter
import app.filters2.toDateChip
import app.payment.state.PaymentHistoryState
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.paymentbutton.history.details.ItemContent
import app.domain.result.ApiResult
import ui.base.ServiceResult
import java.net.HttpURLConnection

suspend fun CyveRioViewModel.loadPaymentHistoryCoroutine(filters:HashMap<String, FilterData>, page:Int, size:Int) {
    // Either entry may be null, and filterNotNull removes those nulls before the chips are posted.
    val chips = listOf(
        filters.getDateFilter()
                .toDateChip(),
       filters.getCyveRio()?.establishmentSelected?.id?.let {
            FilterChipAdapter.FilterItem(it, FilterChipAdapter.FilterType.LIST_ESTABLISHMENT)
        }
    )
    val dates = filters.getDateFilter()
        .dateQuery()

    // A missing date range or establishment id is sent as an empty string.
    when(val result = paymentRepository.getPaymentHistory(page, size, dates.orEmpty(), filters.getCyveRio()?.establishmentSelected?.id.orEmpty())){
        is ApiResult.Success -> {
            if(result.value.content.isNullOrEmpty() && (filters.hasDateFilter() || filters.getCyveRio()?.establishmentSelected?.id != null)){
                events.postValue(LiveDataEvent(PaymentHistoryState.EmptyFiltersPaymentHistory(chips.filterNotNull())))
            }else if(result.value.content.isNullOrEmpty()){
                events.postValue(LiveDataEvent(PaymentHistoryState.Loading))
            }else {
                loadedItems.addAll(result.value.content)
                val itemContent = ItemContent(
                    loadedItems,
                    result.value.number,
                    result.value.size,
                    result.value.totalElements,
                    result.value.totalPages
                )
                events.postValue(
                    LiveDataEvent(PaymentHistoryState.SetPaymentHistory(
                        itemContent,
                        chips.filterNotNull()
                    )
                    )
                )
            }
        }
        is ApiResult.Failure -> {
            // After this clear, the next successful page starts a fresh accumulated list instead
            // of extending the old one.
            loadedItems.clear()
            if(result.error.code == HttpURLConnection.HTTP_FORBIDDEN){
                events.postValue(LiveDataEvent(PaymentHistoryState.Retry))
            }else {
                events.postValue(LiveDataEvent(ServiceResult.ErrorServices(result.error)))
            }
        }
    }
}
