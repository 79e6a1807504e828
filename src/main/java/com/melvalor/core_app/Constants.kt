package com.melvalor.core_app

import androidx.annotation.Keep

@Keep
class Constants {
    @Keep
    enum class KeyActionDashboard(val key: Int) {
        HOLIDAY(0),
        LAST_LIQUIDATION(1),
        NEXT_LIQUIDATION(2),
        SHORTCUTS(3),
        PROJECTION(4),
        IMMEDIATE_PAYMENTS(5),
        EMPTY_LIQUIDATION(6),
        ADS(7),
        OBFUSCATE(8)
    }
    @Keep
    enum class UpdateScreen {
        MAIN,
        DASHBOARD,
        BALANCE,
        MOVEMENTS,
        CHANGEBACK,
        COLLABORATORS
    }

}
