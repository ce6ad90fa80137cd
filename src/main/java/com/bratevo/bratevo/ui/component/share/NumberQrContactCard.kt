package com.bratevo.bratevo.ui.component.share

import com.bratevo.bratevo.common.formatPhoneNumber
import com.bratevo.bratevo.common.toE164
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber

/**
 * Builds a `.vcf` (vCard 3.0) string for [phoneNumber].
 *
 * Returned string uses CRLF line endings, including after the last line.
 *
 * @param name Optional display name. When blank, falls back to the
 * formatted phone number alone for `N` and `FN`.
 */
fun buildContactVCard(
    phoneNumber: PhoneNumber,
    name: ContactName = ContactName.Empty,
): String {
    val nationalLabel = phoneNumber.number.formatPhoneNumber()
    val e164Digits = phoneNumber.number.toE164()
    // With both name parts blank, FN and N get the formatted number instead of an empty
    // displayName.
    val legalLabel = if (name.isBlank) nationalLabel else name.displayName

    return buildList {
        add("BEGIN:VCARD")
        add("VERSION:3.0")
        // Structured `N` field components: Family;Given;Additional;Prefix;Suffix.
        // Without a name, the formatted number goes into the given-name slot;
        // `FN` always carries the fully-joined label.
        if (name.isBlank) {
            add("N:;${legalLabel.escapeVCardText()};;;")
        } else {
            // Each part is trimmed and escaped on its own; a blank part leaves its slot empty,
            // e.g. only "Ana" gives "N:;Ana;;;".
            add("N:${name.lastName.trim().escapeVCardText()};${name.firstName.trim().escapeVCardText()};;;")
        }
        add("FN:${legalLabel.escapeVCardText()}")
        add("TEL;TYPE=CELL:$e164Digits")
        add("END:VCARD")
    }.joinToString(CRLF, postfix = CRLF)
}

/**
 * vCard lines end in CRLF, not just LF.
 */
private const val CRLF = "\r\n"

/** Minimal vCard text escaping. */
private fun String.escapeVCardText(): String = this
    .replace("\\", "\\\\")
    .replace("\n", "\\n")
    .replace(",", "\\,")
    .replace(";", "\\;")
