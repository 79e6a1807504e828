package app.ui3

/**
 * The document preview dialog (image or first PDF page) under the name its callers use.
 */
typealias ImagePreviewDialog = DialogImagePreview
