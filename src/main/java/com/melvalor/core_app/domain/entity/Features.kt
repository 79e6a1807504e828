/*
 * Maps short acronym codes to feature constants, so a code held as text can be turned back into an
 * enum value by exact lookup.
 */
package com.melvalor.core_app.domain.entity

import androidx.annotation.Keep

@Keep
enum class Features(val acronyms:String) {

    // GENERAL
    HOME("HOME"),

    // SETTLEMENT
    LIQUIDATION("STL"),
    LIQUIDATION_DAILY("STLD"),
    LIQUIDATION_MONTHLY("STLM"),
    MOVEMENTS("TX"),
    TRANSACTION("TRNS"),

    // BUTTON
    PAYMENT_BUTTON("PBD"),
    PAYMENT_BUTTON_HISTORY("PBDH"),

    // QR
    QR("QRC"),
    POINT_SALE_QR("QRSP"),
    HISTORY_QR("QRHL"),

    // GOVERNMENT
    GOVERNMENT_PLAN("GP"),
    PAPER_REQUEST("PR"),
    EARLY_PAYMENT("EP"),
    COMPLIANCE("COM"),

    // COLLABORATORS
    COLLABORATORS_ADS("NPART"),
    COLLABORATORS("PART"),

    // CHARGEBACK
    CHARGEBACK("CB"),

    // MANAGEMENT
    MANAGEMENT("MG"),

    //EXTERNAL
    EXTERNAL("LINK"),

    // MANAGEMENT CHANGE PASS
    CHANGE_PASSWORD("CPASS"),

    // DEFAULT
    NOT_SUPPORT("NONE");

    companion object {

        /**
         * Scans the constants in declaration order and returns the first whose acronym equals the
         * input exactly and case-sensitively; an unknown code returns null, not NOT_SUPPORT, so
         * "NONE" is the only input that yields NOT_SUPPORT.
         */
        fun getFeatures(features: String) = values().find { features == it.acronyms }

    }

}
