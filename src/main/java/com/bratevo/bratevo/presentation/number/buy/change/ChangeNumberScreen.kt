/*
 * Shows a full-height modal bottom sheet where the user either keeps the number already assigned
 * to them or picks a new one from a list, all driven by ChangeNumberViewModel. The entry
 * composable sends one Init intent, collects the view model's UI state and turns every user action
 * back into an intent. One-shot events in that state are cleared and then mapped to the onDismiss
 * or onNewNumberSelected callbacks. Depending on state, the sheet renders either a toolbar-only
 * layout (error, or an empty list after loading) or the full picker with the assigned number, the
 * candidate list and a continue button. A dialog is shown on top whenever the state names a number
 * that is no longer available.
 */
package com.bratevo.bratevo.presentation.number.buy.change

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.presentation.landing.home.views.SubTitle
import com.bratevo.bratevo.presentation.number.buy.views.NumberNotAvailableDialog
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.BratevoBadge
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoTextButton
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design

/**
 * The caller's number, country code, optional state and availability reach the view model only
 * through the Init intent below. That effect is keyed on Unit, so if these arguments change while
 * the sheet stays composed, the new values are not sent again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangeNumberScreen(
    onDismiss: () -> Unit,
    onNewNumberSelected: (PhoneNumber) -> Unit,
    assignedPhoneNumber: PhoneNumber,
    countryCode: String,
    state: String? = null,
    isAssignedNumberAvailable: Boolean,
    viewModel: ChangeNumberViewModel = hiltViewModel(),
) {
    // State is collected only while the lifecycle is at least STARTED, and each new emission
    // recomposes the sheet.
    val uiState by viewModel
        .uiState
        .collectAsStateWithLifecycle()

    // With partial expansion skipped, the sheet opens straight to its full height and has no
    // half-open resting point.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // The effect restarts whenever the event value changes. Clearing the event lets the key drop
    // back to null, at which point the effect reruns harmlessly through the null branch. Without
    // that reset, two equal events in a row, such as NavigateUp twice, would leave the key
    // unchanged and the second one would never fire.
    LaunchedEffect(uiState.event) {
        viewModel.clearEvent()
        when (val event = uiState.event) {
            ChangeNumberEvent.NavigateUp -> {
                onDismiss()
            }

            is ChangeNumberEvent.NewNumberAssigned -> {
                onNewNumberSelected(event.newNumber)
            }

            null -> {
                // do nothing
            }
        }
    }

    // Keyed on Unit, so Init is sent once each time the sheet enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onIntent(
            ChangeNumberIntent.Init(
                countryCode = countryCode,
                assignedPhoneNumber = assignedPhoneNumber,
                isAssignedNumberAvailable = isAssignedNumberAvailable,
                state = state
            )
        )
    }

    // A swipe down or a tap outside calls onDismiss directly and skips the view model, whereas the
    // toolbar close button sends OnCloseClick. The empty dragHandle lambda removes the handle.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier
            .statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {},
    ) {
        // The order of branches decides what is shown. An error wins over everything else. An
        // empty list shows the toolbar-only layout only after loading has finished. For example,
        // empty items with isLoading true fall through to the picker, whose button then shows its
        // loading state.
        when {
            uiState.errorModel != null -> {
                // The content slot is empty, so only the title and the close button appear.
                CoreOtherScreen(
                    onCloseClick = {
                        viewModel.onIntent(ChangeNumberIntent.OnCloseClick)
                    }
                ) {

                }
            }

            uiState.items.isEmpty() && !uiState.isLoading -> {
                CoreOtherScreen(
                    onCloseClick = {
                        viewModel.onIntent(ChangeNumberIntent.OnCloseClick)
                    }
                ) {

                }
            }

            else -> {
                ChangeNumberCoreScreen(
                    isLoading = uiState.isLoading,
                    isContinueButtonEnabled = uiState.isContinueButtonEnabled,
                    isAssignedNumberAvailable = uiState.isAssignedNumberAvailable,
                    assignedNumber = uiState.assignedNumber,
                    items = uiState.items,
                    onCloseClick = {
                        viewModel.onIntent(ChangeNumberIntent.OnCloseClick)
                    },
                    onSelectNumberClick = {
                        viewModel.onIntent(ChangeNumberIntent.OnSelectNumberClick)
                    },
                    onSelectNumber = {
                        viewModel.onIntent(ChangeNumberIntent.OnSelectNumber(it))
                    },
                    onNewNumbersClick = {
                        viewModel.onIntent(ChangeNumberIntent.OnNewNumbersClick)
                    }
                )
            }
        }

        // This is placed after the when block inside the sheet, so the dialog can appear over any
        // of the three layouts. Both of its buttons send the same dismiss intent.
        uiState.numberIsNoLongerAvailable?.let { numberIsNoLongerAvailable ->
            NumberNotAvailableDialog(
                phoneNumber = numberIsNoLongerAvailable,
                positiveTitle = R.string.change_number_screen_number_not_available_positive_button_title,
                onPositiveClick = {
                    viewModel.onIntent(ChangeNumberIntent.NumberIsNoLongerAvailableDismiss)
                },
                onNegativeClick = {
                    viewModel.onIntent(ChangeNumberIntent.NumberIsNoLongerAvailableDismiss)
                }
            )
        }
    }
}

/**
 * Wraps content in a Scaffold that has the screen title and a close button, then centres it in a
 * full-size box with horizontal padding.
 */
