/*
 * Shows a full-height modal bottom sheet that lists the countries a benefit code applies to, with
 * a search field once the list is long. MultipleCountriesBottomSheet turns raw country codes into
 * Country models named for the user's locale and sorted by name. It also owns the search text
 * state. It passes both to MultipleCountriesCoreScreen, which filters the list against that same
 * state on each change and renders rows or an empty-result view. The previews feed the core screen
 * fixed Country lists directly, so they skip the code-to-name mapping and the sorting.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.findCountry
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.presentation.common_views.EmptySearchResultView
import com.bratevo.bratevo.ui.component.BratevoSearchInput
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.preview.BratevoPreview
import java.util.Locale

/**
 * Wraps the core screen in a ModalBottomSheet and holds the state it needs. Dismissing by swipe or
 * outside tap calls onDismiss, while the toolbar close button calls navController.navigateUp, so
 * the two exits take different paths.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MultipleCountriesBottomSheet(
    navController: NavHostController,
    viewModel: MultipleCountriesViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
    benefitCodeName: String,
    countries: List<String>
) {

    val context = LocalContext.current
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The search value lives here rather than in the core screen so that the clear lambda below
    // and the search input write to the same state object. It is held with remember, so it
    // survives recomposition but not recreation of the composition.
    val searchState = remember {
        mutableStateOf(
            TextFieldValue("")
        )
    }

    // The locale is read here only to serve as a remember key, so names are rebuilt when the
    // locale or the code list changes. The mapping calls userLocale() again instead of using this
    // value. Sorting uses plain String order, which is case-sensitive and by character code, so a
    // name starting with "Å" sorts after every name starting with A–Z.
    val locale = viewModel.userLocale()
    val countriesModel by remember(countries, locale) {
        derivedStateOf {
            countries
                .map { Country(it, it.getCountryName(context, viewModel.userLocale())) }
                .sortedBy { it.name }
        }
    }

    // dragHandle = {} replaces the default handle with nothing, and the container is forced to
    // white behind the screen's own surface colour.
    ModalBottomSheet(
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        onDismissRequest = { onDismiss() },
        containerColor = Color.White,
        dragHandle = {}
    ) {

        // The focus manager is read inside the sheet content, so clearFocus runs in the
        // composition that hosts the search field.
        val focusManager = LocalFocusManager.current

        // Clearing resets the text to an empty TextFieldValue and drops focus, which lets the
        // keyboard close along with the query.
        MultipleCountriesCoreScreen(
            onCloseClick = {
                navController.navigateUp()
            },
            onClearClick = {
                searchState.value = TextFieldValue("")
                focusManager.clearFocus()
            },
            benefitCodeName = benefitCodeName,
            countries = countriesModel,
            searchState = searchState
        )
    }
}

/**
 * Renders the list for a given set of already-named countries and filters it by the shared search
 * text. It keeps no state of its own besides a focus requester, so callers decide how close and
 * clear behave.
 */
