/*
 * Shows a full-height modal bottom sheet that explains how messages work: a toolbar with a back
 * button, an intro text, then five illustrated steps in a scrolling column. The entry point owns
 * the sheet state and wraps the core screen, which stays separate so Preview can render it without
 * a sheet. Each step hands its image, title and subtitle to BratevoStepper.
 */
package com.bratevo.bratevo.presentation.landing.messages.how_work

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoStepper
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

// ── Entry point ────────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HowMessagesWorkBottomSheet(
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height with no half-open stop,
    // so a downward swipe dismisses it rather than settling halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // dragHandle = {} removes the default handle, since the toolbar back button is the visible way
    // out; statusBarsPadding keeps the top of the sheet clear of the status bar.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Design.Colors.Surface.Regular.color,
        dragHandle = {},
    ) {
        // Both the sheet's own dismiss request (swipe or scrim tap) and the toolbar back button
        // end in the same onDismiss, so the caller handles closing in one place.
        HowMessagesWorkCoreScreen(onCloseClick = onDismiss)
    }
}

// ── Core ───────────────────────────────────────────────────────────────────────

@Composable
private fun HowMessagesWorkCoreScreen(
    onCloseClick: () -> Unit,
) {
    // The Scaffold uses the sheet's surface colour so no seam shows between them, and its
    // innerPadding keeps the column below the toolbar.
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(
                    title = stringResource(R.string.how_messages_work_bottom_sheet_title)
                ),
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onClick = onCloseClick)
            )
        },
        containerColor = Design.Colors.Surface.Regular.color,
    ) { innerPadding ->
        // Padding comes before verticalScroll, so only the content inside it scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
        ) {
            // A Spacer of M separates the intro text from the toolbar; the text is inset by the
            // same M horizontally.
            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
            // The intro text fills the width, so long translations wrap instead of overflowing;
            // the column scrolls if the content grows taller than the sheet.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.M.dp),
                text = stringResource(id = R.string.how_messages_work_bottom_sheet_label),
                style = Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .heightSmall()
                    .setColor(color = Design.Colors.Text.Primary)
                    .build(),
            )
            // The gap before the first step (L) is wider than the gaps between steps (SM).
            Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
            // The first four steps use the default Large icon size, so each image fills its Large
            // box exactly.
            HowMessagesWorkStep(R.drawable.product_icon, R.string.how_messages_work_bottom_sheet_feature_title_1, R.string.how_messages_work_bottom_sheet_feature_label_1)
            Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
            HowMessagesWorkStep(R.drawable.product_icon_2, R.string.how_messages_work_bottom_sheet_feature_title_2, R.string.how_messages_work_bottom_sheet_feature_label_2)
            Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
            HowMessagesWorkStep(R.drawable.product_icon_3, R.string.how_messages_work_bottom_sheet_feature_title_3, R.string.how_messages_work_bottom_sheet_feature_label_3)
            Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
            HowMessagesWorkStep(R.drawable.product_messages, R.string.how_messages_work_bottom_sheet_feature_title_4, R.string.how_messages_work_bottom_sheet_feature_label_4)
            Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
            // Only this step passes an iconSize, and no Spacer follows it, so the column ends
            // directly after the fifth step.
            HowMessagesWorkStep(R.drawable.lock_03, R.string.how_messages_work_bottom_sheet_feature_title_5, R.string.how_messages_work_bottom_sheet_feature_label_5, Design.IconSize.Medium.dp)
        }
    }
}

/**
 * One step with a decorative image. The lock image is smaller (Medium); centring it in a Large box
 * gives it the others' footprint, so all five step titles line up.
 */
@Composable
private fun HowMessagesWorkStep(iconRes: Int, titleRes: Int, labelRes: Int, iconSize: Dp = Design.IconSize.Large.dp) {
    // isDashLineVisible = false keeps the steps as separate items with no connecting line between
    // their icons.
    BratevoStepper(
        modifier = Modifier.fillMaxWidth(),
        iconContent = {
            Box(modifier = Modifier.size(Design.IconSize.Large.dp), contentAlignment = Alignment.Center) {
                // contentDescription = null marks the image as decorative, so accessibility
                // services skip it and read the title and subtitle instead.
                Image(modifier = Modifier.size(iconSize), painter = painterResource(id = iconRes), contentDescription = null)
            }
        },
        isDashLineVisible = false,
        title = stringResource(id = titleRes),
        subTitle = stringResource(id = labelRes),
    )
}

// ── Previews ───────────────────────────────────────────────────────────────────

@Composable
private fun Preview() {
    // The close callback is a no-op, because the preview has no sheet to dismiss.
    HowMessagesWorkCoreScreen(onCloseClick = {})
}
