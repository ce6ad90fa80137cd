/*
 * Holds ready-made composable lambdas as fields of one object: an empty one, a lazy-list header
 * showing a bold secondary-colour subtitle, and a sample country-details sheet. The sample builds
 * fixed call-rate and cellular-data models and passes them to CountryDetailsUI2CoreBottomSheet
 * together with its own remembered search and tab state. Because that state is created inside the
 * lambda with remember, it survives recompositions of that lambda and is handed to the sheet as
 * state holders, not plain values.
 */
package com.bratevo.bratevo.presentation.common_views.country_details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.theme.Design

/**
 * Kotlin initializes an object's properties once, on first access, so each lambda field is one
 * shared instance reused by every caller.
 */
object `ComposableSingletons$CountryDetailsUI2BottomSheetKt` {

    /**
     * The body is empty, so invoking this lambda emits no UI at all.
     */
    internal val `lambda$1722043456`: @Composable () -> Unit = {
    }

    /**
     * The LazyItemScope receiver means it can only run as the content of a lazy list item; the
     * large spacer above and small one below separate the subtitle from neighbouring items.
     */
    internal val `lambda$1835278169`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Design.Spacing.L.dp))
        Text(
            text = stringResource(R.string.ui2_country_details_bottom_sheet_tab2_sub_title2),
            style = Design.StyleBuilder()
                .weightBold()
                .heightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .size14()
                .build()
        )
        Spacer(Modifier.height(Design.Spacing.S.dp))
    }

    // Sample content for the core bottom sheet
    internal val `lambda$1218353466`: @Composable () -> Unit = {
        val searchQuery = remember {
            // TextFieldValue("") starts with empty text and the cursor at position 0; remember
            // keeps the same state object, so typed text is not reset when the lambda recomposes.
            mutableStateOf(
                TextFieldValue("")
            )
        }
        val selectedTabIndex = remember {
            // Index 0 makes the first tab selected on first composition; the int-specialized state
            // holds a plain Int.
            mutableIntStateOf(0)
        }

        val sameCountryCallRates = listOf(
            CountryDetailsCallUIModel(
                countryCode = "tr",
                destination = "TR Turkcell",
                rate = Dollar(2.45)
            )
        )

        val otherCountriesCallRates = listOf(
            CountryDetailsCallUIModel(
                countryCode = "kk",
                destination = "KK Vodafone",
                rate = Dollar(2.45)
            )
        )

        val networkUiModel = CountryDetailsCellularDataUIModel(
            network = DestinationModel.Detail.NetworkModel(
                networks = listOf(
                    DestinationModel.Detail.NetworkModel.Network(
                        name = "Vodafone",
                        capabilities = listOf(
                            "4G",
                            "5G"
                        ),
                    ),
                ),
                tether = true,
                throttleAfter = 0
            )
        )

        CountryDetailsUI2CoreBottomSheet(
            isRegion = false,
            isDataAvailable = true,
            searchQuery = searchQuery,
            sameCountryCallRate = sameCountryCallRates,
            otherCountriesCallRates = otherCountriesCallRates,
            cellularDataModel = networkUiModel,
            cellularDataModelsOfRegion = listOf(),
            countryCode = "tr",
            selectedTabIndex = selectedTabIndex,
            onDismiss = {},
            onClearClick = {}
        )
    }
}