@Composable
internal fun MultipleCountriesCoreScreen(
    onCloseClick: () -> Unit,
    onClearClick: () -> Unit,
    benefitCodeName: String,
    countries: List<Country>,
    searchState: MutableState<TextFieldValue>
) {
    // Attached to the search input only when that input is shown; nothing in this function ever
    // requests focus with it.
    val searchFocusRequester = remember { FocusRequester() }
    // Recomputed when the query text or the list changes. A blank query, including one of only
    // spaces, returns the full list; otherwise findCountry decides per country name whether it
    // matches the query.
    val filteredCountries by remember(searchState.value.text, countries) {
        derivedStateOf {
            if (searchState.value.text.isBlank()) {
                countries
            } else {
                countries.filter {
                    findCountry(it.name, searchState.value.text)
                }
            }
        }
    }

    // The outer column fills the height so that the list or the empty view below the header takes
    // the remaining space.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(Design.Colors.Surface.Regular.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.background(Design.Colors.Surface.Regular.color),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BratevoToolbar(
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(
                    onClick = onCloseClick
                )
            )
            BratevoTitle(title = stringResource(R.string.ui2_multiple_countries_title))
            // The count in the subtitle is the size of the full list, not of the filtered one, so
            // it stays fixed while the user types.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Design.Spacing.L.dp),
                text = stringResource(R.string.ui2_multiple_countries_subtitle, benefitCodeName, countries.size),
                style = Design.StyleBuilder()
                    .size16()
                    .heightRegular()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )
            // The search field is only offered for long lists
            if (countries.size > 24) {
                // The threshold is strict: a list of exactly 24 countries shows no search field,
                // while 25 shows it.
                Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
                val searchPlaceholder = stringResource(R.string.ui2_destinations_search_placeholder_text)
                // onQueryChange stores the whole TextFieldValue, so cursor and selection are kept
                // along with the text.
                BratevoSearchInput(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = Design.Spacing.L.dp, end = Design.Spacing.L.dp)
                        .height(40.dp)
                        .focusRequester(searchFocusRequester),
                    textFieldValue = searchState,
                    placeholderText = searchPlaceholder,
                    onQueryChange = {
                        searchState.value = it
                    },
                    onClearClick = onClearClick
                )
            }
            // Spacing under the header is always added, whether or not the search field is shown.
            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
        }
        // An empty filtered list shows EmptySearchResultView with the current query. This also
        // happens when the input list itself is empty and the query is blank, in which case the
        // view receives an empty string.
        if (filteredCountries.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(Design.Colors.Surface.Regular.color),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Rows are created only for the filtered list, and each row shows the
                // already-localised name as plain text.
                itemsIndexed(filteredCountries) { index, country ->
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Design.Spacing.L.dp, vertical = Design.Spacing.S.dp),
                        text = country.name
                    )
                    // Dividers go only between rows. For three countries lastIndex is 2, so
                    // dividers follow rows 0 and 1 and none follows the last row.
                    if (index < filteredCountries.lastIndex) {
                        HorizontalDivider()
                    }
                }
            }
        } else {
            EmptySearchResultView(
                searchQuery = searchState.value.text
            )
        }
    }


}

/**
 * Three countries stay under the 25-country threshold, so this preview shows the header and list
 * without a search field.
 */
@Preview
@Composable
private fun Preview() {
    // Supplies Locale.US through LocalLocale to any composable below that reads it.
    CompositionLocalProvider(
        LocalLocale provides Locale.US
    ) {
        BratevoPreview {
            MultipleCountriesCoreScreen(
                onCloseClick = {},
                onClearClick = {},
                benefitCodeName = "SURF10",
                countries = Data.getShortListCountry(),
                searchState = remember { mutableStateOf(TextFieldValue("")) }
            )
        }
    }
}


/**
 * The long list has 66 entries, which is above the threshold, so the search field appears. Its
 * order is kept as given, since the core screen does not sort.
 */
@Preview
@Composable
private fun SearchBarEnabledPreview() {
    CompositionLocalProvider(
        LocalLocale provides Locale.US
    ) {
        BratevoPreview {
            MultipleCountriesCoreScreen(
                onCloseClick = {},
                onClearClick = {},
                benefitCodeName = "SURF10",
                countries = Data.getCountryList(),
                searchState = remember { mutableStateOf(TextFieldValue("")) }
            )
        }
    }
}

/**
 * An empty list gives a subtitle count of 0 and goes straight to the empty-result view with a
 * blank query.
 */
@Preview
@Composable
private fun EmptyPreview() {
    CompositionLocalProvider(
        LocalLocale provides Locale.US
    ) {
        BratevoPreview {
            MultipleCountriesCoreScreen(
                onCloseClick = {},
                onClearClick = {},
                benefitCodeName = "SURF10",
                countries = emptyList(),
                searchState = remember { mutableStateOf(TextFieldValue("")) }
            )
        }
    }
}

/**
 * Fixed Country data used only by the previews in this file.
 */
private object Data {
    /**
     * Three entries, below the search threshold.
     */
    fun getShortListCountry(): List<Country> {
        return listOf(
            Country(
                isoAlpha2Code = "FI",
                name = "Finland"
            ),
            Country(
                isoAlpha2Code = "RO",
                name = "Romania"
            ),
            Country(
                isoAlpha2Code = "US",
                name = "United States of America"
            )
        )
    }

