/*
 * Holds shared constants under one kept class: integer-keyed dashboard actions, screen
 * identifiers, and the two string answers of the collaborator confirmation.
 */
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

    companion object {
        /** The answer of the apply-establishments confirmation that sends the selection on. */
        const val COLLABORATOR_ACTION_YES = "collaborator_action_yes"
        /**
         * The counterpart to the yes answer.
         */
        const val COLLABORATOR_ACTION_NO = "collaborator_action_no"
    }
}
