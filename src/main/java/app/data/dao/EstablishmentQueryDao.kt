/*
 * Room reads over single establishment columns for the filters: each GROUP BY query returns every
 * distinct value of one column once, and the last query returns each establishment's id and
 * fantasy name as rows.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import ec.EstablishmentNameEntity

/**
 * Read-only column queries over the establishments table, for the filters; implemented by
 * [EstablishmentQueryDaoImpl].
 */
@Dao
interface EstablishmentQueryDao {

    @Query("SELECT brand from establishments GROUP BY brand")
    suspend fun getFirstColumn(): List<String>

    @Query("SELECT bank from establishments GROUP BY bank")
    suspend fun getSecondColumn(): List<String>

    @Query("SELECT saleMethod from establishments GROUP BY saleMethod")
    suspend fun getThirdColumn(): List<String>

    @Query("SELECT idEstablishment, fantasyName from establishments")
    suspend fun replaceAll(): List<EstablishmentNameEntity>
}
