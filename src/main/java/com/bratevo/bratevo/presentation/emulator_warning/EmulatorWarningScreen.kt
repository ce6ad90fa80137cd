/*
 * Shows a full-screen warning with a top bar and content inside a white Scaffold, padded on both
 * sides by the large spacing token. It also makes the back button close the current activity.
 */
package com.bratevo.bratevo.presentation.emulator_warning

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun EmulatorWarningScreen() {

    // The cast is nullable, so the screen still composes when no Activity is present, as in a
    // preview; back then does nothing.
    val activity = LocalActivity.current as Activity?

    Scaffold(
        modifier = Modifier.padding(start = Design.Spacing.L.dp, end = Design.Spacing.L.dp),
        topBar = { EmulatorWarningTopBar() },
        containerColor = Design.Colors.Naturals.White.color
    ) { innerPadding -> EmulatorWarningContent(innerPadding) }

    // Back press closes the app instead of navigating
    BackHandler { activity?.finish() }
}

@Preview
@Composable
private fun Preview() {
    EmulatorWarningScreen()
}
