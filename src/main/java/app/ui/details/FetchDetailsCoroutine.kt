package app.ui.details

import app.details.adapter.DetailItem
import com.melvalor.home.di.movements.details.type.MovementsDetails
import com.melvalor.home.domain.entity.movements.MovementsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import movement.style.MovementsMappings

internal suspend inline fun CoroutineScope.fetchDetails(
    vm: UnifiedDetailsViewModel,
    data: MovementsData
) {
    // The factory result is cast unchecked; a mapper of another type fails later, when its methods
    // run.
    val mapper = vm.detailsFactory.create(data) as MovementsDetails<MovementsData, MovementsDetailsHeader>
    // The flag is fetched first so filtering knows whether to keep the download button.
    val staticButton = async {
        vm.remoteConfigUseCase.getFeatureFlags(listOf("movementsDownload"))
    }.await()
    val flagValue =
        staticButton.getOrDefault("movementsDownload", false) as Boolean
    val all = mapper.toDetailItems(data)
    // The download button is only kept when the remote flag enables it
    val filtered = all.filter { flagValue || it !is DetailItem.ButtonDetailsItem }
    val style = mapper.resolveStatusStyle(MovementsMappings.getStatusLabelResId(data))
    // The status style is logged as an analytics event each time details are built.
    vm.logGoogleAnalytics(style.toAnalyticsEvent(), null)
    vm.mutableDetails.value =
        UnifiedDetailsViewModel.DataDetails(
            mapper.buildSummary(data),
            filtered
        )
}
