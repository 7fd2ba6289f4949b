package comparators

import `in`.drarotix.dealer.dashboard.data.dtos.ContactServiceList

/**
 * Orders the support contacts by their serial number, read as a number. The kind only tells the
 * callers' comparators apart.
 */
class ServiceComparator(val kind: Int) : Comparator<ContactServiceList> {
    override fun compare(a: ContactServiceList, b: ContactServiceList): Int {
        return compareValues(a.serialNo?.toIntOrNull(), b.serialNo?.toIntOrNull())
    }
}
