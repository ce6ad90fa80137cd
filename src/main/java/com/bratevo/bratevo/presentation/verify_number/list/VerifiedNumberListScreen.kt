/*
 * Shows the user's verified phone number, or a loading, error or empty state, and forwards user
 * actions to VerifiedNumberListViewModel as intents. The screen collects the view model's uiState,
 * sends Init once on entry, and turns each one-shot event in that state into a navigation call
 * after clearing it. Three state fields decide the layout: a finished load with a success value
 * and no error shows VerifiedNumberListCoreScreen, and anything else shows EmptyScreen. Both
 * layouts share the same toolbar and title, and previews render each variant.
 */
package com.bratevo.bratevo.presentation.verify_number.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.common.CountryWithIconView
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.formatPhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.BratevoEmptyState
import com.bratevo.bratevo.ui.component.BratevoTextButton
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.share.NumberShareButton
import com.bratevo.bratevo.ui.theme.Design

import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Entry composable that joins the view model to the NavController; it keeps no state of its own
 * and renders only from uiState.
 */
@Composable
fun VerifiedNumberListScreen(
    navController: NavController,
    viewModel: VerifiedNumberListViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so an
    // event set while the screen is in the background is seen once it is visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val event = uiState.event
    // Keyed on the event, so the block restarts whenever the event changes, including the change
    // back to null after clearEvent; that rerun falls into the null branch and does nothing.
    LaunchedEffect(event) {
        // Runs before the when below, which reads the event through the uiState delegate, so the
        // branch depends on the state value at that moment rather than on the key this effect
        // started with.
        viewModel.clearEvent()
        // The event is read from the state again once it has been cleared
        when (val currentEvent = uiState.event) {
            VerifiedNumberListEvent.NavigateUp -> {
                navController.navigateUp()
            }

            is VerifiedNumberListEvent.RemoveNumber -> {
                // The number travels as a navigation argument, so the removal screen gets it
                // without another lookup; this screen passes it through unchanged.
                navController.navigate(
                    Screens.RemoveVerifiedNumber(
                        verifiedPhoneNumber = currentEvent.verifiedPhoneNumber
                    )
                )
            }

            VerifiedNumberListEvent.VerifyMyNumber -> {
                // A plain navigate pushes the welcome screen, so this screen stays on the back
                // stack beneath it.
                navController.navigate(Screens.VerifyNumberWelcome)

            }

            // Reached when no event is pending, including the rerun caused by clearing one.
            null -> Unit
        }
    }
    // Keyed on Unit, so Init is sent once when the screen enters composition, not on each
    // recomposition; leaving and re-entering composition sends it again.
    LaunchedEffect(Unit) {
        viewModel.onIntent(VerifiedNumberListIntent.Init)
    }

    // Example: isLoading false, success non-null and errorModel null give true; an error set
    // alongside an older success value gives false, so the error view is shown instead of the
    // number.
    val containsNumber = !uiState.isLoading && uiState.success != null && uiState.errorModel == null

    if (containsNumber) {
        // let rebinds success to a non-null local, since a read through a delegated property
        // cannot be smart-cast after the check above.
        uiState.success?.let { success ->
            VerifiedNumberListCoreScreen(
                onCloseClick = { viewModel.onIntent(VerifiedNumberListIntent.OnCloseClick) },
                onRemoveNumberClick = { viewModel.onIntent(VerifiedNumberListIntent.OnRemoveNumberClick) },
                model = success.verifiedPhoneNumber,
            )
        }
    } else {
        // Covers loading, error and no-number at once; EmptyScreen checks loading before error, so
        // a reload that still carries an old error shows the spinner.
        EmptyScreen(
            onCloseClick = { viewModel.onIntent(VerifiedNumberListIntent.OnCloseClick) },
            onVerifyMyNumberClick = { viewModel.onIntent(VerifiedNumberListIntent.OnVerifyMyNumberClick) },
            isLoading = uiState.isLoading,
            isError = uiState.errorModel != null,
        )
    }
}

/**
 * Stateless layout for one verified number: callbacks go up and the model comes down, which lets
 * previews render it without a view model.
 */
