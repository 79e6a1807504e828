/*
 * Mutable holder of one document's header fields and separate back fields; clear resets all six,
 * and setFromHeader fills the four header fields.
 */
package compliance.upload

import app.ui2.keepAlive
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeader

class DocumentUploadState {
    var codDocumentType: Int = 0
    var id: String = String.keepAlive()
    var mimeType: String = String.keepAlive()
    var name: String = String.keepAlive()
    var backId: String = String.keepAlive()
    var backName: String = String.keepAlive()

    fun clear() {
        this.codDocumentType = 0
        this.id = String.keepAlive()
        this.mimeType = String.keepAlive()
        this.name = String.keepAlive()
        this.backId = String.keepAlive()
        this.backName = String.keepAlive()

    }

    /**
     * Complete if the type is non-zero and id, mimeType and name are non-empty, or if backId and
     * backName are both non-empty.
     */
    fun isComplete(): Boolean = (codDocumentType != 0 && id.isNotEmpty() && mimeType.isNotEmpty() && name.isNotEmpty())
            || (backId.isNotEmpty() && backName.isNotEmpty())

    /**
     * Leaves backId and backName untouched, so a state with both back fields set stays complete
     * even when the header is null.
     */
    fun setFromHeader(header: DocumentHeader?) {

        codDocumentType = header?.codDocumentType ?: 0
        id = header?.id ?: String.keepAlive()
        mimeType = header?.mimeType ?: String.keepAlive()
        name = header?.name ?: String.keepAlive()
    }
}
