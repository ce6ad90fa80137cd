/*
 * Holds four composable lambdas. Three of them render MultipleCountriesCoreScreen with fixed
 * sample data and no-op close and clear callbacks, differing only in the country list and the
 * starting search text; the first renders nothing.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import com.bratevo.bratevo.domain.model.Country
import java.util.Locale

object ComposableSingletonsMultipleCountriesBottomSheet {
  val `lambda-1`: @Composable () -> Unit = @Composable {
  }

  val `lambda-2`: @Composable () -> Unit = @Composable {
    val coreScreenCountries = listOf(Country("tr", ""), Country("us", ""))
    // remember keeps the same search state across recompositions, so text typed into the screen is
    // not reset each time it recomposes.
    val selectedCountry = remember { mutableStateOf(TextFieldValue("")) }
    MultipleCountriesCoreScreen(onCloseClick = {  }, onClearClick = {  }, benefitCodeName =
        "SNOW24", countries = coreScreenCountries, searchState = selectedCountry)
  }

  val `lambda-3`: @Composable () -> Unit = @Composable {
    // Builds one Country for each ISO 3166 code that Locale.getISOCountries returns, giving a long
    // list to render.
    val coreScreenCountries = Locale.getISOCountries().map { isoCountryCode ->
        Country(isoCountryCode, "") }
    val selectedCountry = remember { mutableStateOf(TextFieldValue("")) }
    MultipleCountriesCoreScreen(onCloseClick = {  }, onClearClick = {  }, benefitCodeName =
        "SNOW24", countries = coreScreenCountries, searchState = selectedCountry)
  }

  val `lambda-4`: @Composable () -> Unit = @Composable {
    val coreScreenCountries = Locale.getISOCountries().map { isoCountryCode ->
        Country(isoCountryCode, "") }
    // Starts with the search text "not_found", unlike the other two lambdas, so the screen opens
    // already holding that query.
    val selectedCountry = remember { mutableStateOf(TextFieldValue("not_found")) }
    MultipleCountriesCoreScreen(onCloseClick = {  }, onClearClick = {  }, benefitCodeName =
        "SNOW24", countries = coreScreenCountries, searchState = selectedCountry)
  }
}
