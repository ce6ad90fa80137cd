/*
 * Renders a screen where the user confirms removing their verified phone number. The public entry
 * point collects the view model's UI state, hands it the navigation argument through a one-time
 * Init intent, sends each button tap as an intent, and handles one-shot events such as navigating
 * up. A stateless core layout draws the number in international format and a list of what will be
 * lost. A feedback bottom sheet appears while the state flag is set, and the chosen feedback goes
 * back through a RemoveVerifiedNumber intent.
 */
package com.bratevo.bratevo.presentation.verify_number.remove

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoTextButton
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.icons.XCircle
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun RemoveVerifiedNumberScreen(
    navController: NavController,
    verifiedPhoneNumber: VerifiedPhoneNumber,
    viewModel: RemoveVerifiedNumberViewModel = hiltViewModel(),
) {
    // The lifecycle-aware collector stops collecting while the lifecycle is below STARTED, so
    // state changes only recompose this screen while it is visible.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The effect is keyed on the event value, so it starts again whenever a different event
    // arrives. The event is handed back to the view model through clearEvent before the screen
    // acts on it.
    LaunchedEffect(uiState.event) {
        viewModel.clearEvent()
        when (uiState.event) {
            RemoveVerifiedNumberEvent.NavigateUp -> navController.navigateUp()
            // The event is nullable, so null ("nothing pending") is listed as its own branch
            // instead of using an else.
            null -> {}
        }
    }

    // The Unit key makes this run when the composable enters composition, not on each
    // recomposition. It runs again if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.onIntent(
            RemoveVerifiedNumberIntent.Init(verifiedPhoneNumber),
        )
    }

    // The close button and the "keep your number" button both send OnCloseClick, so they behave
    // the same. The number is read from the state, not from the parameter, so the core screen
    // draws nothing until the view model has processed Init.
    RemoveVerifiedNumberCoreScreen(
        onCloseClick = { viewModel.onIntent(RemoveVerifiedNumberIntent.OnCloseClick) },
        onKeepMyNumberClick = { viewModel.onIntent(RemoveVerifiedNumberIntent.OnCloseClick) },
        onRemoveNumberClick = { viewModel.onIntent(RemoveVerifiedNumberIntent.OnRemoveNumberClick) },
        number = uiState.verifiedPhoneNumber,
    )

    // The sheet is in composition only while the state flag is true. Dismissing it sends an intent
    // instead of hiding it locally, so the view model alone owns its visibility.
    if (uiState.isFeedbackBottomSheetVisible) {
        RemoveVerifiedNumberFeedbackBottomSheet(
            onDismiss = { viewModel.onIntent(RemoveVerifiedNumberIntent.OnFeedbackBottomSheetDismiss) },
            onRemove = {
                viewModel.onIntent(
                    RemoveVerifiedNumberIntent.RemoveVerifiedNumber(it),
                )
            },
        )
    }
}

/**
 * Takes only plain callbacks and a nullable number, with no view model. That lets the preview
 * drive it with no-op lambdas.
 */
@Composable
private fun RemoveVerifiedNumberCoreScreen(
    onCloseClick: () -> Unit,
    onKeepMyNumberClick: () -> Unit,
    onRemoveNumberClick: () -> Unit,
    number: VerifiedPhoneNumber?,
) {
    // Nothing is drawn until the number has been loaded into the state
    number ?: return
    // The padding values from the Scaffold are applied to the content column, so the content is
    // not drawn under the toolbar or the bottom bar.
    Scaffold(
        topBar = {
            Column {
                BratevoToolbar(
                    leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onClick = onCloseClick),
                )
            }
        },
        bottomBar = {
            BottomContainer(modifier = Modifier.fillMaxWidth()) {
                // Keeping the number is the primary, full-width action. Removal is a text button
                // in the error style below it, separated by medium spacing.
                BratevoButton(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.remove_verified_number_screen_keep_your_number_button),
                    type = BratevoButton.Type.Primary,
                    onClick = onKeepMyNumberClick,
                )
                Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
                BratevoTextButton(
                    title = stringResource(R.string.general_remove_number_button),
                    size = BratevoTextButton.Size.Regular,
                    state = BratevoTextButton.State.Error,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onRemoveNumberClick,
                )
            }
        },
        containerColor = Design.Colors.Surface.Regular.color,
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            BratevoTitle(title = stringResource(R.string.remove_verified_number_screen_title))
            Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
            Text(
                text = stringResource(R.string.remove_verified_number_screen_sub_title),
                style =
                    Design.StyleBuilder()
                        .size14()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Primary)
                        .build(),
                modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
            )
            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
            // The order of the modifiers matters. The first padding is a margin outside the card,
            // clip and background then draw the rounded surface, and the last padding insets the
            // content inside it. Moving the background before the first padding would fill the
            // margin too.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(Design.Spacing.M.dp)
                        .clip(RoundedCornerShape(Design.Radius.Large.dp))
                        .background(color = Design.Colors.Surface.Contrast.Medium.color)
                        .padding(Design.Spacing.M.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ProductIcon(
                        type = ProductIconType.VerifiedNumber.Solid,
                    )
                    Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                    Text(
                        text = stringResource(R.string.remove_verified_number_screen_your_verified_number_title),
                        style =
                            Design.StyleBuilder()
                                .size14()
                                .weightBold()
                                .setColor(Design.Colors.Text.Primary)
                                .build(),
                    )
                }
                Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // PhoneNumberUtil.getInstance returns the shared libphonenumber instance.
                    // INTERNATIONAL format prints a leading plus sign and the country calling
                    // code, then the national number grouped by that region's rules.
                    Text(
                        text =
                            PhoneNumberUtil.getInstance().format(
                                number.phoneNumber.number,
                                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL,
                            ),
                        style =
                            Design.StyleBuilder()
                                .size20()
                                .weightBold()
                                .setColor(Design.Colors.Text.Primary)
                                .build(),
                        modifier = Modifier.padding(vertical = Design.Spacing.S.dp),
                    )
                }
            }
            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
            Column(
                modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The "you will lose" heading uses a larger bold style than the subtitle so it
                // stands out from the list of items below it.
                Text(
                    text = stringResource(R.string.remove_verified_number_screen_you_will_lose_title),
                    style =
                        Design.StyleBuilder()
                            .size16()
                            .weightBold()
                            .setColor(Design.Colors.Text.Primary)
                            .build(),
                )
                Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
                // Exactly two fixed items from string resources are shown. Adding another one
                // means adding a spacer and an item call here.
                YouWillLooseItemView(title = stringResource(R.string.remove_verified_number_screen_you_will_lose_option_1))
                Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
                YouWillLooseItemView(title = stringResource(R.string.remove_verified_number_screen_you_will_lose_option_2))
            }
        }
    }
}

/**
 * Public row for one entry in the "you will lose" list: an X-in-circle icon followed by
 * secondary-coloured text.
 */
@Composable
fun YouWillLooseItemView(title: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so its contentDescription is null and accessibility services
        // skip it. The text next to it carries the meaning.
        Image(
            imageVector = Icons.XCircle,
            contentDescription = null,
        )
        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
        Text(
            text = title,
            style =
                Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build(),
        )
    }
}

/**
 * The preview passes a sample verified number because the core screen returns early and draws
 * nothing when the number is null.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    RemoveVerifiedNumberCoreScreen({}, {}, {}, PreviewSamples.VERIFIED_NUMBER)
}
