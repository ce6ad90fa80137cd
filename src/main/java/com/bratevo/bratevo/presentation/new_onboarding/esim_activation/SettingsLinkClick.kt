/*
 * Handles a tap on annotated text: when a "Settings" annotation covers the tapped offset, it opens
 * the system wireless settings screen. Taps outside that annotation do nothing.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.ContextCompat

class SettingsLinkClick(private val annotatedText: AnnotatedString, private val context: Context) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // Start and end are both the tapped offset, so only annotations that span that character
        // match.
        val annotation =
            annotatedText.getStringAnnotations(
                "Settings",
                offset,
                offset,
            ).firstOrNull()
        if (annotation != null) {
            val intent =
                Intent(Settings.ACTION_WIRELESS_SETTINGS)
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
