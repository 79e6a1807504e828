/*
 * Describes one source row: two ints for icon and description, plus the UploadSource it selects.
 */
package compliance.upload

data class LoadDocumentSheetModel(
    val icon: Int,
    val description: Int,
    val flow: UploadSource
)
