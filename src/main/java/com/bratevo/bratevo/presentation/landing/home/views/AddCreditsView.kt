/*
 * Renders a credits strip with a wallet icon and the current balance on the left, and on the right
 * two fixed top-up amounts plus an add icon. AddCreditsView keeps no state of its own. The caller
 * supplies the balance and the loading flag and decides what each tap does. ClickablePriceBox
 * builds each amount chip and binds that chip's amount into one shared selection callback, so a
 * single handler serves every chip.
 */
package com.bratevo.bratevo.presentation.landing.home.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.RoundedBorderBox
import com.bratevo.bratevo.ui.component.WalletIcon
import com.bratevo.bratevo.ui.icons.PlusCircle
import com.bratevo.bratevo.ui.theme.Design
import com.valentinilk.shimmer.shimmer

/**
 * isLoading only switches on the shimmer effect. The balance text and click handlers are still
 * passed through unchanged while it is true.
 */
@Composable
fun AddCreditsView(
    modifier: Modifier = Modifier,
    creditAmount: Dollar,
    onAddClick: () -> Unit,
    onSelectedAmountClick: (amount: Dollar) -> Unit,
    isLoading: Boolean,
) {

    // Applies the caller's modifier, then full width and asymmetric side padding (end M, start S),
    // so outer placement stays in the caller's hands.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(end = Design.Spacing.M.dp, start = Design.Spacing.S.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        // Clipping comes before the shimmer, so the shimmer draws inside the fully rounded pill
        // shape rather than a rectangle. When not loading, an empty Modifier is chained so the
        // modifier chain keeps the same structure.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Design.Radius.Full.dp))
                .then(if (isLoading) Modifier.shimmer() else Modifier),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Groups icon, label and balance so SpaceBetween in the parent pushes them to the
            // start and the price chips to the end.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                WalletIcon(
                    Modifier.padding(
                        start = Design.Spacing.S.dp,
                        top = Design.Spacing.SM.dp,
                        bottom = Design.Spacing.SM.dp
                    ),
                    shape = RoundedCornerShape(Design.Radius.Regular.dp),
                    isFilled = true,
                    backgroundColor = Design.Colors.Fill.Accents.Purple.ExtraLight.color,
                    tintColor = Design.Colors.Icon.Accents.Accent.color,
                )

                // Horizontal gap between the wallet icon and the text column.
                Spacer(Modifier.size(Design.Spacing.S.dp))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Text(
                        text = stringResource(id = R.string.ui3_home_credits),
                        style = Design.StyleBuilder().size10().weightBold().setColor(Design.Colors.Text.Tertiary)
                            .alignLeft()
                            .build()
                    )

                    // The balance is formatted by Dollar itself; this view does no currency
                    // formatting.
                    Text(
                        text = creditAmount.toStringWithSign(),
                        style = Design.StyleBuilder().size16().weightBold().setColor(Design.Colors.Text.Primary)
                            .alignLeft()
                            .build()
                    )

                }

            }

            // spacedBy puts an S-sized gap between the two chips and the add icon.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
                verticalAlignment = Alignment.Top
            ) {

                // Both chips share onSelectedAmountClick; tapping the first calls it with
                // Dollar(25), the second with Dollar(50).
                ClickablePriceBox(amount = Dollar(25), onSelectedAmountClick)
                ClickablePriceBox(amount = Dollar(50), onSelectedAmountClick)

                // The plus icon calls onAddClick with no amount, leaving the amount choice to the
                // caller.
                Icon(
                    painter = rememberVectorPainter(image = Icons.PlusCircle),
                    contentDescription = null,
                    modifier = Modifier.clickable(
                        onClick = { onAddClick() }
                    ),
                    tint = Design.Colors.Icon.Accents.Accent.color,
                )

            }

        }

    }

}

/**
 * Declared on RowScope so align(CenterVertically) can centre the chip inside a Row whose own
 * alignment is Top.
 */
@Composable
private fun RowScope.ClickablePriceBox(
    amount: Dollar,
    onSelectedAmountClick: (Dollar) -> Unit
) {
    // The lambda captures amount, so each chip reports its own value through the shared callback.
    RoundedBorderBox(
        modifier = Modifier
            .align(Alignment.CenterVertically),
        onClick = { onSelectedAmountClick(amount) }
    ) {
        // shouldTrimZeros is set here but not for the balance, so chip labels and the balance may
        // format differently.
        Text(
            text = amount.toStringWithSign(shouldTrimZeros = true),
            style = Design.StyleBuilder()
                .size14()
                .weightBold()
                .heightSmall()
                .setColor(Design.Colors.Button.Tertiary.Idle.Text)
                .build()
        )
    }
}



/**
 * Design-time preview only; it does not run in the app.
 */
@Composable
@Preview
private fun Preview() {

    Box(modifier = Modifier.background(Color.White).padding(Design.Spacing.M.dp)) {

        // A non-whole balance with loading off shows the static layout; the empty lambdas make
        // every tap do nothing in the preview.
        AddCreditsView(
            creditAmount = Dollar(24.8),
            onAddClick = { },
            onSelectedAmountClick = { },
            isLoading = false
        )

    }
}
