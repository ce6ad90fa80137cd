/*
 * Shows the eSIM upgrade screen and sends its result to the next screen. UpgradeESimScreen
 * connects ActivateESIMViewModel to the stateless UpgradeESimCoreScreen, which draws the layout
 * and reports two actions: close and upgrade. Tapping upgrade sends the CanIActivateESIM intent.
 * The view model's reply comes back as a one-off event in uiState. A LaunchedEffect turns that
 * event into a navigation call. An errorModel in the same state shows a dialog until ClearError is
 * sent.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.CanIActivateESIMModel
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.activate_esim.main.ActivateESIMEvent
import com.bratevo.bratevo.presentation.activate_esim.main.ActivateESIMIntent
import com.bratevo.bratevo.presentation.activate_esim.main.ActivateESIMViewModel
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * Stateful entry point. It reads uiState, navigates when an event arrives and shows the error
 * dialog, but leaves all layout to UpgradeESimCoreScreen. The view model comes from Hilt unless a
 * caller passes one in.
 */
@Composable
fun UpgradeESimScreen(
    navController: NavController,
    viewModel: ActivateESIMViewModel = hiltViewModel(),
) {
    // Collection runs only while the lifecycle is at least STARTED, so events are not handled
    // while the screen is in the background.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // The effect is keyed on the event, so it restarts whenever the event changes, including when
    // it goes back to null.
    LaunchedEffect(state.value.event) {
        // ClearEvents is sent before the event is handled.
        viewModel.onIntent(ActivateESIMIntent.ClearEvents)

        // The result is read from state.value inside the effect. It is the value current when the
        // coroutine runs, not a value captured at composition.
        when (val event = state.value.event) {
            is ActivateESIMEvent.CanIActivateESIM -> {
                when (val result = event.result) {
                    // A device without eSIM support goes to a dedicated screen instead of
                    // continuing the upgrade.
                    CanIActivateESIMModel.DeviceNotCapable -> {
                        navController.navigate(Screens.ActivateESIMNoCapable)
                    }

                    is CanIActivateESIMModel.RestrictionExist -> {
                        // A restriction passes only its imageUrl as the route argument, so the
                        // destination can show it without reaching back into this view model.
                        navController.navigate(
                            Screens.ContentEngineActivationRestriction(
                                result.model.imageUrl,
                            ),
                        )
                    }

                    // A Yes result continues to the step that deletes the current eSIM.
                    CanIActivateESIMModel.Yes -> {
                        navController.navigate(Screens.DeleteCurrentESIM)
                    }
                }
            }

            // The null case covers the effect's run after events are cleared. Doing nothing there
            // keeps that run from navigating a second time.
            null -> { }
        }
    }

    // The core screen is given lambdas rather than the view model, so the preview below can render
    // it with no-op callbacks.
    UpgradeESimCoreScreen(
        onCloseClick = {
            navController.navigateUp()
        },
        onUpgradeESIM = {
            viewModel.onIntent(ActivateESIMIntent.CanIActivateESIM)
        }
    )

    // Error Dialog
    if (state.value.errorModel != null) {
        // This flag lives only while errorModel is non-null. When ClearError removes the error,
        // this branch leaves composition and the flag is dropped, so the next error starts with a
        // fresh visible dialog.
        val openDialog = remember { mutableStateOf(true) }
        // Missing title or message values become empty strings through orEmpty. The OK button and
        // a dismiss both send ClearError, and that clearing is what actually hides the dialog.
        BratevoDialog(
            isVisible = openDialog,
            title = state.value.errorModel?.getTitle().orEmpty(),
            description = BratevoDialog.Message.Default(message = state.value.errorModel?.message.orEmpty()),
            imageConfiguration = BratevoDialog.ImageConfiguration(painterResource(R.drawable.alert_circle)),
            positiveButton =
            BratevoDialog.ButtonConfiguration(
                title = stringResource(R.string.okay_label),
                onClick = {
                    viewModel.onIntent(ActivateESIMIntent.ClearError)
                },
            ),
            onDismissRequest = {
                viewModel.onIntent(ActivateESIMIntent.ClearError)
            },
            negativeButton = null,
        )
    }

}

