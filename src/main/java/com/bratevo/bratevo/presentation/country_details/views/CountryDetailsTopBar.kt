/*
 * Draws the header of the country details screen: a toolbar with an empty title and a back button,
 * with CountryWithIconView for the given countryCode drawn over the toolbar's bottom centre. The
 * composable does not handle navigation itself. A back press is sent to the caller as
 * CountryDetailsIntent.OnBackClick through onIntent, and the screen's intent handling decides what
 * it does.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.common.CountryWithIconView
import com.bratevo.bratevo.presentation.country_details.CountryDetailsIntent
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun CountryDetailsTopBar(
    countryCode: String,
    onIntent: (CountryDetailsIntent) -> Unit
) {
    Column {
        // Box draws its children in order, so the country view sits on top of the toolbar rather
        // than below it, and align only works inside this Box.
        Box {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(""),
                backgroundColor = Design.Colors.Surface.Regular,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton { onIntent(CountryDetailsIntent.OnBackClick) },
            )
            // The 20 dp bottom padding lifts the view off the toolbar's lower edge.
            CountryWithIconView(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 20.dp),
                countryCode = countryCode,
                textStyle = Design.StyleBuilder()
                    .size16()
                    .heightRegular()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary),
            )
        }
    }
}

@Preview
@Composable
private fun CountryDetailsTopBarPreview() {
    BratevoPreview {
        // The preview passes a fixed country code and a no-op intent handler.
        CountryDetailsTopBar(countryCode = "US", onIntent = {})
    }
}
