/*
 * Shows a searchable list of countries with their dial codes in a full-height modal bottom sheet
 * and reports what the user picks. SelectDialCodeBottomSheet does not act on taps itself: the
 * close button, sheet dismissal and row taps are sent to the view model as intents. It then reacts
 * to the event the view model exposes in its UI state by calling onDismiss or onSelect.
 * SelectDialCodeCoreScreen keeps the search text locally, filters and orders the destinations on
 * every recomposition, and draws each one with ListItem.
 */
package com.bratevo.bratevo.presentation.verify_number.select_dial_code

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.findCountry
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.ui.component.FlagIcon
import com.bratevo.bratevo.ui.component.BratevoSearchInput
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SelectDialCodeBottomSheet(
    viewModel: SelectDialCodeViewModel = hiltViewModel(),
    destinations: List<SelectDialCodeUIModel>,
    selectedCountryCode: String,
    onDismiss: () -> Unit,
    onSelect: (countryCode: String, dialCode: String) -> Unit,
) {
    // Collection follows the host lifecycle, so UI state, and therefore events, are only received
    // while the lifecycle is at least STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-height stop when it is shown or dragged.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The effect is keyed on the event, so it restarts whenever the event value changes; a repeat
    // of an identical event only fires again if the value changes in between.
    LaunchedEffect(uiState.event) {
        viewModel.clearEvent()
        when (val event = uiState.event) {
            SelectDialCodeEvent.NavigateUp -> {
                onDismiss()
            }
            is SelectDialCodeEvent.Selected -> {
                onSelect(event.countryCode, event.dialCode)
            }
            // Null means there is nothing pending, for example after the event has been cleared,
            // so nothing is called.
            null -> {}
        }
    }

    // Swiping the sheet down or tapping the scrim is sent as the same OnNavigateUp intent as the
    // close button, so every way of closing reaches onDismiss through the event handled above.
    ModalBottomSheet(
        onDismissRequest = { viewModel.onIntent(SelectDialCodeIntent.OnNavigateUp) },
        dragHandle = { BottomSheetDefaults.DragHandle() },
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Color.White
    ) {
        SelectDialCodeCoreScreen(
            onCloseClick = { viewModel.onIntent(SelectDialCodeIntent.OnNavigateUp) },
            onSelectClick = { countryCode, dialCode ->
                viewModel.onIntent(SelectDialCodeIntent.OnSelectClick(countryCode = countryCode, dialCode = dialCode))
            },
            items = destinations,
            selectedCountryCode = selectedCountryCode
        )
    }
}