/**
 * Stateless layout inside a Scaffold. It has a top toolbar with a close button and a scrolling
 * column below: artwork, then the title, description and upgrade button, then a warning-coloured
 * info row at the bottom.
 */
@Composable
private fun UpgradeESimCoreScreen(onCloseClick: () -> Unit, onUpgradeESIM: () -> Unit) {
    // The Scaffold container is given the same Regular surface colour as the toolbar, so the bar
    // and the body look like one surface.
    val backgroundColor = Design.Colors.Surface.Regular.color
    Scaffold(
        topBar = {
            BratevoToolbar(
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(
                    onClick = onCloseClick,
                ),
                backgroundColor = Design.Colors.Surface.Regular,
            )
        },
        containerColor = backgroundColor,
        content = { innerPadding ->
            Column(
                modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The column has three weighted spacers, with weights 0.7, 1 and 1. These set the
                // ratio of the flexible gaps above the image, between the image and the content,
                // and above the info row.
                Spacer(
                    modifier = Modifier.weight(.7f),
                )

                // Image section
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 0.dp),
                ) {
                    // The image is decorative, so it has no content description. Crop scaling lets
                    // it fill the full width without leaving empty bands.
                    Image(
                        painter = painterResource(R.drawable.esim_countries),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                // This gap has weight 1, more than the 0.7 above the image, so it gets more of the
                // spare room than the top gap.
                Spacer(
                    modifier = Modifier.weight(1f),
                )

                // Content section
                Column(
                    modifier =
                    Modifier
                        .padding(horizontal = Design.Spacing.X4L.dp, vertical = 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Title
                    Text(
                        text = stringResource(R.string.ui2_upgrade_esim_title),
                        style =
                        Design.StyleBuilder()
                            .weightBold()
                            .heightMedium()
                            .size24()
                            .setColor(Design.Colors.Text.Secondary)
                            .build(),
                    )

                    // Small fixed gap between the title and the description, unlike the flexible
                    // gaps outside this block.
                    Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

                    // Description
                    Text(
                        text = stringResource(R.string.ui2_upgrade_esim_description),
                        style =
                        Design.StyleBuilder()
                            .weightRegular()
                            .heightRegular()
                            .size16()
                            .setColor(Design.Colors.Text.Tertiary)
                            .alignCenter()
                            .build(),
                    )

                    Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

                    // Call to Action Button
                    BratevoButton(
                        type = BratevoButton.Type.Primary,
                        size = BratevoButton.Size.Small,
                        state = BratevoButton.State.Default,
                        onClick = onUpgradeESIM,
                        title = stringResource(R.string.ui2_upgrade_esim_button),
                    )
                }

                // Pushes the info row towards the bottom of the column.
                Spacer(
                    modifier = Modifier.weight(1f),
                )

                // Activation info at bottom
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Info icon
                    Icon(
                        painter = painterResource(R.drawable.info_circle_custom),
                        contentDescription = null,
                        modifier = Modifier.size(Design.IconSize.Small.dp),
                        tint = Design.Colors.Icon.Semantics.Warning.color,
                    )

                    // Small fixed gap that separates the info icon from its text in the same row.
                    Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

                    // Activation info text
                    Text(
                        text = stringResource(R.string.ui2_upgrade_esim_activation_info),
                        style =
                        Design.StyleBuilder()
                            .weightRegular()
                            .size12()
                            .setColor(Design.Colors.Text.Semantics.Warning)
                            .alignCenter()
                            .build(),
                    )
                }

                // Fixed bottom margin, so the info row does not sit against the bottom edge of the
                // column.
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
            }
        },
    )
}

/**
 * Design-time preview of the layout alone. The lambdas are no-ops, so no view model, navigation or
 * dialog is involved.
 */
@Composable
@Preview
private fun Preview() {
    UpgradeESimCoreScreen(onCloseClick = {}, onUpgradeESIM = {})
}
