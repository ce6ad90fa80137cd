/*
 * Shows a full-height modal bottom sheet holding a close toolbar, an image loaded from a URL, an
 * optional help link and a bottom close button. The public screen wraps a private core layout in
 * the sheet. Swipe-away, outside tap, the toolbar close and the bottom button all call
 * navController.navigateUp(), so navigation, not local state, decides when the sheet goes away.
 * The core layout takes plain callbacks, which lets the preview draw it without a controller or a
 * sheet.
 */
package com.bratevo.bratevo.presentation.content_engine.activation_restriction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoTextButton
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivationRestrictionScreen(
    navController: NavHostController,
    onGetHelpClick: () -> Unit,
    imageUrl: String,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height and hide
    // when dragged down, instead of stopping at half height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The empty dragHandle lambda replaces the default handle, so no handle is drawn, and the
    // status bar padding keeps the sheet's top edge below the status bar.
    ModalBottomSheet(
        onDismissRequest = { navController.navigateUp() },
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        dragHandle = { },
        containerColor = Design.Colors.Naturals.White.color,
        content = {
            ActivationRestrictionCoreScreen(
                onDismiss = {
                    navController.navigateUp()
                },
                onGetHelpClick = onGetHelpClick,
                imageUrl = imageUrl,
                isGetHelpVisible = true,
            )
        },
    )
}

@Composable
private fun ActivationRestrictionCoreScreen(
    onDismiss: () -> Unit,
    onGetHelpClick: () -> Unit,
    imageUrl: String,
    isGetHelpVisible: Boolean,
) {
    Column(
        modifier = Modifier.background(Design.Colors.Naturals.White.color),
    ) {
        BratevoToolbar(
            rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(
                onClick = { onDismiss() },
            ),
        )
        // A null content description means screen readers skip the image, and its height comes
        // from the loaded image.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )

        // Both shown callers pass true, so the help link is shown whenever this layout is
        // rendered.
        if (isGetHelpVisible) {
            BratevoTextButton(
                modifier = Modifier.padding(
                    horizontal = Design.Spacing.XL.dp,
                ),
                onClick = onGetHelpClick,
                title = stringResource(R.string.get_help_label),
                size = BratevoTextButton.Size.XSmall,
                state = BratevoTextButton.State.Default,
            )
        }

        BottomButtonView(
            onClick = onDismiss,
            buttonTitle = stringResource(R.string.content_engine_global_cta_close_button),
        )
    }
}

@Composable
private fun BottomButtonView(onClick: () -> Unit, buttonTitle: String) {
    // System bar and keyboard insets are applied before the background, so the button stays above
    // the navigation bar and the keyboard.
    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
            .background(Design.Colors.Naturals.White.color),
    ) {
        // Box stacks its children, so the divider sits at the top and the button's vertical
        // padding keeps its content off the line.
        HorizontalDivider(
            color = Design.Colors.Stroke.Gray.Light.color,
        )
        BratevoButton(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Design.Spacing.L.dp,
                        vertical = Design.Spacing.M.dp,
                    ),
            type = BratevoButton.Type.Secondary,
            state = BratevoButton.State.Default,
            onClick = onClick,
            title = buttonTitle,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview calls the core layout directly, without the bottom sheet or a navigation
    // controller.
    ActivationRestrictionCoreScreen(
        onDismiss = {},
        onGetHelpClick = {},
        imageUrl = "",
        isGetHelpVisible = true,
    )
}
