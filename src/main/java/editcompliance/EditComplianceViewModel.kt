package editcompliance

/**
 * The compliance edit form's view model (sections, save and back events), shared by the activity
 * and the edit screen.
 */
typealias EditComplianceViewModel = compliance2.ComplianceViewModel
