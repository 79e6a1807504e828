/*
 * Holds one compliance snapshot: CUIT, request date, person type, and separate statuses for data,
 * member data and documents.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

/**
 * Only isObligedSubject is mutable; it stays null until something assigns it.
 */
data class ComplianceStates(
    val cuit: String = "",
    val dateRequest: String = "",
    val personalityType: ComplianceType = ComplianceType.HUMAN,
    val stateCompliance: ComplianceStateType = ComplianceStateType.NONE,
    val stateData: ComplianceStateData = ComplianceStateData.EMPTY,
    val stateDataMember: ComplianceStateData = ComplianceStateData.EMPTY,
    val stateDocument: ComplianceStateDocument = ComplianceStateDocument.EMPTY,
    var isObligedSubject: Boolean? = null
)
