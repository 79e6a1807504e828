/*
 * Decides whether a deep-linked feature may be opened and publishes the verdict through LiveData.
 * navigateTo launches a coroutine in viewModelScope and maps the feature code to a DeepLinkStatus.
 * Depending on the feature, it checks pending-qualification, compliance, biometric or onboarding
 * state from one repository, or the user's role label from the other. It then sets navigation to
 * the feature paired with that status. toDeepLinkStatus turns the repository's nullable Boolean
 * answers into ERROR, ACCESS or REFUSE.
 */
package app.deeplink

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.repository.FeatureRepository
import app.domain.repository.LabelProvider
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkStatus
import com.melvalor.core_app.domain.entity.login.RolUser
import com.melvalor.core_app.domain.entity.qualification.ComplianceQualification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.base.AnalyticsViewModel

class DeepLinkViewModel(
    analyticsTracker: AnalyticsTracker,
    private val qualificationRepository: FeatureRepository,
    private val rolesRepository: LabelProvider
) : AnalyticsViewModel(analyticsTracker){
    private val mutableNavigation = MutableLiveData<DeepLinkNavigation>()
    val navigation: LiveData<DeepLinkNavigation> = mutableNavigation

    fun navigateTo(feature: String?) {
        viewModelScope.launch {
            // The when runs on Dispatchers.Main, and the result is later set with value rather
            // than postValue, which is only allowed on the main thread.
            val status = withContext(Dispatchers.Main){
                when{
                    feature == null ->{
                        // A null feature yields NONE without calling either repository.
                        DeepLinkStatus.NONE
                    }
                    feature == Features.QR.acronyms || feature == Features.POINT_SALE_QR.acronyms ->{
                        toDeepLinkStatus(qualificationRepository.hasPendingQualification())
                    }
                    feature == Features.COMPLIANCE.acronyms ->{
                        val complianceQualification : ComplianceQualification? =  qualificationRepository.getComplianceQualification()
                        // A null compliance record or null qualification gives null and so ERROR;
                        // an empty qualification gives false and so REFUSE; a non-empty one gives
                        // ACCESS.
                        val b : Boolean? = complianceQualification?.run {
                            qualification?.isNotEmpty()
                        }

                        toDeepLinkStatus(
                            b
                        )
                    }
                    feature == Features.EARLY_PAYMENT.acronyms ->{
                        toDeepLinkStatus(qualificationRepository.isBiometricEnabled())
                    }
                    feature == Features.GOVERNMENT_PLAN.acronyms ->{
                        toDeepLinkStatus(qualificationRepository.isOnboardingCompleted())
                    }
                    feature == Features.COLLABORATORS.acronyms || feature == Features.LIQUIDATION.acronyms || feature == Features.LIQUIDATION_DAILY.acronyms || feature == Features.LIQUIDATION_MONTHLY.acronyms || feature == Features.MOVEMENTS.acronyms || feature == Features.TRANSACTION.acronyms ->{
                        // Only a label equal to the admin role passes; any other label gives
                        // REFUSE_ROL.
                        if (rolesRepository.label == RolUser.ADMIN.rol) DeepLinkStatus.ACCESS
                        else DeepLinkStatus.REFUSE_ROL
                    }
                    feature == Features.PAYMENT_BUTTON.acronyms || feature == Features.PAPER_REQUEST.acronyms || feature == Features.EXTERNAL.acronyms || feature == Features.NOT_SUPPORT.acronyms ->{
                        // These features need no check and get ACCESS directly.
                        DeepLinkStatus.ACCESS
                    }
                    else ->{
                        // Feature codes matched by no branch above fall back to WEB.
                        DeepLinkStatus.WEB
                    }
                }

            }


            mutableNavigation.value = DeepLinkNavigation(
                feature, status
            )

        }
    }

    private fun toDeepLinkStatus(b: Boolean?): DeepLinkStatus {
        return when(b){
            null -> DeepLinkStatus.ERROR
            true -> DeepLinkStatus.ACCESS
            false -> DeepLinkStatus.REFUSE
        }
    }
}
