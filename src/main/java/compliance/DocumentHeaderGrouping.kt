/*
 * Exposes document headers as a Kotlin Grouping keyed by codDocumentType, iterating the source
 * afresh on each call.
 */
package compliance

import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeader

internal class DocumentHeaderGrouping(
    private val source: Iterable<DocumentHeader>,
) : Grouping<DocumentHeader, Int> {
    override fun sourceIterator(): Iterator<DocumentHeader> = source.iterator()
    override fun keyOf(element: DocumentHeader): Int = element.codDocumentType
}
