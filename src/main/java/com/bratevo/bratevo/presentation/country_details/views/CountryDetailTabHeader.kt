/*
 * Draws up to three independent header sections for a country detail tab and turns taps into
 * CountryDetailsIntent values passed to the caller's onIntent. The banner shows only when a model
 * is supplied, the eSIM upgrade view only for BICS customers, and the in-app-calls notice only
 * when data is known to be unavailable.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.domain.model.content_engine.CTAModel
import com.bratevo.bratevo.domain.model.content_engine.DestinationSpecificBannerModel
import com.bratevo.bratevo.presentation.country_details.CountryDetailsIntent
import com.bratevo.bratevo.ui.preview.BratevoPreview

@Composable
fun CountryDetailTabHeader(
    bannerModel: DestinationSpecificBannerModel?,
    customerType: CustomerType,
    isDataAvailable: Boolean?,
    onIntent: (CountryDetailsIntent) -> Unit
) {
    // Banner
    bannerModel?.let { model ->
        GenericBannerView(banner = model) {
            // Sends back the same model that was rendered, so the handler can tell which banner
            // was tapped.
            onIntent(CountryDetailsIntent.OnBannerClick(model))
        }
    }

    // Upgrade eSIM (IF BICS)
    if (customerType == CustomerType.BICS) {
        UpgradeYourESIMView {
            onIntent(CountryDetailsIntent.OnUpgradeESIMClick)
        }
    }

    // In-App Calls Only (only if data is known to be unavailable)
    when (isDataAvailable) {
        // Only an explicit false shows the notice; both true and null (unknown) fall to the empty
        // branch.
        false -> {
            InAppCallsOnlyView()
        }
        else -> {} // no need to show any view
    }
}

@Preview
@Composable
private fun CountryDetailsTabHeaderPreview() {
    BratevoPreview {
        // The preview uses BICS and false, so all three sections render together.
        CountryDetailTabHeader(
            bannerModel = DestinationSpecificBannerModel(
                url = "https://assets.example/app/framework_assets/plug-icon.png",
                countryCode = "DE",
                ctaModel = CTAModel(type = "", value = "app://destination-screen/GermanyGerman", buttonNameId = "")
            ),
            customerType = CustomerType.BICS,
            isDataAvailable = false,
            onIntent = {}
        )
    }
}
