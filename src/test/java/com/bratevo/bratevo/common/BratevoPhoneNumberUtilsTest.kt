package com.bratevo.bratevo.common

import android.app.Application
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BratevoPhoneNumberUtilsTest {

    @Test
    fun numbersMatchAcrossFormatsAndBlankNeverMatches() {
        assertTrue("+1 202-555-0123".isSamePhoneNumber("+12025550123"))
        assertFalse("+12025550123".isSamePhoneNumber("+12025550124"))
        assertFalse("".isSamePhoneNumber("+12025550123"))
        assertFalse((null as String?).isSamePhoneNumber("+12025550123"))
    }

    @Test
    fun e164AndInternationalFormatting() {
        val number = PhoneNumberUtil.getInstance().parse("2025550123", "US")
        assertEquals("+12025550123", number.toE164())
        assertEquals("+1 202-555-0123", formatPhoneNumber(number))
        // An unparsable number falls back to the given text, else to the input itself.
        assertEquals("n/a", parseAndFormatPhoneNumber("abc", null, "n/a"))
        assertEquals("abc", parseAndFormatPhoneNumber("abc"))
    }

    @Test
    fun parseSmartlyPrefersLocalReadingWhenCountriesDiffer() {
        // "+2025550123" is no valid number, so the US reading wins.
        assertEquals("+12025550123", parseSmartly("2025550123", "US").toE164())
        // A leading "+" is international whatever the fallback region.
        assertEquals("+442071838750", parseSmartly("+442071838750", "US").toE164())
    }
}
