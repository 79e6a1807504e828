/*
 * Room DAO for the establishments cache: bulk insert and delete for refreshes, lookups by id or
 * pattern, and reads of the rows marked isSelected = 1 that form the main filter.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ec.EstablishmentEntity

/**
 * The cached establishments and their main-filter selection; implemented by [EstablishmentDaoImpl].
 */
@Dao
interface EstablishmentDao {

    /**
     * REPLACE: an entity that conflicts with a stored row overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(establishment: EstablishmentEntity)

    /**
     * Stores every establishment in one transaction; the body is [insertAllLoop].
     */
    @Transaction
    suspend fun insertAll(establishments: List<EstablishmentEntity>)

    /**
     * Inserts one entity at a time; when two entities in the list share a key, the later one is
     * what remains.
     */
    suspend fun insertAllLoop(establishments: List<EstablishmentEntity>) {
        establishments.forEach { insert(it) }
    }

    /**
     * True when at least one establishment is selected; the body is [isAllSelected].
     */
    @Transaction
    suspend fun hasSelected(): Boolean

    /**
     * True as soon as getSelectedIds returns one id; an empty selection gives false.
     */
    suspend fun isAllSelected(): Boolean = getSelectedIds().isNotEmpty()

    @Query("SELECT * FROM establishments")
    suspend fun getAll(): List<EstablishmentEntity>

    /**
     * [query] is a LIKE pattern, matched against the fantasy name and the id.
     */
    @Query("SELECT * FROM establishments WHERE fantasyName LIKE :query OR idEstablishment LIKE :query")
    suspend fun search(query: String): List<EstablishmentEntity>

    /**
     * An empty ids list matches no rows.
     */
    @Query("SELECT * FROM establishments WHERE idEstablishment IN (:ids)")
    suspend fun getByIds(ids: List<String>): List<EstablishmentEntity>

    @Query("SELECT COUNT(*) FROM establishments")
    suspend fun countAll(): Int

    /**
     * No DISTINCT: two selected establishments of one brand return that brand twice.
     */
    @Query("SELECT brand FROM establishments WHERE isSelected = 1")
    suspend fun getSelectedBrands(): List<String>

    @Query("SELECT idEstablishment FROM establishments WHERE isSelected = 1")
    suspend fun getSelectedIds(): List<String>

    @Query("UPDATE establishments SET isSelected = 0")
    suspend fun clearSelection()

    @Query("DELETE FROM establishments")
    suspend fun deleteAll()
}
