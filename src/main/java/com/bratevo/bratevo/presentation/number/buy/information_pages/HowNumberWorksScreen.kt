/*
 * Shows an information screen about how a number works: a Scaffold with a back-button toolbar,
 * then a scrolling column of intro text, three steppers and closing text. All strings come from
 * resources, so nothing here depends on outside state. The back button only calls the onCloseClick
 * callback, and navigation is left to the caller.
 */
package com.bratevo.bratevo.presentation.number.buy.information_pages

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.verify_number.welcome.ArrowIcon
import com.bratevo.bratevo.ui.component.BratevoStepper
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * Takes only the close callback, and the toolbar's back button is the only thing that calls it.
 */
@Composable
fun HowNumberWorksScreen(
    onCloseClick: () -> Unit
) {
    // The Scaffold passes innerPadding to the content lambda, and the content must apply it or the
    // first items would sit under the toolbar.
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(title = stringResource(id = R.string.how_number_works_screen_title)),
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onClick = { onCloseClick() })
            )
        },
        containerColor = Design.Colors.Surface.Regular.color,
        content = { innerPadding -> HowNumberWorksContent(innerPadding) }
    )
}

/**
 * Passes an empty close callback, so the back button does nothing in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    HowNumberWorksScreen(onCloseClick = {})
}

/** The steps list shown under the toolbar, padded by the Scaffold's inner padding. */
@Composable
private fun HowNumberWorksContent(innerPadding: PaddingValues) {
    // The padding modifiers come before verticalScroll, so the scroll area is inset below the
    // toolbar and its padding does not scroll with the content. spacedBy adds an SM gap between
    // every pair of children, including the Spacer.
    Column(
        modifier = Modifier
        .padding(innerPadding)
        .padding(vertical = Design.Spacing.M.dp)
        .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The intro text gets its own horizontal M padding, and the steppers below fill the full
        // width without it.
        Text(
        text = stringResource(R.string.how_number_works_screen_sub_title),
        modifier = Modifier
            .padding(horizontal = Design.Spacing.M.dp),
        style = Design.StyleBuilder()
            .size14()
            .weightRegular()
            .setColor(Design.Colors.Text.Primary)
            .build()
        )
        // This Spacer sits between two spacedBy gaps, so the distance from the intro text to the
        // first stepper is SM + XS + SM rather than a single SM.
        Spacer(Modifier
            .size(Design.Spacing.XS.dp))
        // The first two steps share the ArrowIcon and pass isDashLineVisible = true.
        BratevoStepper(
            modifier = Modifier
                .fillMaxWidth(),
            iconContent = {
                ArrowIcon()
            },
            isDashLineVisible = true,
            title = stringResource(R.string.how_number_works_screen_stepper_title_1),
            subTitle = stringResource(R.string.how_number_works_screen_stepper_sub_title_1)
        )
        // Same as the first step, with only the second pair of title and subtitle strings changed.
        BratevoStepper(
            modifier = Modifier
                .fillMaxWidth(),
            iconContent = {
                ArrowIcon()
            },
            isDashLineVisible = true,
            title = stringResource(R.string.how_number_works_screen_stepper_title_2),
            subTitle = stringResource(R.string.how_number_works_screen_stepper_sub_title_2)
        )
        // The final step swaps the arrow for an accent-tinted check-circle icon and is the only
        // one that passes isDashLineVisible = false. If steps are added or reordered, keep false
        // on the last one only.
        BratevoStepper(
            modifier = Modifier
                .fillMaxWidth(),
            iconContent = {
                Icon(
                    painter = painterResource(R.drawable.check_circle_v3),
                    contentDescription = null,
                    modifier = Modifier
                        .size(Design.IconSize.Medium.dp),
                    tint = Design.Colors.Icon.Accents.Accent.color
                )
            },
            isDashLineVisible = false,
            title = stringResource(R.string.how_number_works_screen_stepper_title_3),
            subTitle = stringResource(R.string.how_number_works_screen_stepper_sub_title_3)
        )
        // The closing text reuses the intro's padding and style, so the column begins and ends
        // with matching text blocks.
        Text(
        text = stringResource(R.string.how_number_works_screen_end_information),
        modifier = Modifier
            .padding(horizontal = Design.Spacing.M.dp),
        style = Design.StyleBuilder()
            .size14()
            .weightRegular()
            .setColor(Design.Colors.Text.Primary)
            .build()
        )
    }
}
