/*
 * Runs under Robolectric with a plain Application, so the app's own startup never runs. It checks
 * that string, plural, array and drawable resources resolve by their generated R ids to the
 * expected values.
 */
package com.bratevo.bratevo

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Reads app resources by their R ids from the aapt resource apk, without booting the app.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ResourcesTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun stringWithFormatArgumentIsFilled() {
        // The first string has no arguments. The second call passes the amount as the format
        // argument and expects it to follow "Pay ".
        assertEquals("Bratevo", context.getString(R.string.app_name))
        assertEquals(
            "Pay \$5.00",
            context.getString(R.string.ui2_purchase_summary_pay_button, "\$5.00")
        )
    }

    @Test
    fun pluralPicksTheQuantity() {
        val resources = context.resources
        // The quantity argument picks the plural form and the trailing argument fills it: 1
        // selects the singular text, and 3 selects the plural one.
        assertEquals("1 day", resources.getQuantityString(R.plurals.ui2_used_data_period, 1, 1))
        assertEquals("3 days", resources.getQuantityString(R.plurals.ui2_used_data_period, 3, 3))
    }

    @Test
    fun weekDaysStartOnMonday() {
        val days = context.resources.getStringArray(R.array.week_days)
        assertArrayEquals(
            arrayOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"),
            days
        )
    }

    @Test
    fun flagDrawableLoadsByItsId() {
        // FakeAlpha2Codes reads flags through com.bratevo.bratevo.flags.R, a copy that aapt.sh writes
        assertEquals(R.drawable.xx, com.bratevo.bratevo.flags.R.drawable.xx)
        // The id is shared by both R classes, as asserted above, and loading it must give a
        // BitmapDrawable.
        val drawable = context.getDrawable(R.drawable.xx)
        assertTrue(drawable is BitmapDrawable)
        // 24 by 24 is checked as the intrinsic size of the loaded bitmap.
        assertEquals(24, drawable!!.intrinsicWidth)
        assertEquals(24, drawable.intrinsicHeight)
    }
}
