/*
 * Checks the country helpers against a Robolectric application context: country names in a chosen
 * locale, the special codes, case-insensitive comparison, flag building and the splitting of
 * destination text. Each test calls the helpers directly and shares only the context.
 */
package com.bratevo.bratevo.common

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.FakeAlpha2Codes
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryUtilsTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun countryNamesFollowTheGivenLocale() {
        assertEquals("Germany", "DE".getCountryName(context, Locale.US))
        assertEquals("Deutschland", "DE".getCountryName(context, Locale.GERMANY))
        // A code that is no region yields "" instead of throwing.
        assertEquals("", "not-a-code".getCountryName(context, Locale.US))
    }

    @Test
    fun fakeCodesAreMatchedIgnoringCase() {
        // isFake ignores case: lowercase "rgeu" and uppercase "KK" both give an object, while a
        // real code and an empty string give null.
        assertTrue(FakeAlpha2Codes.isFake("rgeu") is FakeAlpha2Codes.RegionEuropeanUnion)
        assertTrue(FakeAlpha2Codes.isFake("KK") is FakeAlpha2Codes.NorthernCyprus)
        assertNull(FakeAlpha2Codes.isFake("DE"))
        assertNull(FakeAlpha2Codes.isFake(""))
    }

    @Test
    fun sameCountryIgnoresCaseAndHomeCountriesIncludeKk() {
        // isSameCountry compares codes without regard to case, so "TR" matches "tr".
        assertTrue(Country(isoAlpha2Code = "TR", name = "").isSameCountry("tr"))
        assertFalse(Country(isoAlpha2Code = "TR", name = "").isSameCountry("DE"))
        // "KK" is among the home countries even though isFake also reports it.
        assertTrue(getHomeCountries().any { it.isoAlpha2Code == "KK" })
    }

    @Test
    fun flagEmojiIsBuiltFromRegionalIndicators() {
        // Lowercase input is accepted; a four-letter code and a code holding a digit both give an
        // empty string.
        assertEquals("\uD83C\uDDE9\uD83C\uDDEA", countryCodeToEmojiFlag("de"))
        assertEquals("", countryCodeToEmojiFlag("RGEU"))
        assertEquals("", countryCodeToEmojiFlag("1A"))
    }

    @Test
    fun destinationTextIsSplitAtTheFirstSpace() {
        // Text of only whitespace gives an empty code and an empty remainder.
        val blank = parseDestination(context, "  ")
        assertEquals("", blank.alpha2Code)
        assertEquals("", blank.remainingText)
        // A code with nothing after it gives an empty remainder.
        val codeOnly = parseDestination(context, "BQ")
        assertEquals("BQ", codeOnly.alpha2Code)
        assertEquals("", codeOnly.remainingText)
        // "T-Mobile" blocks the word replacement, so the text is kept as sent.
        val operator = parseDestination(context, "US T-Mobile Mobile")
        assertEquals("US", operator.alpha2Code)
        assertEquals("T-Mobile Mobile", operator.remainingText)
    }
}
