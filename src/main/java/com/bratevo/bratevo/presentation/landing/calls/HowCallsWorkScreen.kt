/*
 * Shows a static, scrollable explainer of how calls work, reached through navigation, where the
 * toolbar's back button returns to the previous destination. The public entry turns the
 * NavController into a plain back callback, so the core screen and its preview need no navigation.
 * The core screen wraps the body in a Scaffold with a titled toolbar and passes the Scaffold's
 * inner padding to the body. The body stacks an intro text and a series of BratevoStepper rows
 * with fixed spacing, all built from string and drawable resources.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import com.bratevo.bratevo.ui.component.BratevoStepper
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
    // The lambda is the only tie to navigation. The Boolean that popBackStack returns is ignored,
    // so pressing back when nothing is left to pop does nothing here.
    HowCallsWorkCoreScreen(onBackClick = { navController.popBackStack() })
}

@Composable
private fun HowCallsWorkCoreScreen(onBackClick: () -> Unit) {
    // The padding that Scaffold hands to its content is applied to the body, which keeps the body
    // from being laid out under the toolbar.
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

/**
 * The preview passes a no-op back handler because the core screen needs only a callback.
 */
@Preview
@Composable
private fun HowCallsWorkCorePreview() {
    HowCallsWorkCoreScreen(onBackClick = {})
}

/**
 * The explainer body: an intro text followed by the four call steps.
 */
@Composable
private fun HowCallsWorkCoreView(modifier: Modifier) {
    // The caller's padding modifier comes first in the chain, so the fill, background and scroll
    // all apply inside the toolbar inset. verticalScroll lets long localized text scroll instead
    // of being clipped.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Design.Colors.Naturals.White.color)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
        Text(
            text = stringResource(R.string.how_calls_work_label),
            modifier = Modifier.fillMaxWidth().padding(horizontal = Design.Spacing.M.dp),
            style = Design.StyleBuilder().size14().weightRegular().heightSmall().setColor(Design.Colors.Text.Primary).build(),
        )
        // size sets both width and height, and only the height matters for the gap in this Column.
        Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
        // This first step is written inline rather than through HowCallsWorkImageStep because it
        // draws an Icon tinted with the tertiary icon colour. The helper draws an untinted Image.
        BratevoStepper(
            modifier = Modifier.fillMaxWidth(),
            iconContent = {
                Icon(
                    painter = painterResource(id = R.drawable.eye_off_solid),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Medium.dp),
                    tint = Design.Colors.Icon.Tertiary.color,
                )
            },
            isDashLineVisible = false,
            title = stringResource(R.string.how_calls_work_label_feature_title_1),
            subTitle = stringResource(R.string.how_calls_work_label_feature_label_1),
        )
        Spacer(modifier = Modifier.size(Design.Spacing.ML.dp))
        // Steps two to four share one layout and differ only in their drawable and string resource
        // ids. Each pair is separated by the same ML spacer.
        HowCallsWorkImageStep(R.drawable.product_icon, R.string.how_calls_work_label_feature_title_2, R.string.how_calls_work_label_feature_label_2)
        Spacer(modifier = Modifier.size(Design.Spacing.ML.dp))
        HowCallsWorkImageStep(R.drawable.product_icon_2, R.string.how_calls_work_label_feature_title_3, R.string.how_calls_work_label_feature_label_3)
        Spacer(modifier = Modifier.size(Design.Spacing.ML.dp))
        HowCallsWorkImageStep(R.drawable.product_call, R.string.how_calls_work_label_feature_title_4, R.string.how_calls_work_label_feature_label_4)
    }
}

/**
 * Draws a drawable in its own colours, since Image applies no tint, at the same medium icon size
 * as the first step. contentDescription is null because the title and subtitle carry the meaning.
 */
@Composable
private fun HowCallsWorkImageStep(iconRes: Int, titleRes: Int, labelRes: Int) {
    BratevoStepper(
        modifier = Modifier.fillMaxWidth(),
        iconContent = {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Medium.dp),
            )
        },
        isDashLineVisible = false,
        title = stringResource(titleRes),
        subTitle = stringResource(labelRes),
    )
}
