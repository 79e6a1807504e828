package mapper

import com.melvalor.core_app.domain.entity.qualification.QualificationData
import ec.StatusEntity

/**
 * The row that caches this qualification, keyed by its QualificationKeys key.
 */
fun QualificationData.toEntity(): StatusEntity =
    StatusEntity(idKey = idKey.key, state = state, isEnable = isEnabled, lastUpdate = lastUpdate)
