/*
 * Lays out a fixed comparison between a plan and pay-as-you-go by passing constant strings and
 * icons into ComparisonItemWithContent rows and one ComparisonItemWithBigPart row. Each row gets
 * its first column from the contentFirst lambda and its second column from the trailing lambda, so
 * swapping those two lambdas swaps the columns. The private CellText helper applies one shared
 * text style to every text cell. CloseIcon is internal so that the ways-to-message table can reuse
 * it.
 */
package com.bratevo.bratevo.ui.component.comparison

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.theme.Design

/**
 * This is a fixed five-row comparison table of a plan and pay-as-you-go followed by a separate
 * installation row: product icons, checks, an X and text cells, so nothing here depends on input.
 */
@Composable
fun ComparisonTableView(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes only on this outer column; the rows below get no modifier from
    // here.
    Column(
        modifier = modifier,
    ) {
        // Only the header row passes false for the title divider. This row and the expiration row
        // also pass false for both column dividers, while the three middle rows keep the defaults.
        ComparisonItemWithContent(
            title = stringResource(id = R.string.comparison_table_what_s_included),
            isTopRounded = true,
            isTitleDividerVisible = false,
            isFirstDividerVisible = false,
            isSecondDividerVisible = false,
            contentFirst = {
                ProductIcon(type = ProductIconType.Plan.Solid, size = Design.IconSize.Large)
            },
        ) {
            ProductIcon(type = ProductIconType.PayAsYouGo.Outline, size = Design.IconSize.Large)
        }
        // The data row is the only row in this table where both columns show the same mark.
        ComparisonItemWithContent(
            title = stringResource(id = R.string.comparison_table_data),
            contentFirst = {
                CheckIcon()
            },
        ) {
            CheckIcon()
        }
        ComparisonItemWithContent(
            title = stringResource(id = R.string.comparison_table_call),
            contentFirst = {
                CloseIcon()
            },
        ) {
            CheckIcon()
        }
        // Centring is set per cell. Here the first column's text is centred and the second's is
        // not, and the expiration row below does the opposite.
        ComparisonItemWithContent(
            title = stringResource(id = R.string.comparison_table_validity),
            contentFirst = {
                CellText(stringResource(id = R.string.comparison_table_country_region), isCentered = true)
            },
        ) {
            CellText(stringResource(id = R.string.comparison_table_global))
        }
        // Only this row passes isBottomRounded, matching isTopRounded on the header, so the two
        // rounding flags bracket the five rows.
        ComparisonItemWithContent(
            title = stringResource(id = R.string.comparison_table_expiration),
            isBottomRounded = true,
            isFirstDividerVisible = false,
            isSecondDividerVisible = false,
            contentFirst = {
                CellText(stringResource(id = R.string.comparison_table_30_days))
            },
        ) {
            CellText(stringResource(id = R.string.comparison_table_no_expiration), isCentered = true)
        }

        // The spacer of size S separates the five-row block from the installation row, which is
        // outside the rounded group.
        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

        // This row takes one content lambda instead of contentFirst plus a trailing lambda, so it
        // has a single centred text cell.
        ComparisonItemWithBigPart(
            title = stringResource(id = R.string.comparison_table_esim_installation),
        ) {
            CellText(stringResource(id = R.string.comparison_table_single_global_esim), isCentered = true)
        }
    }
}

/**
 * A null contentDescription keeps this icon out of accessibility announcements. It is Small, while
 * the product icons are Large.
 */
@Composable
internal fun CloseIcon() {
    Icon(
        painter = painterResource(R.drawable.x_close),
        contentDescription = null,
        modifier = Modifier.size(Design.IconSize.Small.dp),
        tint = Design.Colors.Icon.Primary.color
    )
}

/**
 * A text cell; centred cells are the ones whose strings may wrap onto several lines.
 */
@Composable
private fun CellText(text: String, isCentered: Boolean = false) {
    // The chain sets size, weight and colour for every cell. Alignment is the only step that
    // depends on isCentered, and build() runs last on whichever builder results.
    val style = Design.StyleBuilder()
        .size12()
        .weightRegular()
        .setColor(Design.Colors.Text.Primary)
    Text(
        text = text,
        modifier = Modifier,
        style = (if (isCentered) style.alignCenter() else style).build()
    )
}

/**
 * Shows the table on the Surface.Regular colour, the same background the ways-to-message preview
 * uses.
 */
@Preview
@Composable
private fun Preview() {
    ComparisonTableView(
        modifier = Modifier
            .background(Design.Colors.Surface.Regular.color)
    )
}
