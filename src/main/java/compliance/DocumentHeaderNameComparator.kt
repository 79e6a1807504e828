/*
 * Orders document headers by name using compareValues, which ranks null before non-null.
 */
package compliance

import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeader

internal class DocumentHeaderNameComparator : Comparator<DocumentHeader> {
    override fun compare(a: DocumentHeader, b: DocumentHeader): Int =
        compareValues(a.name, b.name)
}
