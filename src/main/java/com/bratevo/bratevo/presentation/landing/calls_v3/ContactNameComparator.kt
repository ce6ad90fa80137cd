/*
 * Orders contacts by their lowercased names, so "alice" and "Alice" compare as equal.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import com.bratevo.bratevo.presentation.landing.calls.Contact
import kotlin.comparisons.compareValues

class ContactNameComparator: Comparator<Contact> {
    override fun compare(o1: Contact, o2: Contact): Int {
        return compareValues(o1.name.lowercase(), o2.name.lowercase())
    }
}
