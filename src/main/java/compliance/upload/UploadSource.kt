/*
 * Upload sources; IdFileLoadHandler sends PDF files to processFile and the other sources to
 * processBitmap.
 */
package compliance.upload

enum class UploadSource {
    CAMERA,
    GALLERY,
    PDF
}
