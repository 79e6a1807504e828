/*
 * Fills the view model's catalogs from its own catalog repository.
 */
package compliance2

class CatalogsLoader(
    private val viewModel: ComplianceViewModel
) {
    suspend fun load() {
        viewModel.catalogs = viewModel.catalogsRepository.getCatalogs()
    }
}
