package com.bratevo.bratevo.presentation.landing.data

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * Only this entry point touches NavController; the core screen takes a plain back callback so the
 * preview can render without navigation.
 */
@Composable
fun HowDataWorksScreen(navController: NavController) {
    HowDataWorksCoreScreen(onBackClick = { navController.popBackStack() })
}

@Composable
private fun HowDataWorksCoreScreen(onBackClick: () -> Unit) {
    // Content is padded by the Scaffold insets so it sits below the toolbar rather than under it.
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(
                    stringResource(R.string.how_data_works_screen_title)
                ),
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onBackClick),
            )
        },
        containerColor = Design.Colors.Naturals.White.color,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {}
    }
}

@Preview
@Composable
private fun HowDataWorksCorePreview() {
    HowDataWorksCoreScreen(onBackClick = {})
}
