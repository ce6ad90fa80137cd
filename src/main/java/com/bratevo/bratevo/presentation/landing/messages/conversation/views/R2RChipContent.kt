/*
 * Shows two stacked labels for the bratevo-to-bratevo chip: a secondary-colored title and a bold
 * primary-colored free-rate line, both at size 12.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ColumnScope.R2RChipContent() {
    Text(
        text = stringResource(R.string.general_bratevo_to_bratevo),
        modifier = Modifier,
        style = Design.StyleBuilder()
            .size12()
            .weightRegular()
            .setColor(Design.Colors.Text.Secondary)
            .build()
    )

    // Bold weight and primary color set the rate text apart from the label above.
    Text(
        text = stringResource(R.string.call_contact_detail_call_rate_free),
        modifier = Modifier,
        style = Design.StyleBuilder()
            .size12()
            .weightBold()
            .setColor(Design.Colors.Text.Primary)
            .build()
    )
}