@Composable
private fun SelectDialCodeCoreScreen(
    onCloseClick: () -> Unit,
    onSelectClick: (String, String) -> Unit,
    items: List<SelectDialCodeUIModel>,
    selectedCountryCode: String
) {
    val searchInputFocusRequester = remember { FocusRequester() }
    // The search text lives only in this composable's remembered state. It survives recomposition
    // but starts empty again each time the sheet enters composition.
    val textFieldValue = remember { mutableStateOf<TextFieldValue>(TextFieldValue(text = "")) }

    // Typed text is trimmed and lower-cased before any comparison, so " GR " is handled as "gr".
    val query = textFieldValue.value.text.trim().lowercase()
    // With no query, the whole list is shown. Sorting descending on a Boolean puts true first, so
    // the selected country moves to the top. The sort is stable, so the rest keep the order they
    // were passed in.
    val filteredItems = if (query.isEmpty()) {
        // Selected country goes first
        items.sortedByDescending { it.countryCode == selectedCountryCode }
    } else {
        // A destination matches if findCountry accepts its name for the query or its dial code
        // contains the query. For query "30", dial code "30" ranks first, then codes starting with
        // "30" such as "301", then others containing it such as "230".
        items.filter { destination ->
            findCountry(destination.countryName, query) || destination.dialCode.contains(query)
        }.sortedWith(
            // Exact dial code matches first, then dial code prefix matches
            compareByDescending<SelectDialCodeUIModel> { it.dialCode == query }
                .thenByDescending { it.dialCode.startsWith(query) }
                .thenBy { it.countryName.lowercase().contains(query) }
        )
    }

    Scaffold(
        modifier = Modifier,
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(
                    stringResource(R.string.verify_number_select_dial_code_screen_title)
                ),
                backgroundColor = Design.Colors.Naturals.White,
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(onCloseClick),
                windowInsets = WindowInsets(top = 0)
            )
        },
        containerColor = Design.Colors.Naturals.White.color
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Each edit replaces the shared TextFieldValue, which recomputes filteredItems.
            // Clearing sets it back to empty, which restores the full list with the selected
            // country first.
            BratevoSearchInput(
                modifier = Modifier
                    .padding(start = Design.Spacing.L.dp, top = Design.Spacing.M.dp, end = Design.Spacing.L.dp)
                    .fillMaxWidth()
                    .height(40.dp)
                    .focusRequester(searchInputFocusRequester),
                textFieldValue = textFieldValue,
                placeholderText = stringResource(id = R.string.verify_number_select_dial_code_screen_search_hint),
                onQueryChange = {
                    textFieldValue.value = it
                },
                onClearClick = {
                    textFieldValue.value = TextFieldValue("")
                }
            )

            Spacer(
                modifier = Modifier.size(Design.Spacing.M.dp)
            )

            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // The index is ignored and no item key is given, so rows are tracked by position.
                // A row is marked selected when its country code equals selectedCountryCode. A tap
                // passes that row's country code and dial code up as a selection.
                itemsIndexed(filteredItems) { _, item ->
                    ListItem(
                        item = item,
                        isSelected = selectedCountryCode == item.countryCode,
                        onCloseClick = { onSelectClick(item.countryCode, item.dialCode) }
                    )

                    // A divider is drawn after every row, including the last one.
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                        thickness = Design.Stroke.Default.dp,
                        color = Design.Colors.Stroke.Gray.Light.color
                    )
                }
            }
        }
    }
}

/**
 * Lays out one country row: flag, name, an optional selected badge, then the dial code pushed to
 * the far right. The onCloseClick callback runs when any part of the row is tapped. The displayed
 * name comes from getCountryName on the country code, not from item.countryName.
 */
@Composable
private fun ListItem(
    item: SelectDialCodeUIModel,
    isSelected: Boolean,
    onCloseClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCloseClick() }
            .padding(Design.Spacing.M.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FlagIcon(
            countryCode = item.countryCode,
        )

        Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

        Text(
            text = item.countryCode.getCountryName(),
            style = Design.StyleBuilder()
                .size14()
                .weightMedium()
                .setColor(color = Design.Colors.Text.Primary)
                .build()
        )

        // The badge is only added for the selected row, so other rows have no extra spacing before
        // the flexible spacer.
        if (isSelected) {
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
            Text(
                modifier = Modifier
                    .background(
                        color = Design.Colors.Fill.Gray.Light.color,
                        shape = RoundedCornerShape(
                            Design.Radius.Full.dp
                        )
                    )
                    .padding(horizontal = Design.Spacing.S.dp, vertical = Design.Spacing.X2S.dp),
                text = stringResource(R.string.verify_number_select_dial_code_item_selected),
                style = Design.StyleBuilder()
                    .size12()
                    .weightMedium()
                    .setColor(color = Design.Colors.Text.Secondary)
                    .build(),
            )
        }

        // The weighted spacer takes all remaining width, so the dial code always sits at the right
        // edge whatever the name length.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = "+${item.dialCode}",
            style = Design.StyleBuilder()
                .size12()
                .weightRegular()
                .setColor(color = Design.Colors.Text.Tertiary)
                .build()
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun Preview() {
    // Fifty identical Greece entries are built, so every row matches selectedCountryCode "GR" and
    // shows the selected badge.
    val sampleCountries = (1..50).map {
        SelectDialCodeUIModel(
            countryCode = "GR",
            countryName = "Greece",
            dialCode = "30",
            isCallingAllowed = true)
    }

    // The preview supplies LocalLocale as Locale.US for any composable that reads it.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        SelectDialCodeBottomSheet(
            destinations = sampleCountries,
            selectedCountryCode = "GR",
            onDismiss = {},
            onSelect = { _, _ -> }
        )
    }
}
