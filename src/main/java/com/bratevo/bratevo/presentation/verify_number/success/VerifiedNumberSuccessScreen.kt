/*
 * Shows the screen that follows a successful phone-number verification: a tinted check icon, a
 * title, a sentence that includes the number, a card with the number and its country name, and a
 * benefit card. The public entry point passes its callback to an internal core screen, which the
 * preview also renders with fixed sample values. The toolbar close button and the bottom done
 * button call the same callback, so both leave the screen the same way.
 */
package com.bratevo.bratevo.presentation.verify_number.success

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.presentation.purchase.success.views.BenefitInfoCardCoreView
import com.bratevo.bratevo.presentation.purchase.success.views.BottomButtonView
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

/**
 * The caller's onGoHomeClick becomes the core screen's onCloseClick, so closing and pressing done
 * both run the go-home action.
 */
@Composable
fun VerifiedNumberSuccessScreen(
    phoneNumber: String,
    countryCode: String,
    onGoHomeClick: () -> Unit
) {
    VerifiedNumberSuccessScreenCoreScreen(
        onCloseClick = onGoHomeClick,
        phoneNumber = phoneNumber,
        countryCode = countryCode
    )
}

/**
 * Provides Locale.US through LocalLocale so that locale-aware children have a fixed locale when
 * the screen is rendered outside the app. The named first argument sits in its own position, so
 * "5551234567" binds to phoneNumber and "US" binds to countryCode.
 */
@Composable
private fun Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        VerifiedNumberSuccessScreenCoreScreen(onCloseClick = {}, "5551234567", "US")
    }
}

@Composable
internal fun VerifiedNumberSuccessScreenCoreScreen(
    onCloseClick: () -> Unit,
    phoneNumber: String,
    countryCode: String
) {
    // One background color is shared by the toolbar and the Scaffold container, so the top bar
    // blends into the content area.
    val contentBackgroundColor = Design.Colors.Surface.Contrast.Light
    // The content lambda receives paddingValues for the top and bottom bars. Applying them before
    // verticalScroll keeps the scrolling content from being drawn under the toolbar or the done
    // button.
    Scaffold(
        topBar = {
            BratevoToolbar(
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(
                    onCloseClick
                ),
                backgroundColor = contentBackgroundColor
            )
        },
        bottomBar = {
            BottomButtonView(
                onCloseClick,
                buttonTitle = stringResource(R.string.general_done)
            )
        },
        containerColor = contentBackgroundColor.color
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            // The icon has a null contentDescription, so accessibility services treat it as
            // decoration. It is tinted with the success color whatever colors the drawable itself
            // holds.
            Image(
                painter = painterResource(R.drawable.check_circle_v3),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Design.Spacing.M.dp)
                    .size(Design.IconSize.X2Large.dp),
                colorFilter = ColorFilter.tint(Design.Colors.Icon.Semantics.Success.color)
            )
            Spacer(Modifier.size(Design.Spacing.M.dp))
            BratevoTitle(title = stringResource(R.string.verify_number_success_screen_title))
            SubTitleView(phoneNumber)
            Spacer(Modifier.size(Design.Spacing.M.dp))
            // VerifiedNumberInfoView emits several siblings without its own outer container, so
            // its spacer and benefit card are stacked directly in this scrolling Column.
            VerifiedNumberInfoView(phoneNumber, countryCode)
        }
    }
}

/**
 * Draws a rounded card with the product icon, a caption, a divider, and a row holding the number
 * and its country. It then emits a spacer and a benefit card as separate siblings, so it relies on
 * the caller's Column to stack them vertically.
 */
@Composable
fun VerifiedNumberInfoView(phoneNumber: String, countryCode: String) {
    // The order of modifiers matters here. The first horizontal padding keeps the card away from
    // the screen edges, the background fills only the area inside that margin, and the second
    // padding insets the text from the card's border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp)
            .background(
                color = Design.Colors.Surface.Regular.color,
                shape = RoundedCornerShape(Design.Radius.Large.dp)
            )
            .padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.SM.dp
            )
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp)
        ) {
            ProductIcon(
                type = ProductIconType.VerifiedNumber.Solid,
                size = Design.IconSize.Regular
            )
            Column {
                Text(
                    text = stringResource(R.string.verify_number_success_screen_subtitle),
                    style = Design.StyleBuilder()
                        .size14()
                        .heightSmall()
                        .setColor(Design.Colors.Text.Primary)
                        .weightMedium()
                        .build()
                )
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = Design.Spacing.S.dp),
                    color = Design.Colors.Stroke.Gray.Light.color
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the phone number all the width the country name does not
                    // use, which pushes the country name to the end of the row. A long number
                    // wraps instead of squeezing the country name.
                    Text(
                        text = phoneNumber,
                        modifier = Modifier.weight(1f),
                        style = Design.StyleBuilder()
                            .size14()
                            .heightSmall()
                            .setColor(Design.Colors.Text.Secondary)
                            .weightBold()
                            .build()
                    )
                    // The raw code is shown through getCountryName. In the preview this is applied
                    // to "US".
                    Text(
                        text = countryCode.getCountryName(),
                        style = Design.StyleBuilder()
                            .size14()
                            .heightSmall()
                            .setColor(Design.Colors.Text.Tertiary)
                            .weightMedium()
                            .build()
                    )
                }
            }
        }
    }
    // Separates the number card from the benefit card by the same M spacing that is used between
    // sections elsewhere on this screen.
    Spacer(Modifier.height(Design.Spacing.M.dp))
    BenefitInfoCardCoreView(
        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
        message = stringResource(R.string.verify_number_success_screen_bottom_info),
        imageResource = R.drawable.verified_number_success
    )
}

/**
 * Builds the subtitle from a formatted string resource, with the phone number substituted in
 * through annotatedStringResource. The result is annotated text rather than a plain string, and it
 * is given the same horizontal inset as the cards below it.
 */
@Composable
private fun SubTitleView(phoneNumber: String) {
    Row(
        modifier = Modifier
            .padding(horizontal = Design.Spacing.M.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = annotatedStringResource(
                R.string.verify_number_success_screen_description,
                phoneNumber
            ),
            style = Design.StyleBuilder()
                .size20()
                .heightMedium()
                .setColor(Design.Colors.Text.Tertiary)
                .weightRegular()
                .build()
        )
    }
}
