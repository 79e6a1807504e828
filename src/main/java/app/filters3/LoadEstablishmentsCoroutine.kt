/*
 * Fetches brands from the view model's payment repository and turns every establishment under each
 * brand's payment methods into an item tagged with that brand. The distinct items are stored on
 * the view model. A failed call leaves the stored list as it was and instead posts a one-shot
 * event for observers.
 */
package app.filters3

import com.melvalor.core_app.features.filters.establishment.EstablishmentItem
import com.melvalor.core_app.helper.LiveDataEvent
import app.payment.state.PaymentHistoryState
import app.domain.result.ApiResult
import ui.base.ServiceResult
import java.net.HttpURLConnection

suspend fun CyveRioViewModel.loadEstablishmentsCoroutine(){
    when(val result = paymentRepository.getBrands()){
        is ApiResult.Success ->{
            val establishments = result.value.flatMap { it.paymentMethodData.flatMap { payment -> payment.establishments }.map { establishment ->
                //identical entries are collapsed by toSet()
                EstablishmentItem(establishment.establishmentNumber.toString(), it.brand, establishment.bankDescription)
            } }.toSet()
            // The order follows first appearance, because toSet keeps insertion order.
            this.establishments = establishments.toList()
        }
        is ApiResult.Failure -> {
            if(result.error.code == HttpURLConnection.HTTP_FORBIDDEN){
                events.postValue(LiveDataEvent(PaymentHistoryState.Retry))
            }else{
                events.postValue(LiveDataEvent(ServiceResult.ErrorServices(result.error)))
            }
        }
    }
}
