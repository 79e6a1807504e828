package compliance

import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeader
import compliance.upload.DocumentUploadState

/**
 * Acts as a callback that copies a received header into one shared upload state and then passes
 * that same state onward.
 */
class DocumentHeaderConsumer(
    private val target: DocumentUploadState,
    private val onComplete: (DocumentUploadState) -> Unit
) : Function1<DocumentHeader?, Unit> {
    override fun invoke(header: DocumentHeader?) {
        // A null header is ignored, so onComplete fires only when data was actually copied.
        if (header != null) {
            target.setFromHeader(header)
            onComplete(target)
        }
    }
}
