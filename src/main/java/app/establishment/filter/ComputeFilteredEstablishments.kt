/*
 * Works out which of possibleIds to exclude, based on the establishments currently marked selected
 * on the view model.
 */
package app.establishment.filter

import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import kotlinx.coroutines.CoroutineScope

class ComputeFilteredEstablishments(

    private val viewModel: CyveRioViewModel,
    private val primaryKeySelector: ((EstablishmentsData) -> String)?,
    private val possibleIds: List<String>,
    private val firstKeySelector: (EstablishmentsData) -> String,
    private val secondKeySelector: (EstablishmentsData) -> String,
    private val fallbackKeySelector: (EstablishmentsData) -> String

) : suspend (CoroutineScope) -> List<String> {
    override suspend fun invoke(scope: CoroutineScope): List<String> {

        val all = viewModel.establishments

        // An all-selected list, an empty list or a list with nothing selected yields no
        // exclusions.
        if (all.all { it.isSelected }) return emptyList()

        if (all.none { it.isSelected }) return emptyList()

        val selected = all.filter { it.isSelected }

        val primaryValues = selected.map(firstKeySelector)
        val secondaryValues = selected.map(secondKeySelector)
        val thirdValues = primaryKeySelector?.let { selector -> selected.map(selector) }

        val filteredByFirst = all.filter { firstKeySelector(it) in primaryValues }
        val filteredBySecond = filteredByFirst.filter { secondKeySelector(it) in secondaryValues }

        // Keeps an establishment only if its first key, its second key and, when
        // primaryKeySelector is set, its third key each appear among the selected items' values;
        // with a null selector the third test passes.
        val finalList = filteredBySecond.filter { data ->
            primaryKeySelector?.let { selector -> thirdValues?.let { selector(data) in it } } ?: true
        }

        val finalKeys = finalList.map(fallbackKeySelector)

        // For example, possibleIds [A, B, C] with final fallback keys [A] returns [B, C].
        return possibleIds.filter { it !in finalKeys }
    }
}
