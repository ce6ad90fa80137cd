/*
 * Builds the call tab of the plan detail screen as one top-aligned column: two title and
 * description text blocks read from string resources, each preceded by a medium spacer, followed
 * by a tappable action card with a call icon. The card hands taps straight to the caller's
 * callback, so the tab keeps no state of its own. A preview variant renders it under a fixed
 * locale with a no-op callback.
 */
package com.bratevo.bratevo.presentation.payg_plan_detail.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.ui.component.BratevoActionCard
import com.bratevo.bratevo.ui.component.TitleDescriptionView
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

/**
 * The only input is the click callback, so the text content cannot be changed by callers and must
 * be edited here through the resource IDs.
 */
@Composable
fun CallTab(
    onSeeAllRatesClick: () -> Unit,
) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Modifier.size sets both width and height to the M spacing, but only the height matters
        // in a vertical column.
        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

        TitleDescriptionView(
            titleRes = R.string.payg_plan_detail_screen_info_esim_title,
            descriptionRes = R.string.payg_plan_detail_screen_info_call_tab_esim_description,
        )

        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

        TitleDescriptionView(
            titleRes = R.string.payg_plan_detail_screen_info_making_calls_title,
            descriptionRes = R.string.payg_plan_detail_screen_info_making_calls_description,
        )

        // fillMaxWidth comes before padding, so the card spans the full column width and the M
        // padding insets it on every side; this padding is also the only gap above the card, since
        // no spacer precedes it.
        BratevoActionCard(
            modifier = Modifier.fillMaxWidth().padding(Design.Spacing.M.dp),
            onClick = onSeeAllRatesClick,
            title = stringResource(R.string.add_credits_see_all_rates_button),
            leftIconConfiguration = BratevoActionCard.LeftIconConfiguration.WithContent {
                // A null content description makes accessibility services skip the icon, leaving
                // the card's title text to describe the action.
                Icon(
                    imageVector = Icons.Default.Call,
                    contentDescription = null,
                )
            },
            backgroundColor = Design.Colors.Surface.Contrast.Light,
        )
    }

}

@Composable
fun CallTabPreview() {
    // Fixed locale so the preview renders consistently
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // The empty lambda means taps on the preview card do nothing.
        CallTab(onSeeAllRatesClick = {})
    }
}
