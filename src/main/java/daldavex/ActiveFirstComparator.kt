/*
 * Orders establishments by one yes/no test: subscribed and ACTIVE, or unsubscribed and
 * IN_PROGRESS. compareValues ranks false before true, so matching items sort after the rest, and a
 * null never matches.
 */
package daldavex

import com.melvalor.domain.entity.ZenroVioEstablishmentData
import oblano.ZenroVioStatus

class ActiveFirstComparator : Comparator<ZenroVioEstablishmentData> {
    override fun compare(
        a: ZenroVioEstablishmentData?,
        b: ZenroVioEstablishmentData?
    ): Int = compareValues(
        a?.subscribed == true && a.status == ZenroVioStatus.ACTIVE ||
                a?.subscribed == false && a.status == ZenroVioStatus.IN_PROGRESS,
        b?.subscribed == true && b.status == ZenroVioStatus.ACTIVE ||
                b?.subscribed == false && b.status == ZenroVioStatus.IN_PROGRESS
    )
}
