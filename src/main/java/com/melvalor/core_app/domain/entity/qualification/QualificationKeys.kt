/*
 * Lists the known qualification kinds, each mapped to a short string key.
 */
package com.melvalor.core_app.domain.entity.qualification

enum class QualificationKeys(val key: String) {
    QR("QRC"),
    COMPLIANCE("COM"),
    EARLY_PAYMENTS("EP"),
    GOVERNMENTS_PLANS("GP"),
}
