package app.filters3

import app.filters2.FilterUtils
import app.payment.state.PaymentHistoryState
import com.melvalor.core_app.adapters.filters.FilterChipsAdapter
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.paymentbutton.history.details.ItemContent
import hd.ApiResult
import ui.base.ServiceResult
import java.net.HttpURLConnection

suspend fun CyveRioViewModel.loadPaymentHistoryCoroutine(filters:HashMap<String, FilterData>, page:Int, size:Int) {
    // The establishment chip is null when no establishment is selected and is dropped by
    // filterNotNull.
    val chips = listOf(
        FilterUtils.getDateFilter(filters)
                .toDateChip(),
       FilterUtils.getCyveRio(filters)?.establishmentSelected?.id?.let {
            FilterChipsAdapter.FilterItem(it, FilterChipsAdapter.TypeFilter.LIST_ESTABLISHMENT)
        }
    )
    val dates = FilterUtils.getDateFilter(filters)
        .dateQuery()

    when(val result = paymentRepository.getPaymentHistory(page, size, dates, FilterUtils.getCyveRio(filters)?.establishmentSelected?.id)){
        is ApiResult.Success -> {
            // An empty page with an active date or establishment filter shows the filtered-empty
            // state with its chips.
            if(result.value.content.isNullOrEmpty() && (FilterUtils.hasDateFilter(filters) || FilterUtils.getCyveRio(filters)?.establishmentSelected?.id != null)){
                events.j(LiveDataEvent(PaymentHistoryState.EmptyFiltersPaymentHistory(chips.filterNotNull())))
            }else if(result.value.content.isNullOrEmpty()){
                events.j(LiveDataEvent(PaymentHistoryState.Loading))
            }else {
                // Pages accumulate; the state always carries every item loaded so far, not just
                // this page.
                loadedItems.addAll(result.value.content)
                val itemContent = ItemContent(
                    loadedItems,
                    result.value.number,
                    result.value.size,
                    result.value.totalElements,
                    result.value.totalPages
                )
                events.j(
                    LiveDataEvent(PaymentHistoryState.SetPaymentHistory(
                        itemContent,
                        chips.filterNotNull()
                    )
                    )
                )
            }
        }
        is ApiResult.Failure -> {
            // Any failure discards accumulated items, so the next success starts a fresh list.
            loadedItems.clear()
            // A 403 requests a retry; other failures surface as a service error.
            if(result.error.code == HttpURLConnection.HTTP_FORBIDDEN){
                events.j(LiveDataEvent(PaymentHistoryState.Retry))
            }else {
                events.j(LiveDataEvent(ServiceResult.Error(result.error)))
            }
        }
    }
}
