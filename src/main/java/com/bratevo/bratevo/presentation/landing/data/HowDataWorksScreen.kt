/*
 * Shows a fixed, scrollable explainer for data: a toolbar with a back button, an intro paragraph,
 * then three steps, each with an icon. The public entry point only links the back action to the
 * navigation stack. The inner screen takes a plain callback, so the preview can draw it without a
 * NavController. All text comes from string resources. Each step is a BratevoStepper given an icon
 * and two resource ids.
 */
package com.bratevo.bratevo.presentation.landing.data

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoStepper
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.icons.BarChart10
import com.bratevo.bratevo.ui.icons.DataActive
import com.bratevo.bratevo.ui.icons.SimcardSolid
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun HowDataWorksScreen(navController: NavController) {
    // Back pops this destination off the navigation stack, and the Boolean that popBackStack
    // returns is ignored.
    HowDataWorksCoreScreen(onBackClick = { navController.popBackStack() })
}

/**
 * The only state is the remembered scroll state, which keeps the scroll position across
 * recompositions.
 */
@Composable
private fun HowDataWorksCoreScreen(onBackClick: () -> Unit) {
    // The body must apply the paddingValues the Scaffold passes in, or it would draw under the
    // toolbar. The padding comes before verticalScroll, so the scrolling area stays inside those
    // insets.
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
                .verticalScroll(rememberScrollState())
        ) {
            // This spacer gives the intro text its top margin; the steps below get no horizontal inset.
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
            // The padding comes after fillMaxWidth, so the text wraps at the screen width minus M
            // on each side.
            Text(
                text = stringResource(R.string.how_data_works_screen_label),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.M.dp),
                style = Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .heightSmall()
                    .setColor(Design.Colors.Text.Primary)
                    .build(),
            )
            // The gap before the first step is L, wider than the ML gap between steps.
            Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
            // Each step takes one icon and the title and label resources with the same number. A
            // new step needs a new pair of strings and an ML spacer before it.
            HowDataWorksStep(Icons.SimcardSolid, R.string.how_data_works_screen_feature_title_1, R.string.how_data_works_screen_feature_label_1)
            Spacer(modifier = Modifier.size(Design.Spacing.ML.dp))
            HowDataWorksStep(Icons.BarChart10, R.string.how_data_works_screen_feature_title_2, R.string.how_data_works_screen_feature_label_2)
            Spacer(modifier = Modifier.size(Design.Spacing.ML.dp))
            HowDataWorksStep(Icons.DataActive, R.string.how_data_works_screen_feature_title_3, R.string.how_data_works_screen_feature_label_3)
        }
    }
}

/** One step with its accent-tinted icon. */
@Composable
private fun HowDataWorksStep(image: ImageVector, titleRes: Int, labelRes: Int) {
    // With a null contentDescription, accessibility services treat the icon as decorative, and the
    // title and subtitle carry the step's meaning.
    BratevoStepper(
        modifier = Modifier.fillMaxWidth(),
        iconContent = {
            Icon(
                painter = rememberVectorPainter(image = image),
                contentDescription = null,
                tint = Design.Colors.Icon.Accents.Accent.color,
            )
        },
        isDashLineVisible = false,
        title = stringResource(id = titleRes),
        subTitle = stringResource(id = labelRes),
    )
}

/**
 * Previews the inner screen with a back action that does nothing.
 */
@Preview
@Composable
private fun HowDataWorksCorePreview() {
    HowDataWorksCoreScreen(onBackClick = {})
}
