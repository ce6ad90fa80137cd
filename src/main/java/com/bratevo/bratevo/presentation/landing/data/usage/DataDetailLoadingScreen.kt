/*
 * Shows a placeholder data detail screen while content loads: a toolbar with a back button, the
 * given title, and a loading indicator below it, all on the same light contrast surface color.
 */
package com.bratevo.bratevo.presentation.landing.data.usage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun DataDetailLoadingScreen(
    title: String,
    onBackClick: () -> Unit,
) {
    // The column applies its background before innerPadding, so the color also fills the area the
    // Scaffold reserves for the top bar.
    Scaffold(
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onClick = onBackClick,
                ),
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Design.Colors.Surface.Contrast.Light.color)
                .padding(innerPadding),
        ) {
            BratevoTitle(title = title)

            // weight(1f) gives this Box all the height left after the title, so LoadingView fills
            // the rest of the screen.
            Box(modifier = Modifier.weight(1f)) {
                LoadingView()
            }
        }
    }
}
