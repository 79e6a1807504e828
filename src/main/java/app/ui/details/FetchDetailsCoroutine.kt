/*
 * Builds the details payload for a movement and publishes it on the view model's mutableDetails.
 * It picks a mapper from the factory and reads the "movementsDownload" remote flag. It then maps
 * the data to items, dropping the button item unless the flag is on, and logs an analytics event
 * for the movement's status.
 */
package app.ui.details

import app.details.adapter.DetailItem
import app.movement.mapper.DetailMapper
import com.melvalor.home.domain.entity.movements.MovementsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import movement.style.getStatusLabelResId

internal suspend inline fun CoroutineScope.fetchDetails(
    vm: UnifiedDetailsViewModel,
    data: MovementsData
) {
    val mapper = vm.detailsFactory.resolveDetailsItem(data) as DetailMapper<MovementsData, MovementsDetailsHeader>
    // The flag request is awaited at once, so it finishes before any mapping starts.
    val staticButton = async {
        vm.remoteConfigUseCase.getFeatureFlags(listOf("movementsDownload"))
    }.await()
    val flagValue =
        staticButton.getOrDefault("movementsDownload", false) as Boolean
    val all = mapper.toDetailItems(data)
    // The download button is only kept when the remote flag enables it
    val filtered = all.filter { flagValue || it !is DetailItem.ItemDetailsButton }
    val style = mapper.resolveStatusStyle(data.getStatusLabelResId())
    // The analytics event is logged before the details are published.
    vm.logGoogleAnalytics(style.build(), null)
    // LiveData.setValue must run on the main thread, so the calling scope has to dispatch there.
    vm.mutableDetails.value =
        UnifiedDetailsViewModel.DataDetails(
            mapper.buildSummary(data),
            filtered
        )
}
