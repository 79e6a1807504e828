/*
 * Serves establishment data from the local EstablishmentDao. It maps stored entities to
 * EstablishmentsData on reads and copies EstablishmentsData into entities on save. There is no
 * network call: each method is a single DAO call, plus a mapping step where the types differ.
 */
package app.auth

import app.data.dao.EstablishmentDao
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import app.domain.repository2.ApiRequestFactory
import ec.EstablishmentEntity
import extensions.toEstablishmentsData

class EstablishmentsRepositoryImpl(
    private val establishmentDao: EstablishmentDao
) : ApiRequestFactory {

    /**
     * Answers from the DAO's selection query, not from whether any rows exist.
     * getEstablishmentCount counts every row.
     */
    override suspend fun hasEstablishments(): Boolean =
        establishmentDao.hasSelected()

    /**
     * Clears the selection only; removeEstablishments removes the rows.
     */
    override suspend fun clearEstablishments() =
        establishmentDao.clearSelection()

    override suspend fun getEstablishmentCount(): Int =
        establishmentDao.countAll()

    /**
     * The search text is passed through unchanged, so case handling and partial matching are
     * decided by the DAO query.
     */
    override suspend fun searchEstablishments(searchText: String): List<EstablishmentsData> =
        establishmentDao.search(searchText).map { it.toEstablishmentsData() }

    override suspend fun getEstablishmentIds() =
        establishmentDao.getSelectedBrands()

    override suspend fun saveEstablishments(establishments: List<EstablishmentsData>) {
        println(establishments)
        // Every field is copied one to one, including isSelected, so the caller's selection state
        // is stored with each row. An empty list still calls insertAll, with no entities.
        establishmentDao.insertAll(
            establishments.map { data ->
                EstablishmentEntity(
                    idEstablishment = data.idEstablishment,
                    fantasyName = data.fantasyName,
                    brand = data.brand,
                    cuit = data.cuit,
                    bank = data.bank,
                    businessArea = data.businessArea,
                    saleMethod = data.saleMethod,
                    isSelected = data.isSelected
                )
            }
        )
    }

    /**
     * The ids are passed to getByIds unchanged.
     */
    override suspend fun fetchEstablishmentsByIds(ids: List<String>): List<EstablishmentsData> =
        establishmentDao.getByIds(ids)
            .map { it.toEstablishmentsData() }

    override suspend fun getEstablishments(): List<EstablishmentsData> =
        establishmentDao.getAll()
            .map { it.toEstablishmentsData() }

    /**
     * Deletes every row, unlike clearEstablishments, which only resets the selection.
     */
    override suspend fun removeEstablishments() =
        establishmentDao.deleteAll()

    /**
     * Reads the ids of the selected rows through getSelectedIds.
     */
    override suspend fun getFavoriteIds() =
        establishmentDao.getSelectedIds()
}
