package compliance

import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeader

/**
 * Implements Kotlin's Grouping so that operations such as eachCount or fold bucket headers by
 * their document-type code.
 */
class DocumentGrouping(private val source: Iterable<DocumentHeader>) :
    Grouping<DocumentHeader, String> {
    override fun keyOf(element: DocumentHeader): String = element.codDocumentType

    /**
     * The source is iterated afresh on each grouping operation.
     */
    override fun sourceIterator(): Iterator<DocumentHeader> = source.iterator()
}
