package ec

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of the `establishments` table: one establishment of the merchant, cached after login, and
 * whether it is selected in the main filter.
 */
@Entity(tableName = "establishments")
data class EstablishmentEntity(
    @PrimaryKey val idEstablishment: String,
    val fantasyName: String,
    val brand: String,
    val cuit: String,
    val bank: String,
    val businessArea: String,
    val saleMethod: String,
    val isSelected: Boolean,
)
