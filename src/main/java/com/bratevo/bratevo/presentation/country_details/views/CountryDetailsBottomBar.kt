/*
 * Shows a login bar at the bottom of the country details screen only for users who are not logged
 * in, and forwards its two buttons to onIntent as login or create-account intents; for logged-in
 * users it draws nothing.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bratevo.bratevo.presentation.country_details.CountryDetailsIntent
import com.bratevo.bratevo.ui.preview.BratevoPreview

@Composable
fun CountryDetailsBottomBar(
    isUserLogin: Boolean,
    onIntent: (CountryDetailsIntent) -> Unit
) {
    if (!isUserLogin) {
        // The navigation bar padding keeps the buttons clear of the system navigation bar.
        BottomLoginView(
            modifier = Modifier.navigationBarsPadding(),
            onLoginClick = { onIntent(CountryDetailsIntent.OnLoginClick) },
            onCreateAccountClick = { onIntent(CountryDetailsIntent.OnCreateAccountClick) }
        )
    }
}

@Preview
@Composable
private fun CountryDetailsBottomBarPreview() {
    BratevoPreview {
        CountryDetailsBottomBar(
            isUserLogin = false,
            onIntent = {}
        )
    }
}
