package app.paymentlink

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.payment.state.PaymentAmountState
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.domain.entity.payment_link.BrandData
import kotlinx.coroutines.launch
import app.domain.result.ApiResult
import paymentapi.PaymentApi
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class BrandSelectViewModel(analytics:AnalyticsTracker, private val paymentRepository: PaymentApi) : AnalyticsViewModel(analytics){

    companion object
    var brands = listOf<BrandData>()
    val events = MutableLiveData<LiveDataEvent<ServiceResult>>()
    var concept = "-"
    /**
     * Emits a state before the request and another once it returns. nofRefresh false also emits
     * Success before Initial.
     */
    fun fetchBrands(nofRefresh: Boolean){
        if (!nofRefresh) {
            this.events.postValue(LiveDataEvent(ServiceResult.Success))
        }
        this.events.postValue(LiveDataEvent(ServiceResult.Initial))

        viewModelScope.launch {
            // brands only changes on a non-empty success, so an empty or failed fetch keeps the
            // previous list.
            when(val result = paymentRepository.getBrands()){
                is ApiResult.Success ->{
                    if (result.data.isNotEmpty()){
                        brands = result.data
                        events.postValue(LiveDataEvent(PaymentAmountState.ShowPayment(result.data)))
                    }else{
                        events.postValue(LiveDataEvent(PaymentAmountState.CancelAmount))
                    }
                }
                is ApiResult.Failure ->{
                    // A forbidden response is handled like an empty brand list
                    when(result.error.code){
                        // 403 goes to CancelAmount, the same state as an empty list, so it never
                        // reaches the generic Error path.
                        403 ->  events.postValue(LiveDataEvent(PaymentAmountState.CancelAmount))
                        else -> events.postValue(LiveDataEvent(ServiceResult.ErrorServices(result.error)))
                    }

                }
            }

        }
    }
}
