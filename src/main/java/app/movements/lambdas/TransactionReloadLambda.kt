/*
 * Fetches establishments and, only on success, clears every selection, saves the list back, resets
 * the counter to zero and reloads movements with no filters.
 */
package app.movements.lambdas

import app.core.api.ifSuccess
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.melvalor.home.di.movements.TransactionViewModel

class TransactionReloadLambda(
    private val viewModel: TransactionViewModel,
    private val reload: Boolean
) {
    suspend operator fun invoke() {
        viewModel.establishmentRepository.fetchEstablishments().ifSuccess { data: List<EstablishmentsData>? ->
            data?.forEach {
                it.selected = false
            }
            // A null list skips the save, but the counter reset and reload still run.
            data?.let {
                viewModel.establishmentRepository.saveEstablishments(it)
            }

            viewModel.counter.update(0)

            viewModel.loadMoreMovements(
                reload,
                filters = hashMapOf()
            )
        }
    }

}
