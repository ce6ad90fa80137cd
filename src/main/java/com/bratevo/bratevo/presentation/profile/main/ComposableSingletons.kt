/*
 * Holds composable lambdas as properties of nested objects, so each lambda is created once and the
 * same instance is passed on every recomposition. Three of them take a ColumnScope receiver, so
 * they can only be invoked inside a Column-scoped slot; the last takes no receiver. The first
 * draws the profile screen from a fixed ProfileScreenState, with an intent handler that ignores
 * every intent. The next two draw an icon-and-title block, and the last draws the toolbar with its
 * default arguments.
 */
package com.bratevo.bratevo.presentation.profile.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * Composable lambdas shared by the profile screen.
 */
@Suppress("ClassName")
object ComposableSingletons {

    object ProfileScreenKt {
        /**
         * The state values are literals, so this screen always shows a balance of 14.53, whatever
         * the real account holds.
         */
        @Suppress("VariableNaming", "ObjectPropertyName", "PropertyName")
        internal val `lambda$-31893226`: @Composable ColumnScope.() -> Unit = {
            ProfileCoreScreen(
                uiState = ProfileScreenState(
                    firstName = "John",
                    lastName = "Doe",
                    userBalance = Dollar(amount = 14.53),
                    selectedLanguage = "English",
                    appVersionName = "2.0.10"
                ),
                onIntent = {}
            )
        }

        /**
         * Draws a padded column with the flat plan icon above the product-plan title in bold
         * size-16 primary text; the next lambda repeats this layout with the number icon and text.
         */
        internal val `lambda$372422578`: @Composable ColumnScope.() -> Unit = {
            Column(
                modifier = Modifier.padding(Design.Spacing.M.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ProductIcon(type = ProductIconType.Plan.Flat, size = Design.IconSize.XLarge)
                Text(
                    stringResource(id = R.string.product_plan),
                    style = Design.StyleBuilder().size16().weightBold()
                        .setColor(Design.Colors.Text.Primary).build()
                )
            }
        }

        internal val `lambda$-845427310`: @Composable ColumnScope.() -> Unit = {
            Column(
                modifier = Modifier.padding(Design.Spacing.M.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ProductIcon(type = ProductIconType.Number.Flat, size = Design.IconSize.XLarge)
                Text(
                    stringResource(id = R.string.product_number),
                    style = Design.StyleBuilder().size16().weightBold()
                        .setColor(Design.Colors.Text.Primary).build()
                )
            }
        }

        /**
         * Unlike the other lambdas, this one has no ColumnScope receiver, so it can be placed in
         * any composable context.
         */
        internal val `lambda$296429503`: @Composable () -> Unit = {
            BratevoToolbar()
        }
    }
}
