package com.bratevo.bratevo.ui.component.comparison

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.theme.Design

/**
 * This is a fixed five-row comparison table followed by a separate installation row. Every cell
 * shows the same small check icon, so nothing here depends on input.
 */
@Composable
fun ComparisonTableView(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // Only the opening row sets isFirstItem, and it also turns off the top border and both
        // dividers. The middle rows keep the defaults.
        ComparisonItemWithContent(
            title = stringResource(id = R.string.comparison_table_what_s_included),
            isTopRounded = true,
            isTitleDividerVisible = false,
            isFirstDividerVisible = false,
            isSecondDividerVisible = false,
            contentFirst = {
                BratevoIcon(
                    iconSize = Design.IconSize.Small,
                    resource = R.drawable.check,
                )
            },
        ) {
            BratevoIcon(
                iconSize = Design.IconSize.Small,
                resource = R.drawable.check,
            )
        }
        ComparisonItemWithContent(
            title = stringResource(id = R.string.comparison_table_data),
            contentFirst = {
                BratevoIcon(
                    iconSize = Design.IconSize.Small,
                    resource = R.drawable.check,
                )
            },
        ) {
            BratevoIcon(
                iconSize = Design.IconSize.Small,
                resource = R.drawable.check,
            )
        }
        ComparisonItemWithContent(
            title = stringResource(id = R.string.comparison_table_call),
            contentFirst = {
                BratevoIcon(
                    iconSize = Design.IconSize.Small,
                    resource = R.drawable.check,
                )
            },
        ) {
            BratevoIcon(
                iconSize = Design.IconSize.Small,
                resource = R.drawable.check,
            )
        }
        ComparisonItemWithContent(
            title = stringResource(id = R.string.comparison_table_validity),
            contentFirst = {
                BratevoIcon(
                    iconSize = Design.IconSize.Small,
                    resource = R.drawable.check,
                )
            },
        ) {
            BratevoIcon(
                iconSize = Design.IconSize.Small,
                resource = R.drawable.check,
            )
        }
        // The last row must carry isLastItem and, like the first, turns off both dividers. If rows
        // are reordered, these flags move with the end rows.
        ComparisonItemWithContent(
            title = stringResource(id = R.string.comparison_table_expiration),
            isBottomRounded = true,
            isFirstDividerVisible = false,
            isSecondDividerVisible = false,
            contentFirst = {
                BratevoIcon(
                    iconSize = Design.IconSize.Small,
                    resource = R.drawable.check,
                )
            },
        ) {
            BratevoIcon(
                iconSize = Design.IconSize.Small,
                resource = R.drawable.check,
            )
        }

        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

        // The installation row is drawn by a different component from the five rows above, and the
        // spacer keeps it apart from them.
        ComparisonItemWithBigPart(
            title = stringResource(id = R.string.comparison_table_esim_installation),
        ) {
            BratevoIcon(
                iconSize = Design.IconSize.Small,
                resource = R.drawable.check,
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ComparisonTableView(
        modifier = Modifier
            .background(Design.Colors.Surface.Regular.color)
    )
}
