/*
 * Names two kinds of dependency: selection and comparison.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

enum class TypeOfDependencyWeldaNia {
    SELECTION_DEPENDENCY,
    COMPARISON_DEPENDENCY,
}
