/*
 * Shows a modal blocked-region dialog for a given country code. A rounded white card holds the app
 * logo, a bold title and a message with the country's display name filled in. Nothing is held as
 * state, so the dialog stays up for as long as the caller keeps it in composition. The preview
 * supplies Locale.US through LocalLocale and renders the dialog with the code "US".
 */
package com.bratevo.bratevo.presentation.landing.blocked_region

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

/**
 * The country code is never shown raw. It is passed through getCountryName, and that name is the
 * only argument given to the message resource. There are no callbacks, so the caller decides
 * visibility by whether this is composed at all.
 */
@Composable
fun CountryBlockedRegionDialog(countryCode: String) {
    // The user cannot dismiss this dialog.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // The Box draws the white rounded background that forms the visible card around the
        // content.
        Box(
            modifier = Modifier
                .background(
                    color = Design.Colors.Naturals.White.color,
                    shape = RoundedCornerShape(Design.Radius.Large.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The top padding uses the XL spacing, while the start, end and bottom use L.
            Column(
                modifier = Modifier
                    .padding(
                        start = Design.Spacing.L.dp,
                        end = Design.Spacing.L.dp,
                        top = Design.Spacing.XL.dp,
                        bottom = Design.Spacing.L.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.logo_bratevo_as_text),
                    contentDescription = stringResource(R.string.app_name)
                )

                Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

                // This inner column groups the title and message so that both stay centred under
                // the logo.
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.blocked_region_dialog_title),
                        style = Design.StyleBuilder()
                            .weightBold()
                            .heightMedium()
                            .size20()
                            .alignCenter()
                            .setColor(Design.Colors.Text.Secondary)
                            .build()
                    )

                    Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

                    // annotatedStringResource formats the message resource with the country name
                    // as its argument, so the name appears inside the translated sentence.
                    Text(
                        text = annotatedStringResource(
                            R.string.blocked_region_dialog_message,
                            countryCode.getCountryName()
                        ),
                        style = Design.StyleBuilder()
                            .weightRegular()
                            .size12()
                            .alignCenter()
                            .setColor(Design.Colors.Text.Secondary)
                            .build()
                    )
                }
            }
        }
    }
}

@Composable
private fun Preview() {
    // Provides a fixed Locale.US through LocalLocale so the preview renders with a set locale.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        CountryBlockedRegionDialog("US")
    }
}
