/*
 * Checks the display rules of Dollar (formatting, arithmetic, parsing), the expiry buckets of
 * ExpireDateFormatter, and how BratevoToastView exposes its message in Compose. The Dollar
 * formatting test switches the JVM default locale and restores it in finally, so tests that run
 * later in the same JVM see the original locale. The expiry test passes a fixed now into
 * formatExpireDateRaw, so its results never depend on the clock. The toast tests render through
 * createComposeRule and find nodes by text or by semantics matchers.
 */
package com.bratevo.bratevo.ui

import android.app.Application
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.ExpireDateFormatter
import com.bratevo.bratevo.common.ExpireDateFormatter.ExpireDateFormatResult
import com.bratevo.bratevo.common.ExpireDateFormatter.ExpireDateFormatType
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.BratevoToast
import com.bratevo.bratevo.ui.component.BratevoToastView
import java.time.LocalDateTime
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The design system's display rules: how amounts and expiry dates are written, and how a toast
 * shows its message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BratevoFormattingAndToastTest {

    /**
     * A new rule is created for each test, and setContent may be called only once per test.
     */
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun amountsUseTwoDecimalsAndADotWhateverTheLocale() {
        val saved = Locale.getDefault()
        // The German locale uses a comma as its decimal separator, so a locale-dependent formatter
        // would print 5,00; every assertion below expects a dot.
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals("5.00", Dollar(5).toString())
            assertEquals("1234.50", Dollar(1234.5).toString())
            // toStringTrimZeros drops trailing zeros: 5.50 gives 5.5 and 5 gives 5.
            assertEquals("5.5", Dollar(5.50).toStringTrimZeros())
            assertEquals("5", Dollar(5).toStringTrimZeros())
            assertEquals("$5.00", Dollar(5).toStringWithSign())
            // 0.99 has no trailing zeros, so trimming leaves $0.99.
            assertEquals("$0.99", Dollar(0.99).toStringWithSign(shouldTrimZeros = true))
        } finally {
            // Restores the saved locale even when an assertion fails.
            Locale.setDefault(saved)
        }
    }

    @Test
    fun amountArithmeticAndParsingFollowTheirRules() {
        // The difference is shown without a sign: 3 minus 5 prints 2.00.
        assertEquals("2.00", (Dollar(3) - Dollar(5)).toString())
        // 12.345 dollars is 1234.5 cents, and the half cent rounds up to 1235.
        assertEquals(1235L, Dollar(12.345).toCent())
        assertEquals(Dollar(4.5), Dollar.fromString("4.5"))
        // An empty string parses to Dollar.EMPTY rather than throwing; so does a string with a
        // comma and a trailing dollar sign.
        assertEquals(Dollar.EMPTY, Dollar.fromString(""))
        assertEquals(Dollar.EMPTY, Dollar.fromString("4,5\$"))
    }

    @Test
    fun expiryIsTodayTomorrowDaysLeftOrAFullDate() {
        // 23:00 on a fixed day leaves one hour before midnight, so adding two hours crosses into
        // the next calendar day.
        val now = LocalDateTime.of(2025, 1, 1, 23, 0)
        // Every call is judged against the same fixed now.
        fun format(expire: LocalDateTime) = ExpireDateFormatter.formatExpireDateRaw(expire, now)

        // Same day: the type is Today and the text is the time as HH:mm.
        assertEquals(
            ExpireDateFormatResult(ExpireDateFormatType.Today, "23:45"),
            format(now.withMinute(45))
        )
        // Counted in calendar days, so two hours later past midnight is already tomorrow.
        assertEquals(
            ExpireDateFormatResult(ExpireDateFormatType.Tomorrow, "01:00"),
            format(now.plusHours(2))
        )
        // Two days ahead gives DaysLeft with the count as text.
        assertEquals(ExpireDateFormatResult(ExpireDateFormatType.DaysLeft, "2"), format(now.plusDays(2)))
        // Seven days is still DaysLeft; the bucket ends at seven.
        assertEquals(ExpireDateFormatResult(ExpireDateFormatType.DaysLeft, "7"), format(now.plusDays(7)))
        // Eight days ahead switches to FullDate, written as a two-digit day, short month name and
        // four-digit year.
        assertEquals(
            ExpireDateFormatResult(ExpireDateFormatType.FullDate, "09 Jan 2025"),
            format(now.plusDays(8))
        )
        // A past expiry is not "days left" but its date.
        assertEquals(ExpireDateFormatType.FullDate, format(now.minusDays(1)).type)
    }

    @Test
    fun toastAnnouncesItsMessagePolitelyAndStaysAfterItsDuration() {
        // With autoAdvance off, the clock moves only through advanceTimeBy, so the 5 000 ms below
        // is exact.
        composeRule.mainClock.autoAdvance = false
        composeRule.setContent {
            BratevoToastView(message = BratevoToast.Message.Raw("Saved"), type = BratevoToast.Type.Success)
        }

        // A Polite live region around a node holding the text makes accessibility services
        // announce the message without interrupting.
        composeRule.onNode(
            SemanticsMatcher.expectValue(SemanticsProperties.LiveRegion, LiveRegionMode.Polite)
                and hasAnyDescendant(hasText("Saved"))
        ).assertExists()
        // After five seconds of virtual time the toast is still shown, so it does not dismiss
        // itself within that span.
        composeRule.mainClock.advanceTimeBy(5_000)
        composeRule.onNodeWithText("Saved").assertIsDisplayed()
    }

    @Test
    fun toastResolvesAStringResourceMessage() {
        composeRule.setContent {
            // A Res message is resolved through string resources; app_name resolves to Bratevo
            // here.
            BratevoToastView(message = BratevoToast.Message.Res(R.string.app_name), type = BratevoToast.Type.Error)
        }

        composeRule.onNodeWithText("Bratevo").assertIsDisplayed()
    }
}