@Composable
fun VerifiedNumberListCoreScreen(
    onCloseClick: () -> Unit,
    onRemoveNumberClick : () -> Unit,
    model: VerifiedPhoneNumber,
) {
    Scaffold(
        containerColor = Design.Colors.Surface.Regular.color,
        topBar = {
            Column {
                BratevoToolbar(
                    leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                        onClick = { onCloseClick() }
                    )
                )
            }
        },
    ) {
        // The Scaffold's inner padding is applied here so the content starts below the toolbar
        // instead of under it.
        Column(
            modifier = Modifier
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BratevoTitle(
                title = stringResource(R.string.verified_number_list_screen_title)
            )
            // Modifier order matters: the first padding acts as an outer margin, clip and
            // background then shape the card, and the last padding insets its content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Design.Spacing.M.dp)
                    .clip(
                        shape = RoundedCornerShape(Design.Radius.Large.dp)
                    )
                    .background(Design.Colors.Surface.Contrast.Medium.color)
                    .padding(Design.Spacing.M.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CountryWithIconView(
                    spacingBetween = Design.Spacing.S,
                    countryCode = model.phoneNumber.countryCode,
                    textStyle = Design
                        .StyleBuilder()
                        .size16()
                        .weightBold()
                        .setColor(Design.Colors.Text.Primary)
                )
                Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(
                            shape = RoundedCornerShape(Design.Radius.Regular.dp)
                        )
                        .background(Design.Colors.Surface.Regular.color)
                        .padding(Design.Spacing.SM.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the number all width left after the share button is
                        // measured, so a long number wraps instead of pushing the button out of
                        // the row.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 0.dp, vertical = Design.Spacing.XS.dp),
                            text = formatPhoneNumber(model.phoneNumber.number),
                            style = Design
                                .StyleBuilder()
                                .size28()
                                .weightBold()
                                .setColor(Design.Colors.Text.Primary)
                                .build()
                        )
                        NumberShareButton(phoneNumber = model.phoneNumber, null)
                    }
                }
                Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.verified_number_list_screen_verification_date),
                        style = Design
                            .StyleBuilder()
                            .size14()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Tertiary)
                            .build()
                    )
                    // No locale is passed to ofPattern, so month names follow the JVM default
                    // locale; the value must supply day, month and year fields or format throws. A
                    // day of 5 prints as 05 and the month is spelled out in full.
                    Text(
                        text = DateTimeFormatter
                            .ofPattern("dd MMMM yyyy")
                            .format(model.verificationDate),
                        style = Design
                            .StyleBuilder()
                            .size14()
                            .weightMedium()
                            .setColor(Design.Colors.Text.Primary)
                            .build()
                    )
                }

            }

            // The Error state styles this as a destructive action; the click only sends an intent,
            // and navigation happens only when an event arrives in the state.
            BratevoTextButton(
                modifier = Modifier.padding(Design.Spacing.M.dp),
                onClick = onRemoveNumberClick,
                title = stringResource(R.string.general_remove_number_button),
                size = BratevoTextButton.Size.Regular,
                state = BratevoTextButton.State.Error
            )

        }
    }
}

/**
 * Shared shell for the loading, error and empty states, so the toolbar and title stay in place
 * while only the content below changes.
 */
@Composable
private fun EmptyScreen(
    onCloseClick: () -> Unit,
    onVerifyMyNumberClick: () -> Unit,
    isLoading: Boolean,
    isError: Boolean,
) {
    Scaffold(
        containerColor = Design.Colors.Surface.Regular.color,
        topBar = {
            Column {
                BratevoToolbar(
                    leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                        onClick = { onCloseClick() }
                    )
                )
            }
        },
    ) {
        Column(
            modifier = Modifier
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BratevoTitle(
                title = stringResource(R.string.verified_number_list_screen_title)
            )
            // fillMaxSize centres the indicator or message in the space left under the title.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // isLoading is checked first, so passing both flags shows only the spinner.
                if (isLoading) {
                    CircularProgressIndicator(
                        color = Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
                        strokeWidth = Design.Spacing.XS.dp,
                    )
                } else if (isError) {
                    BratevoEmptyState(
                        modifier = Modifier.padding(
                            horizontal = Design.Spacing.M.dp,
                            vertical = 0.dp
                        ),
                        iconResource = R.drawable.alert_triangle,
                        title = stringResource(R.string.ui2_common_error_view_title),
                        description = stringResource(R.string.ui2_common_error_view_message),
                    )
                } else {
                    // Only this branch offers a button, which reports onVerifyMyNumberClick so the
                    // view model can start the verification flow.
                    BratevoEmptyState(
                        modifier = Modifier.padding(
                            horizontal = Design.Spacing.M.dp,
                            vertical = 0.dp
                        ),
                        iconComposable = {
                            Image(
                                painter = painterResource(R.drawable.phone),
                                contentDescription = null
                            )
                        },
                        title = stringResource(R.string.verified_number_list_screen_empty_title),
                        description = stringResource(R.string.verified_number_list_screen_empty_description),
                        buttonConfiguration = BratevoEmptyState.ButtonConfiguration(
                            onClick = onVerifyMyNumberClick,
                            title = stringResource(R.string.general_verify_my_number_button)
                        ),
                    )
                }
            }
        }
    }
}


@Preview
@Composable
private fun Preview() {
    // Supplies a US locale through LocalLocale so children that read it get a fixed value in the
    // preview.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        VerifiedNumberListCoreScreen(
            onCloseClick = {},
            onRemoveNumberClick = {},
            model = PreviewSamples.VERIFIED_NUMBER
        )
    }
}

@Preview
@Composable
private fun Empty_Preview() {
    // Both flags false select the no-number branch with its verify button.
    EmptyScreen(
        {},
        {},
        isLoading = false,
        isError = false,
    )
}


@Preview
@Composable
private fun Error_Preview() {
    // isError alone selects the alert-triangle message; the empty lambdas leave the back button
    // without effect.
    EmptyScreen(
        {},
        {},
        isLoading = false,
        isError = true,
    )
}
