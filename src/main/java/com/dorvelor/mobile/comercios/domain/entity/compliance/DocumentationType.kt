/*
 * Lists three documentation kinds; @Keep tells shrinking tools to keep their names and
 * declarations.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

import androidx.annotation.Keep

@Keep
enum class DocumentationType {

    CONSTITUTION,
    AUTORITIES_DESIGNATION,
    INSCRIPTION_PROOF

}
