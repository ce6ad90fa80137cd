package com.bratevo.bratevo.presentation.new_onboarding.settings_configuration

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.ContextCompat

/*
    ******                      D E S C R I P T I O N                **********
    settings link from the guide, clicking it will launch a new intent for the settings page.
     */
class SettingsLinkClick (
    private val annotatedText: AnnotatedString,
    private val context: Context
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // start and end are both the tapped offset. Only a "Settings" annotation covering that
        // character matches, so taps elsewhere in the text are ignored.
        annotatedText.getStringAnnotations(
            tag = "Settings", start = it, end = it
        ).firstOrNull()?.let {
            ContextCompat.startActivity(
                context, Intent(Settings.ACTION_WIRELESS_SETTINGS), null
            )
        }
    }
}
