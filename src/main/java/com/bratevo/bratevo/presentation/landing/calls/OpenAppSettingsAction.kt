/*
 * Opens the system app-details settings page for a fixed package name, using the given context to
 * start that activity.
 */
package com.bratevo.bratevo.presentation.landing.calls

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.core.content.ContextCompat

class OpenAppSettingsAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // The package name is hard-coded rather than read from the context, so it must
                // match the installed application ID or another app's page opens.
                data = Uri.fromParts("package", "com.bratevo.bratevo", null)
            }
        ContextCompat.startActivity(context, intent, null)
    }
}
