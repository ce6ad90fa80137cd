/*
 * Builds a second fixed comparison table, between a verified number and a number, from the same
 * ComparisonItemWithContent rows as the plan table plus explicit column colours. Two surface
 * colours are read once and passed to every row: purple for the first column and green for the
 * second. The incoming-call row reuses CloseIcon from the plan table, and the checks come from
 * LocalCheckIcon, which draws the check drawable through BratevoIcon. The last two titles join the
 * r2r string with existing titles, so they need no extra resources.
 */
package com.bratevo.bratevo.ui.component.comparison

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.theme.Design

/**
 * The verified number and number product icons head the table. The verified number has an X for
 * incoming calls and SMS; every other cell shows a check.
 */
@Composable
fun ComparisonTableWaysToMessageView(
    modifier: Modifier = Modifier,
) {
    // Held in locals so all five rows get identical colours; changing either value here recolours
    // that whole column.
    val purpleColor = Design.Colors.Surface.Purple
    val greenColor = Design.Colors.Surface.Green

    Column(
        modifier = modifier,
    ) {
        // The header row uses the same divider and rounding flags as the plan table's header, so
        // both tables share the same top-row look.
        ComparisonItemWithContent(
            title = stringResource(id = R.string.comparison_table_what_s_included),
            isTopRounded = true,
            isTitleDividerVisible = false,
            isFirstDividerVisible = false,
            isSecondDividerVisible = false,
            firstItemColor = purpleColor,
            secondItemColor = greenColor,
            contentFirst = {
                ProductIcon(
                    type = ProductIconType.VerifiedNumber.Solid,
                    size = Design.IconSize.Large,
                )
            },
        ) {
            ProductIcon(
                type = ProductIconType.Number.Outline,
                size = Design.IconSize.Large,
            )
        }
        // The middle rows leave the divider and rounding flags at their defaults and set only the
        // colours.
        ComparisonItemWithContent(
            title = stringResource(id = R.string.comparison_table_ways_to_message_outgoing_call_and_sms_title),
            firstItemColor = purpleColor,
            secondItemColor = greenColor,
            contentFirst = {
                LocalCheckIcon()
            },
        ) {
            LocalCheckIcon()
        }
        // This is the only row where the two columns differ: CloseIcon in the first column and a
        // check in the second.
        ComparisonItemWithContent(
            title = stringResource(id = R.string.comparison_table_ways_to_message_incoming_call_and_sms_title),
            firstItemColor = purpleColor,
            secondItemColor = greenColor,
            contentFirst = {
                CloseIcon()
            },
        ) {
            LocalCheckIcon()
        }
        // The "\n" joins two resources into one title, so this cell shows the r2r heading with the
        // outgoing-call text on the line below. The same outgoing string also titles the second
        // row on its own.
        ComparisonItemWithContent(
            title = stringResource(id = R.string.comparison_table_ways_to_message_r2r_title) + "\n" + stringResource(
                id = R.string.comparison_table_ways_to_message_outgoing_call_and_sms_title
            ),
            firstItemColor = purpleColor,
            secondItemColor = greenColor,
            contentFirst = {
                LocalCheckIcon()
            },
        ) {
            LocalCheckIcon()
        }
        // The closing row passes isBottomRounded and turns both column dividers off, matching the
        // last row of the plan table.
        ComparisonItemWithContent(
            title = stringResource(id = R.string.comparison_table_ways_to_message_r2r_title) + "\n" + stringResource(
                id = R.string.comparison_table_ways_to_message_incoming_call_and_sms_title
            ),
            isBottomRounded = true,
            isFirstDividerVisible = false,
            isSecondDividerVisible = false,
            firstItemColor = purpleColor,
            secondItemColor = greenColor,
            contentFirst = {
                LocalCheckIcon()
            },
        ) {
            LocalCheckIcon()
        }
    }
}

/**
 * The check shown in every cell that a product offers.
 */
@Composable
internal fun LocalCheckIcon() {
    // Uses the Small icon size, the same size CloseIcon passes, so checks and crosses match within
    // a row.
    val resourceId = R.drawable.check
    BratevoIcon(
        iconSize = Design.IconSize.Small,
        resource = resourceId,
    )
}

/**
 * Uses the same Surface.Regular background as the plan table's preview, so the two tables can be
 * compared side by side.
 */
@Preview
@Composable
private fun Preview() {
    ComparisonTableWaysToMessageView(
        modifier = Modifier
            .background(Design.Colors.Surface.Regular.color)
    )
}
