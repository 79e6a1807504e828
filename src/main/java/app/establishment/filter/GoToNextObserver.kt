/*
 * Turns a one-shot event carrying a pair of lists into navigation from the main filter fragment to
 * the establishment filter screen. Both lists are passed on as array arguments built through
 * MainFilterDirections.
 */
package app.establishment.filter

import androidx.navigation.fragment.findNavController

import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.melvalor.core_app.domain.entity.establishment.FilterEstablishmentData
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterFragment
import com.melvalor.core_app.helper.LiveDataEvent

/**
 * Observes navigation to next screen and propagates data.
 */
class GoToNextObserver(val fragment: MainFilterFragment) :
    (LiveDataEvent<Pair<List<FilterEstablishmentData>, List<EstablishmentsData>>>?) -> Unit {
    // Navigates to establishment filter screen with provided lists.
    override fun invoke(event: LiveDataEvent<Pair<List<FilterEstablishmentData>, List<EstablishmentsData>>>?) {
        // A null event, or null content from getContent, skips navigation entirely.
        event?.getContent()?.let {
            val (listFilterData, listPreLoad) = it
            // The lists become arrays because the directions class stores them as parcelable
            // arrays in its argument bundle.
            fragment.findNavController().navigate(
                MainFilterDirections.goToFilterEstablishment(
                    filterData = listFilterData.toTypedArray(),
                    preLoad = listPreLoad.toTypedArray()
                )
            )
        }
    }
}
