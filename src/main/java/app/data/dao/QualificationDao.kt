/*
 * Room cache of feature qualifications keyed by idKey: upsert replaces the row of an existing key,
 * so each key holds at most one row.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ec.StatusEntity

/**
 * The cached feature qualifications, one row per QualificationKeys key; implemented by
 * [QualificationDaoImpl].
 */
@Dao
interface QualificationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(status: StatusEntity)

    /**
     * Null when no row has this key.
     */
    @Query("SELECT * FROM qualifications WHERE idKey = :idKey")
    suspend fun findById(idKey: String): StatusEntity?

    @Query("DELETE FROM qualifications WHERE idKey = :idKey")
    suspend fun deleteById(idKey: String)
}
