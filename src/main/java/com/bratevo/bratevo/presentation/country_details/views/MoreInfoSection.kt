/*
 * Renders the "more info" part of the country details screen: a bold primary-colour title, a small
 * spacer, then one full-width action card. Tapping the card sends
 * CountryDetailsIntent.OnComparePayGClick through the caller's onIntent. The caller handles the
 * intent, and this composable keeps no state of its own.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.country_details.CountryDetailsIntent
import com.bratevo.bratevo.ui.component.BratevoActionCard
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

/**
 * The caller's modifier is applied only to the outer Column; the card always fills the width of
 * that Column.
 */
@Composable
fun MoreInfoSection(
    modifier: Modifier = Modifier,
    onIntent: (CountryDetailsIntent) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Section title
        Text(
            text = stringResource(R.string.country_details_screen_info_section_title),
            style = Design.StyleBuilder().size18().weightBold().setColor(Design.Colors.Text.Primary)
                .build()
        )

        // The spacer's height comes from Design.Spacing.S, which sets the gap between the title
        // and the card.
        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

        // Content
        val onCompareClick = remember(onIntent) {
            { onIntent(CountryDetailsIntent.OnComparePayGClick) }
        }
        // The click lambda is remembered with onIntent as its key, so the card gets the same
        // lambda instance on each recomposition until onIntent changes.
        BratevoActionCard(
            modifier = Modifier.fillMaxWidth(),
            onClick = onCompareClick,
            title = stringResource(R.string.country_details_screen_info_section_item_comparison)
        )
    }
}

/**
 * The preview passes a no-op onIntent, so tapping the card does nothing.
 */
@Composable
private fun Preview() {
    BratevoPreview {
        MoreInfoSection(
            onIntent = {}
        )
    }
}
