package documentation

/**
 * The documentation screen's view model: document types and how many of each are uploaded.
 */
typealias ComplianceDocumentationViewModel = compliance.upload.ComplianceViewModel
