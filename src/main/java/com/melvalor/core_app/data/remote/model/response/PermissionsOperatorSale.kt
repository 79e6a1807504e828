/*
 * Operator-sales permissions, each holding its permission string; @Keep protects the enum from
 * shrinking.
 */
package com.melvalor.core_app.data.remote.model.response

import androidx.annotation.Keep

@Keep
enum class PermissionsOperatorSale( val permission: String
){
    TERMINALS_VIEW("Terminals.View"),
    WELMENIA_DAILY_VIEW("Welmenia.Daily.View"),
    WELMENIA_MONTHLY_VIEW("Welmenia.Monthly.View"),
    DASHBOARD_VIEW("Dashboard.View");
}