    /**
     * Entries are in code order from AD to ER rather than name order.
     */
    fun getCountryList(): List<Country> {
        return listOf(
            Country(isoAlpha2Code = "AD", name = "Andorra"),
            Country(isoAlpha2Code = "AE", name = "United Arab Emirates"),
            Country(isoAlpha2Code = "AF", name = "Afghanistan"),
            Country(isoAlpha2Code = "AG", name = "Antigua and Barbuda"),
            Country(isoAlpha2Code = "AI", name = "Anguilla"),
            Country(isoAlpha2Code = "AL", name = "Albania"),
            Country(isoAlpha2Code = "AM", name = "Armenia"),
            Country(isoAlpha2Code = "AO", name = "Angola"),
            Country(isoAlpha2Code = "AQ", name = "Antarctica"),
            Country(isoAlpha2Code = "AR", name = "Argentina"),
            Country(isoAlpha2Code = "AS", name = "American Samoa"),
            Country(isoAlpha2Code = "AT", name = "Austria"),
            Country(isoAlpha2Code = "AU", name = "Australia"),
            Country(isoAlpha2Code = "AW", name = "Aruba"),
            Country(isoAlpha2Code = "AX", name = "Åland Islands"),
            Country(isoAlpha2Code = "AZ", name = "Azerbaijan"),
            Country(isoAlpha2Code = "BA", name = "Bosnia and Herzegovina"),
            Country(isoAlpha2Code = "BB", name = "Barbados"),
            Country(isoAlpha2Code = "BD", name = "Bangladesh"),
            Country(isoAlpha2Code = "BE", name = "Belgium"),
            Country(isoAlpha2Code = "BF", name = "Burkina Faso"),
            Country(isoAlpha2Code = "BG", name = "Bulgaria"),
            Country(isoAlpha2Code = "BH", name = "Bahrain"),
            Country(isoAlpha2Code = "BI", name = "Burundi"),
            Country(isoAlpha2Code = "BJ", name = "Benin"),
            Country(isoAlpha2Code = "BL", name = "Saint Barthélemy"),
            Country(isoAlpha2Code = "BM", name = "Bermuda"),
            Country(isoAlpha2Code = "BN", name = "Brunei Darussalam"),
            Country(isoAlpha2Code = "BO", name = "Bolivia"),
            Country(isoAlpha2Code = "BQ", name = "Bonaire, Sint Eustatius and Saba"),
            Country(isoAlpha2Code = "BR", name = "Brazil"),
            Country(isoAlpha2Code = "BS", name = "Bahamas"),
            Country(isoAlpha2Code = "BT", name = "Bhutan"),
            Country(isoAlpha2Code = "BV", name = "Bouvet Island"),
            Country(isoAlpha2Code = "BW", name = "Botswana"),
            Country(isoAlpha2Code = "BY", name = "Belarus"),
            Country(isoAlpha2Code = "BZ", name = "Belize"),
            Country(isoAlpha2Code = "CA", name = "Canada"),
            Country(isoAlpha2Code = "CC", name = "Cocos (Keeling) Islands"),
            Country(isoAlpha2Code = "CF", name = "Central African Republic"),
            Country(isoAlpha2Code = "CG", name = "Congo"),
            Country(isoAlpha2Code = "CH", name = "Switzerland"),
            Country(isoAlpha2Code = "CI", name = "Côte d'Ivoire"),
            Country(isoAlpha2Code = "CK", name = "Cook Islands"),
            Country(isoAlpha2Code = "CL", name = "Chile"),
            Country(isoAlpha2Code = "CM", name = "Cameroon"),
            Country(isoAlpha2Code = "CN", name = "China"),
            Country(isoAlpha2Code = "CO", name = "Colombia"),
            Country(isoAlpha2Code = "CR", name = "Costa Rica"),
            Country(isoAlpha2Code = "CU", name = "Cuba"),
            Country(isoAlpha2Code = "CV", name = "Cabo Verde"),
            Country(isoAlpha2Code = "CW", name = "Curaçao"),
            Country(isoAlpha2Code = "CX", name = "Christmas Island"),
            Country(isoAlpha2Code = "CY", name = "Cyprus"),
            Country(isoAlpha2Code = "CZ", name = "Czechia"),
            Country(isoAlpha2Code = "DE", name = "Germany"),
            Country(isoAlpha2Code = "DJ", name = "Djibouti"),
            Country(isoAlpha2Code = "DK", name = "Denmark"),
            Country(isoAlpha2Code = "DM", name = "Dominica"),
            Country(isoAlpha2Code = "DO", name = "Dominican Republic"),
            Country(isoAlpha2Code = "DZ", name = "Algeria"),
            Country(isoAlpha2Code = "EC", name = "Ecuador"),
            Country(isoAlpha2Code = "EE", name = "Estonia"),
            Country(isoAlpha2Code = "EG", name = "Egypt"),
            Country(isoAlpha2Code = "EH", name = "Western Sahara"),
            Country(isoAlpha2Code = "ER", name = "Eritrea")
        )
    }
}
