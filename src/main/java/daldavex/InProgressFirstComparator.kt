/*
 * Orders establishments by one yes/no test: subscribed and IN_PROGRESS, or unsubscribed and
 * ACTIVE. compareValues ranks false before true, so matching items sort after the rest, and a null
 * never matches.
 */
package daldavex

import com.melvalor.domain.entity.ZenroVioEstablishmentData
import oblano.ZenroVioStatus

class InProgressFirstComparator : Comparator<ZenroVioEstablishmentData> {
    override fun compare(
        a: ZenroVioEstablishmentData?,
        b: ZenroVioEstablishmentData?
    ): Int = compareValues(
        a?.subscribed == true && a.status == ZenroVioStatus.IN_PROGRESS ||
                a?.subscribed == false && a.status == ZenroVioStatus.ACTIVE,
        b?.subscribed == true && b.status == ZenroVioStatus.IN_PROGRESS ||
                b?.subscribed == false && b.status == ZenroVioStatus.ACTIVE
    )
}
