/*
 * Holds two composable lambdas for a lazy list: one draws the promo and referral codes title on a
 * white background, the other shows an empty-list placeholder.
 */
package com.bratevo.bratevo.presentation.profile.ui2.promo_referral_codes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.common_views.EmptyListView
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.theme.Design

object ComposableSingletons {
    /**
     * The Int parameter is not used, and the title text comes from a string resource, so it
     * follows the current configuration.
     */
    internal val lambda740230042: @Composable LazyItemScope.(Int) -> Unit = {
        BratevoTitle(
            modifier = Modifier.background(Design.Colors.Naturals.White.color),
            title = stringResource(R.string.ui2_promo_referral_codes_title)
        )
    }

    /**
     * EmptyListView is centered in a box that fills the item and has top padding of
     * Design.Spacing.L.
     */
    internal val lambda1559462551: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = Design.Spacing.L.dp),
            contentAlignment = Alignment.Center
        ) {
            EmptyListView()
        }
    }
}
