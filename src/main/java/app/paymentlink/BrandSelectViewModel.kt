package app.paymentlink

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.y_2
import app.payment.state.PaymentAmountState
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.domain.entity.payment_link.BrandData
import kotlinx.coroutines.launch
import network.ApiResult
import paymentapi.PaymentApi
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class BrandSelectViewModel(analytics:AnalyticsTracker, private val paymentRepository: PaymentApi) : AnalyticsViewModel(analytics){

    companion object
    var brands = listOf<BrandData>()
    val events = y_2<LiveDataEvent<ServiceResult>>()
    var concept = "-"
    /**
     * Emits a state before the request and another once it returns. nofRefresh false also emits
     * Success before Initial.
     */
    fun fetchBrands(nofRefresh: Boolean){
        if (!nofRefresh) {
            this.events.j(LiveDataEvent(ServiceResult.Success))
        }
        this.events.j(LiveDataEvent(ServiceResult.Initial))

        viewModelScope.launch {
            // brands only changes on a non-empty success, so an empty or failed fetch keeps the
            // previous list.
            when(val result = paymentRepository.getBrands()){
                is ApiResult.Success ->{
                    if (result.brands.isNotEmpty()){
                        brands = result.brands
                        events.j(LiveDataEvent(PaymentAmountState.ShowPayment(result.brands)))
                    }else{
                        events.j(LiveDataEvent(PaymentAmountState.CancelAmount))
                    }
                }
                is ApiResult.Failure ->{
                    // A forbidden response is handled like an empty brand list
                    when(result.error.code){
                        // 403 goes to CancelAmount, the same state as an empty list, so it never
                        // reaches the generic Error path.
                        403 ->  events.j(LiveDataEvent(PaymentAmountState.CancelAmount))
                        else -> events.j(LiveDataEvent(ServiceResult.Error(result.error)))
                    }

                }
            }

        }
    }
}
