package compliance

/**
 * The compliance activity's toolbar state (title, app bar and edit menu, the edit event) is kept by
 * the activity-scoped [ComplianceViewModel2].
 */
typealias ComplianceHeaderViewModel = ComplianceViewModel2
