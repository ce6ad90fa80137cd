/*
 * Shows a full-height modal sheet listing a region's destination country codes, with a search
 * field that narrows the list. The outer composable owns the sheet state and the search text. It
 * passes that text state down through the core sheet to the content, which filters on every
 * recomposition and writes each edit back into the same state. Clearing flows the other way: the
 * content hides the keyboard and drops focus, then calls up to the outer composable, which resets
 * the text.
 */
package com.bratevo.bratevo.presentation.common_views.country_details

import androidx.compose.foundation.background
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.CountryWithIconView
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.findCountry
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.ui.component.BratevoSearchInput
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegionDestinationsBottomSheet(
    title: RegionDestinationsBottomSheetTitle,
    visibleDestinations: List<String>,
    onDismiss: () -> Unit,
) {
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height instead of
    // stopping at a half-expanded position.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The search text is remembered here, so it lives only while the sheet is in composition. The
    // inner composables read and write it only through this shared MutableState.
    val searchQuery = remember { mutableStateOf(TextFieldValue("")) }

    // The empty dragHandle lambda draws no handle. statusBarsPadding keeps the sheet below the
    // status bar.
    ModalBottomSheet(
        modifier = Modifier.statusBarsPadding(),
        onDismissRequest = { onDismiss() },
        dragHandle = { },
        sheetState = sheetState,
        containerColor = Design.Colors.Surface.Regular.color,
    ) {
        // The trailing lambda is the clear action. It empties the text and puts the cursor at
        // position 0 through TextRange.Zero.
        RegionDestinationsCoreBottomSheet(title, searchQuery, visibleDestinations, onDismiss) {
            searchQuery.value = TextFieldValue("", TextRange.Zero)
        }
    }
}

@Composable
fun RegionDestinationsCoreBottomSheet(
    title: RegionDestinationsBottomSheetTitle,
    searchQuery: MutableState<TextFieldValue>,
    destinationsOfRegion: List<String>,
    onDismiss: () -> Unit,
    onClearClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight().background(Design.Colors.Surface.Regular.color)
            .padding(horizontal = Design.Spacing.L.dp)
    ) {
        // The kind of title value picks the string. SuffixRegionDestinations formats its resource
        // with the country name looked up from its code, while SuffixCoverage formats its resource
        // with its raw text. Zero window insets stop the toolbar from adding system-bar padding
        // inside the sheet.
        BratevoToolbar(
            titleConfiguration = BratevoToolbar.TitleConfiguration.Text(
                title = when (title) {
                    is RegionDestinationsBottomSheetTitle.SuffixRegionDestinations -> stringResource(
                        id = R.string.ui2_region_destinations_bottom_sheet_title, title.countryCode.getCountryName()
                    )
                    is RegionDestinationsBottomSheetTitle.SuffixCoverage -> stringResource(
                        id = R.string.ui2_region_destinations_bottom_sheet_suffix_coverage_title, title.text
                    )
                }
            ),
            rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton { onDismiss() },
            windowInsets = WindowInsets(0, 0, 0, 0)
        )

        Spacer(Modifier.height(Design.Spacing.M.dp))
        RegionDestinationsContent(searchQuery, destinationsOfRegion, onClearClick)
    }
}

@Composable
private fun RegionDestinationsContent(
    searchQuery: MutableState<TextFieldValue>,
    destinationsOfRegion: List<String>,
    onClearClick: () -> Unit,
) {
    // This requester is attached to the search field through its modifier.
    val searchBarFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManger = LocalFocusManager.current
    // An empty query shows the list unchanged. Otherwise each code is turned into its country name
    // and tested against the query by findCountry, so matching works on names rather than codes.
    // The filter runs again on each recomposition, for example after each keystroke.
    val filteredList = if (searchQuery.value.text.isEmpty()) destinationsOfRegion
    else destinationsOfRegion.filter {
        findCountry(it.getCountryName(), searchQuery.value.text)
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // The search field is the first lazy item, so it scrolls away with the list rather than
        // staying pinned.
        item {
            BratevoSearchInput(
                modifier = Modifier
                    .padding(vertical = Design.Spacing.M.dp)
                    .fillMaxWidth()
                    .height(40.dp)
                    .focusRequester(searchBarFocusRequester),
                textFieldValue = searchQuery,
                placeholderText = stringResource(R.string.region_destinations_bottom_sheet_searchbar_placeholder),
                onQueryChange = { value -> searchQuery.value = value },
                onClearClick = {
                    keyboardController?.hide()
                    focusManger.clearFocus()
                    onClearClick()
                },
            )
        }

        // A divider follows every row except the last, so three results give two dividers. An
        // empty filtered list leaves only the search field.
        items(count = filteredList.size, itemContent = { index ->
            CountryItem(filteredList[index])
            if (index < filteredList.lastIndex) {
                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp, color = Design.Colors.Stroke.Gray.Light.color
                )
            }
        })
    }
}

@Composable
private fun CountryItem(country: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = Design.Spacing.M.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The entry is passed as countryCode, so the list holds country codes, and the icon view
        // renders them.
        CountryWithIconView(
            countryCode = country,
            textStyle = Design.StyleBuilder().weightRegular().heightRegular().size14().setColor(Design.Colors.Text.Secondary)
        )
    }
}

@Composable
@Preview
private fun Preview() {
    // Provides the US locale through LocalLocale for preview rendering.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
    }
}
