/*
 * Shows a full-height modal bottom sheet where the user picks one home country from a searchable
 * radio list. The outer composable builds the sorted country list and the sheet state, then passes
 * everything to CountrySelectionCore, which lays out the toolbar, search field, list and save
 * button. The selected alpha-2 code lives in a MutableState owned by the caller, and tapping a row
 * writes into it. The search text is sheet-local state that CountryList reads to filter rows on
 * each recomposition.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.CountryWithIconView
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.find
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.common.getHomeCountries
import com.bratevo.bratevo.common.removeNonSpacingMarks
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoSearchInput
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountrySelectionListBottomSheet(
    selectedItem: MutableState<String>,
    onDismiss: () -> Unit,
    onSelect: () -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping at a half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Remembered so the query survives recomposition, but it starts empty again each time the
    // sheet enters composition.
    val searchState = remember {
        mutableStateOf(TextFieldValue(""))
    }

    // Not remembered, so the list is rebuilt on every recomposition. sortedBy on the String name
    // compares characters by code, not locale collation, so a name starting with an accented
    // letter such as Ö sorts after one starting with Z.
    val countryList = getHomeCountries().map {
        CountrySelectionItem(it.isoAlpha2Code.getCountryName(), it.isoAlpha2Code)
    }.sortedBy { it.countryName }

    // The empty dragHandle removes the default handle. Swiping the sheet away or tapping the scrim
    // reaches onDismiss through onDismissRequest, the same callback the toolbar close button uses.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier
            .statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Design.Colors.Surface.Regular.color,
        dragHandle = { },
    ) {
        // Reading selectedItem.value here ties the save button state to the selection: once a row
        // is tapped, the value is non-empty and the button switches from Passive to Default.
        CountrySelectionCore(
            onDismiss,
            onSelect,
            selectedItem.value.isNotEmpty(),
            searchState,
            countryList,
            selectedItem
        )
    }
}

/**
 * Holds no state except the focus requester; the query, list and selection all come from the
 * caller.
 */
@Composable
internal fun CountrySelectionCore(
    onDismiss: () -> Unit,
    onSelect: () -> Unit,
    isSaveButtonActive: Boolean,
    searchState: MutableState<TextFieldValue>,
    countryList: List<CountrySelectionItem>,
    selectedItem: MutableState<String>,
) {
    val requester = remember {
        FocusRequester()
    }

    // The toolbar gets WindowInsets(top = 0) because the sheet already applies statusBarsPadding,
    // and the status-bar inset should not be added a second time.
    Scaffold(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(
                    title = stringResource(R.string.ui2_country_selection_list_title)
                ),
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(onDismiss),
                windowInsets = WindowInsets(top = 0),
            )
        },
        bottomBar = {
            BratevoButton(modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Design.Spacing.L.dp,
                    vertical = Design.Spacing.L.dp
                ),
                state = if (isSaveButtonActive) BratevoButton.State.Default else BratevoButton.State.Passive,
                onClick = onSelect,
                title = stringResource(R.string.ui2_country_selection_list_button)
            )
        },
        containerColor = Design.Colors.Surface.Regular.color,
    ) { paddingValues ->
        Column(
            Modifier
                .padding(paddingValues)
                .padding(horizontal = Design.Spacing.L.dp)
                .fillMaxSize(),
        ) {
            // XS above and S below the search field separate it from the toolbar and the list.
            Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))

            // Clearing sets an empty TextFieldValue, which takes the unfiltered branch in
            // CountryList, so the full list shows again.
            BratevoSearchInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .focusRequester(requester),
                textFieldValue = searchState,
                placeholderText = stringResource(R.string.ui2_destinations_search_placeholder_text),
                onQueryChange = { textFieldValue -> searchState.value = textFieldValue },
                onClearClick = { searchState.value = TextFieldValue("") }
            )

            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

            CountryList(searchState, countryList, selectedItem, Modifier.fillMaxWidth())
        }
    }
}

@Composable
private fun CountryList(
    searchState: MutableState<TextFieldValue>,
    countryList: List<CountrySelectionItem>,
    selectedItem: MutableState<String>,
    modifier: Modifier,
) {
    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Filtering runs inside the LazyColumn content and is recomputed whenever searchState
        // changes. An empty query returns countryList unchanged. Otherwise a row matches if its
        // lowercased name contains the lowercased query, so "pan" finds "Japan", or if find
        // accepts the uppercased name with its non-spacing marks removed.
        val items = searchState.value.text.let { inputText ->
            if (inputText.isEmpty()) {
                countryList
            } else {
                countryList.filter { item ->
                    // regular text search
                    item.countryName.lowercase(Locale.getDefault()).contains(inputText.lowercase(
                        Locale.getDefault())
                    ) ||
                            // diacritics removed text search
                            find(
                                item.countryName.uppercase(Locale.ROOT).removeNonSpacingMarks(), inputText
                            )
                }
            }
        }

        // Each visible country gets one row, in the sorted order of the filtered list.
        itemsIndexed(items) { index, item ->
            CountryListItem(item, selectedItem)
            // A divider is drawn only between rows, never after the last one; three results give
            // dividers after index 0 and index 1.
            if (index < items.lastIndex) {
                HorizontalDivider(color = Design.Colors.Stroke.Gray.Light.color)
            }
        }
    }
}

@Composable
private fun CountryListItem(item: CountrySelectionItem, selectedItem: MutableState<String>) {
    // selectable makes the whole row the tap target. The match ignores case, so a stored "il"
    // still marks the "IL" row as selected.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = selectedItem.value.equals(item.alpha2code, true),
                onClick = { selectedItem.value = item.alpha2code }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CountryWithIconView(
            modifier = Modifier
                .padding(vertical = Design.Spacing.M.dp),
            countryCode = item.alpha2code
        )
        // onClick = null leaves the click handling to the row, so the radio button only shows the
        // current selection.
        RadioButton(
            selected = selectedItem.value.equals(item.alpha2code, true),
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
                unselectedColor = Design.Colors.Fill.Gray.High.color
            )
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview supplies Locale.US through LocalLocale and preselects "IL", so the save button
    // renders in its active state.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        CountrySelectionListBottomSheet(
            selectedItem = mutableStateOf("IL"),
            {}, {}
        )
    }
}
