/*
 * Renders a full-width row with a labelled dollar amount on the left and a status message on the
 * right. The isExpiredStyle flag dims the label and amount to the passive color, draws a hatched
 * overlay over the surface, and picks which of two message strings is shown. shouldRoundBottom
 * picks between rounding all four corners and rounding only the top two. The previews render both
 * styles with a five-dollar credit.
 */
package com.bratevo.bratevo.ui.component.home_card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.hatchedOverlay
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun CreditNotDeterminedView(
    credit: Dollar,
    isExpiredStyle: Boolean,
    shouldRoundBottom: Boolean = true,
) {
    // The modifier order matters: clip comes before background so the surface color fills only the
    // rounded shape. The hatched overlay follows the background so it draws on top of it. Padding
    // is last, so it insets the content without shrinking the colored area.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clip(
                if (shouldRoundBottom) {
                    RoundedCornerShape(Design.Radius.Regular.dp)
                } else {
                    // The bottom corners are left square, so only the top edge appears rounded.
                    RoundedCornerShape(
                        topStart = Design.Radius.Regular.dp,
                        topEnd = Design.Radius.Regular.dp,
                    )
                },
            )
            .background(Design.Colors.Surface.Regular.color)
            .then(if (isExpiredStyle) Modifier.hatchedOverlay() else Modifier)
            .padding(
                horizontal = Design.Spacing.SM.dp,
                vertical = Design.Spacing.SM.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Both columns have weight 1f, so each takes half the padded row width whatever its text
        // length. This leaves SpaceBetween nothing to distribute.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = stringResource(R.string.home_card_credit),
                style = Design.StyleBuilder()
                    .size12()
                    .weightMedium()
                    .setColor(if(isExpiredStyle) Design.Colors.Text.Passive else Design.Colors.Text.Tertiary)
                    .build(),
            )
            // The amount text comes from Dollar's own formatting. Its color dims in the expired
            // style, like the label above it.
            Text(
                text = credit.toStringWithSign(),
                style = Design.StyleBuilder()
                    .size24()
                    .weightMedium()
                    .setColor(if(isExpiredStyle) Design.Colors.Text.Passive else Design.Colors.Text.Primary)
                    .build(),
            )
        }

        Column(
            modifier = Modifier.weight(1f),
        ) {
            // Despite its name, textRes holds the resolved string, not a resource id. The message
            // stays tertiary in both styles.
            val textRes = if (isExpiredStyle) {
                stringResource(R.string.reward_credit_not_determined_view_expired_info)
            } else {
                stringResource(R.string.reward_credit_not_determined_view_not_determined_info)
            }
            Text(
                text = textRes,
                modifier = Modifier,
                style = Design.StyleBuilder()
                    .size12()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build(),
            )
        }
    }
}

@Preview
@Composable
private fun Not_Expired_Preview() {
    // Neither preview passes shouldRoundBottom, so both use the default of all corners rounded.
    CreditNotDeterminedView(Dollar(5), isExpiredStyle = false)
}

@Preview
@Composable
private fun Expired_Preview() {
    CreditNotDeterminedView(Dollar(5), isExpiredStyle = true)
}
