@file:JvmName("ComplianceStatesKt")

package com.dorvelor.mobile.comercios.domain.entity.compliance

/**
 * Exhaustive over ComplianceType, so adding a personality type fails to compile until its
 * completion rule is added here.
 */
fun ComplianceStates.isCompleted(): Boolean =
    when(personalityType) {
        ComplianceType.HUMAN -> isHumanProfileCompleted()
        ComplianceType.LEGAL -> isLegalProfileCompleted()
    }

// Human Person Profile is complete if each item is completed
private fun ComplianceStates.isHumanProfileCompleted() = isStateDataCompleted() &&
        isStateDocumentCompleted()

// Legal Person Profile is complete if each item is completed, member data included
private fun ComplianceStates.isLegalProfileCompleted() = isStateDataCompleted() &&
        isStateDocumentCompleted() && isStateDataMemberCompleted()

/**
 * Independent of isCompleted: a profile can have every item complete while its compliance state is
 * not yet SENT.
 */
fun ComplianceStates.isStateComplianceCompleted() = stateCompliance == ComplianceStateType.SENT

fun ComplianceStates.isStateDataCompleted() = stateData == ComplianceStateData.DATA_COMPLETE

fun ComplianceStates.isStateDataMemberCompleted() = stateDataMember == ComplianceStateData.DATA_COMPLETE

fun ComplianceStates.isStateDocumentCompleted() = stateDocument == ComplianceStateDocument.DOCUMENTATION_COMPLETE
