package app.auth

import app.data.dao.EstablishmentDao
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import entities.EstablishmentEntity
import extensions.toEstablishmentsData
import repository.ApiRequestFactory

/**
 * Thin adapter from the repository interface onto EstablishmentDao.
 */
class EstablishmentsRepositoryImpl(
    private val establishmentDao: EstablishmentDao
) : ApiRequestFactory {

    /**
     * Checks for selected establishments, not for any stored rows.
     */
    override suspend fun hasEstablishments(): Boolean =
        establishmentDao.hasSelected()

    /**
     * Clears the selection only; deleteEstablishments removes the rows.
     */
    override suspend fun deleteAllEstablishments() =
        establishmentDao.clearSelection()

    override suspend fun countEstablishments(): Int =
        establishmentDao.countAll()

    override suspend fun searchEstablishments(query: String): List<EstablishmentsData> =
        establishmentDao.search(query).map { it.toEstablishmentsData() }

    /**
     * Despite its name this only reads the selected brands and writes nothing.
     */
    override suspend fun saveEstablishment() =
        establishmentDao.getSelectedBrands()

    override suspend fun saveEstablishments(establishments: List<EstablishmentsData>) {
        println(establishments)
        // Copies every field one to one, including the selection flag.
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
     * The cuits are passed to getByIds unchanged.
     */
    override suspend fun getEstablishmentsByCuits(cuits: List<String>): List<EstablishmentsData> =
        establishmentDao.getByIds(cuits)
            .map { it.toEstablishmentsData() }

    override suspend fun getAllEstablishments(): List<EstablishmentsData> =
        establishmentDao.getAll()
            .map { it.toEstablishmentsData() }

    override suspend fun deleteEstablishments() =
        establishmentDao.deleteAll()

    override suspend fun selectEstablishmentIds() =
        establishmentDao.getSelectedIds()
}
