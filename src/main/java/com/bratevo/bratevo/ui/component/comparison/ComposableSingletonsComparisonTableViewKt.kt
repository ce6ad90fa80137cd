/*
 * Holds ready-made composable lambdas for the plan comparison table: two large product icons,
 * check marks, a close mark and short localized captions. Each lambda is stored once as a field,
 * so the table can pass the same instance into a slot on every recomposition instead of building a
 * new one. The text lambdas share one style chain (size 12, regular weight, primary text color).
 * They differ only in their string resource and in whether they center their text. No state is
 * shared and no call order is needed.
 */
package com.bratevo.bratevo.ui.component.comparison

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.theme.Design

/**
 * As a Kotlin object, this is created on first access, and every field keeps that one lambda
 * instance for the life of the process.
 */
object ComposableSingletonsComparisonTableViewKt {

    internal val planSolidProductIcon: @Composable () -> Unit = {
        ProductIcon(type = ProductIconType.Plan.Solid, size = Design.IconSize.Large)
    }

    internal val payAsYouGoOutlineProductIcon: @Composable () -> Unit = {
        ProductIcon(type = ProductIconType.PayAsYouGo.Outline, size = Design.IconSize.Large)
    }

    internal val checkIcon: @Composable () -> Unit = {
        CheckIcon()
    }

    /**
     * Shows the same content as checkIcon, kept as its own field.
     */
    internal val checkIconAlt: @Composable () -> Unit = {
        CheckIcon()
    }

    /**
     * A null contentDescription leaves the icon with no spoken label, so accessibility services
     * treat it as decoration.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.x_close),
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.Small.dp),
            tint = Design.Colors.Icon.Primary.color
        )
    }

    internal val checkIconThird: @Composable () -> Unit = {
        CheckIcon()
    }

    /**
     * stringResource resolves during composition, so the caption follows the current locale.
     */
    internal val countryRegionText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.comparison_table_country_region),
            modifier = Modifier,
            style = Design.StyleBuilder()
                .size12()
                .weightRegular()
                .setColor(Design.Colors.Text.Primary)
                .alignCenter()
                .build()
        )
    }

    /**
     * This caption and thirtyDaysText leave out alignCenter and keep the default text alignment.
     */
    internal val globalText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.comparison_table_global),
            modifier = Modifier,
            style = Design.StyleBuilder()
                .size12()
                .weightRegular()
                .setColor(Design.Colors.Text.Primary)
                .build()
        )
    }

    internal val thirtyDaysText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.comparison_table_30_days),
            modifier = Modifier,
            style = Design.StyleBuilder()
                .size12()
                .weightRegular()
                .setColor(Design.Colors.Text.Primary)
                .build()
        )
    }

    internal val noExpirationText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.comparison_table_no_expiration),
            modifier = Modifier,
            style = Design.StyleBuilder()
                .size12()
                .weightRegular()
                .setColor(Design.Colors.Text.Primary)
                .alignCenter()
                .build()
        )
    }

    internal val singleGlobalEsimText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.comparison_table_single_global_esim),
            modifier = Modifier,
            style = Design.StyleBuilder()
                .size12()
                .weightRegular()
                .setColor(Design.Colors.Text.Primary)
                .alignCenter()
                .build()
        )
    }
}