@Composable
private fun CoreOtherScreen(
    onCloseClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar
                    .TitleConfiguration
                    .Text(stringResource(R.string.change_number_screen_title)),
                rightSideConfiguration = BratevoToolbar
                    .RightSideConfiguration
                    .CloseButton { onCloseClick() },
            )
        },
        containerColor = Design
            .Colors
            .Surface
            .Regular
            .color
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = Design.Spacing.M.dp),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}

/**
 * Stateless picker that draws only what it receives. onSelectNumber reports a position in items,
 * not a number, so the list passed here must have the same order as the view model's own list.
 */
@Composable
private fun ChangeNumberCoreScreen(
    isLoading: Boolean,
    isContinueButtonEnabled: Boolean,
    isAssignedNumberAvailable: Boolean,
    assignedNumber: ChangeNumberUIModel.AssignedNumber,
    items: List<ChangeNumberUIModel.ListItem>,
    onCloseClick: () -> Unit,
    onSelectNumberClick: () -> Unit,
    onSelectNumber: (Int) -> Unit,
    onNewNumbersClick: () -> Unit
) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar
                    .TitleConfiguration
                    .Text(stringResource(R.string.change_number_screen_title)),
                rightSideConfiguration = BratevoToolbar
                    .RightSideConfiguration
                    .CloseButton { onCloseClick() },
            )
        },
        containerColor = Design
            .Colors
            .Surface
            .Regular
            .color,
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                BottomContainer(
                    content = {
                        val state = when {
                            // Loading takes priority over the enabled flag. Loading plus enabled
                            // gives Loading, not loading plus enabled gives Default, and neither
                            // gives Passive.
                            isLoading -> BratevoButton.State.Loading
                            isContinueButtonEnabled -> BratevoButton.State.Default
                            else -> BratevoButton.State.Passive
                        }

                        BratevoButton(
                            modifier = Modifier
                                .fillMaxWidth(),
                            state = state,
                            onClick = onSelectNumberClick,
                            title = stringResource(
                                R.string.change_number_screen_select_number_button
                            )
                        )
                    }
                )
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding)
                .padding(horizontal = Design.Spacing.M.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.size(Design.Spacing.M.dp))
            // The heading changes wording when the assigned number can no longer be kept, which
            // matches the badge shown further down.
            Text(
                text = stringResource(
                    if (isAssignedNumberAvailable) {
                        R.string.change_number_screen_your_assigned_number
                    } else {
                        R.string.change_number_screen_your_previous_assigned_number
                    }
                ),
                modifier = Modifier,
                style = Design.StyleBuilder().size14().weightBold()
                    .setColor(Design.Colors.Text.Primary).build()
            )
            Spacer(Modifier.size(Design.Spacing.S.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            Design
                                .Radius
                                .Large
                                .dp
                        )
                    )
                    .background(Design.Colors.Surface.Contrast.Light.color)
                    .padding(Design.Spacing.M.dp),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // libphonenumber's INTERNATIONAL format is used, so phoneNumber.number must be
                // that library's parsed number type. The text is drawn in the primary colour only
                // while the assigned number is the selected one, and in the passive colour
                // otherwise.
                Text(
                    text = PhoneNumberUtil
                        .getInstance()
                        .format(
                            assignedNumber.phoneNumber.number,
                            PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                        ),
                    modifier = Modifier,
                    style = Design.StyleBuilder().size20().weightBold().setColor(
                        if (assignedNumber.isSelected) {
                            Design.Colors.Text.Primary
                        } else {
                            Design.Colors.Text.Passive
                        }
                    ).build()
                )
                // The badge appears only when the assigned number is unavailable. It sits at the
                // far end of the row because the row uses SpaceBetween.
                if (!isAssignedNumberAvailable) {
                    BratevoBadge(
                        title = stringResource(R.string.change_number_screen_number_unavailable_badge),
                        type = BratevoBadge.Type.Informative,
                        style = BratevoBadge.Style.Solid
                    )
                }
            }
            // A larger gap separates the assigned-number block from the list of alternatives.
            Spacer(Modifier.size(Design.Spacing.L.dp))
            SubTitle(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.change_number_screen_sub_title)
            )
            Spacer(Modifier.size(Design.Spacing.SM.dp))
            // fillMaxHeight lets the list take the space left above the bottom bar and scroll
            // within it.
            LazyColumn(
                modifier = Modifier.fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each row is clickable across its full width and passes its position to
                // onSelectNumber. The same selected or passive colour rule as the assigned number
                // applies here.
                itemsIndexed(items) { index, listItem ->
                    Text(
                        text = PhoneNumberUtil
                            .getInstance()
                            .format(
                                listItem.phoneNumber.number,
                                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                            ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelectNumber(index) }
                            .padding(vertical = Design.Spacing.S.dp),
                        style = Design.StyleBuilder().size20().weightBold().setColor(
                            if (listItem.isSelected) {
                                Design.Colors.Text.Primary
                            } else {
                                Design.Colors.Text.Passive
                            }
                        ).build()
                    )
                }

                // More numbers can be requested once a full page is shown
                if (items.size > 9) {
                    // The button is added as an extra list item after the last number, so it
                    // scrolls with the rows. With exactly 10 rows it is shown, and with 9 it is
                    // not.
                    item {
                        BratevoTextButton(
                            modifier = Modifier
                                .fillMaxWidth(),
                            onClick = onNewNumbersClick,
                            title = stringResource(
                                R.string.change_number_screen_show_10_new_numbers_button
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * This preview has two rows, so the more-numbers button stays hidden. The assigned number is
 * marked selected but unavailable, so it shows in the primary colour with the badge.
 */
@Preview
@Composable
private fun Preview() {
    ChangeNumberCoreScreen(
        isLoading = false,
        isContinueButtonEnabled = false,
        isAssignedNumberAvailable = false,
        assignedNumber = ChangeNumberUIModel.AssignedNumber(
            PreviewSamples.BRATEVO_PHONE_NUMBER,
            true
        ),
        items = listOf(
            ChangeNumberUIModel.ListItem(false,  PreviewSamples.BRATEVO_PHONE_NUMBER),
            ChangeNumberUIModel.ListItem(false,  PreviewSamples.BRATEVO_PHONE_NUMBER),
        ),
        onCloseClick = {},
        onSelectNumberClick = {},
        onSelectNumber = {},
        onNewNumbersClick = {}
    )
}

/**
 * Renders the toolbar-only layout with an empty content slot, so only the title and close button
 * are visible.
 */
@Composable
private fun NoAvailableNumberPreview() {
    CoreOtherScreen(
        onCloseClick = {}
    ) {

    }
}

/**
 * Makes the same call as NoAvailableNumberPreview, so it renders an identical toolbar-only layout.
 */
@Composable
private fun LoadingPreview() {
    CoreOtherScreen(
        onCloseClick = {}
    ) {

    }
}

/**
 * Also renders the toolbar-only layout with empty content, matching the layout the sheet uses when
 * an error model is present.
 */
@Composable
private fun ErrorPreview() {
    CoreOtherScreen(
        onCloseClick = {}
    ) {

    }
}
