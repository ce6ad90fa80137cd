/*
 * Draws the tappable row for adding a new payment card: an action card with a horizontal inset, a
 * localized title and a tertiary-tinted card-plus icon. The tap is passed straight to onClick.
 */
package com.bratevo.bratevo.ui.component.paymentflow

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoActionCard
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun AddNewCardButton(
    onClick: () -> Unit
) {
    BratevoActionCard(
        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
        onClick = onClick,
        title = stringResource(R.string.payment_flow_add_new_card_button),
        leftIconConfiguration = BratevoActionCard.LeftIconConfiguration.WithResourceId(
            id = R.drawable.credit_card_plus,
            tintColor = Design.Colors.Icon.Tertiary
        ),
    )
}

/**
 * Renders the button with a no-op click for design previews.
 */
@Composable
private fun Preview() {
    AddNewCardButton(
        onClick = {},
    )
}
