package com.bratevo.bratevo.presentation.landing.calls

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

@Composable
fun HowCallsWorkScreen(navController: NavController) {
    // popBackStack's Boolean result is ignored, so a press with nothing left on the back stack
    // does nothing more.
    HowCallsWorkCoreScreen(onBackClick = { navController.popBackStack() })
}

@Composable
private fun HowCallsWorkCoreScreen(onBackClick: () -> Unit) {
    // The core screen takes a plain callback rather than the NavController so the preview can
    // render it with no navigation graph.
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(
                    title = stringResource(R.string.how_calls_work_title),
                ),
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onBackClick),
            )
        },
        containerColor = Design.Colors.Naturals.White.color,
    ) { padding ->
        HowCallsWorkCoreView(Modifier.padding(padding))
    }
}

@Preview
@Composable
private fun HowCallsWorkCorePreview() {
    HowCallsWorkCoreScreen(onBackClick = {})
}
