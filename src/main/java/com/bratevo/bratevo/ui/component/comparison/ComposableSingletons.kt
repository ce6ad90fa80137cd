/*
 * Holds ready-made composable lambdas for the table's cells. Each is a val set once when its
 * object is first used, so every read returns the same lambda instance.
 */
package com.bratevo.bratevo.ui.component.comparison

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.theme.Design

internal object ComposableSingletons {
    // Shared composable lambdas for the cells of the ways-to-message comparison table.
    internal object ComparisonTableWaysToMessageViewKt {
        /**
         * Renders the solid verified-number product icon at the large icon size.
         */
        internal val lambda_verifiedNumberSolidIcon: @Composable () -> Unit = {
            ProductIcon(
                type = ProductIconType.VerifiedNumber.Solid,
                size = Design.IconSize.Large,
            )
        }

        /**
         * Renders the outline number icon at the same large size, so it lines up with the solid
         * icon above.
         */
        internal val lambda_numberOutlineIcon: @Composable () -> Unit = {
            ProductIcon(
                type = ProductIconType.Number.Outline,
                size = Design.IconSize.Large,
            )
        }

        /**
         * The seven numbered check-icon properties share one body, but each is its own instance.
         * Changing one affects only the code that reads that property.
         */
        internal val lambda_checkIcon1: @Composable () -> Unit = {
            LocalCheckIcon()
        }

        internal val lambda_checkIcon2: @Composable () -> Unit = {
            LocalCheckIcon()
        }

        /**
         * Renders a small cross in the primary icon colour. A null contentDescription makes
         * accessibility services treat it as decoration.
         */
        internal val lambda_closeIcon: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.x_close),
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Small.dp),
                tint = Design.Colors.Icon.Primary.color,
            )
        }

        internal val lambda_checkIcon3: @Composable () -> Unit = {
            LocalCheckIcon()
        }

        internal val lambda_checkIcon4: @Composable () -> Unit = {
            LocalCheckIcon()
        }

        internal val lambda_checkIcon5: @Composable () -> Unit = {
            LocalCheckIcon()
        }

        internal val lambda_checkIcon6: @Composable () -> Unit = {
            LocalCheckIcon()
        }

        /**
         * Last of the identical check-icon lambdas.
         */
        internal val lambda_checkIcon7: @Composable () -> Unit = {
            LocalCheckIcon()
        }
    }
}
