/*
 * Draws the full-width header row of the payment flow: an optional back icon, a bold title, and a
 * close icon at the right edge. Passing null for onBackClick hides the back icon, while the close
 * icon always shows.
 */
package com.bratevo.bratevo.ui.component.paymentflow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun PaymentToolbar(
    modifier: Modifier = Modifier,
    title: String,
    onBackClick: (() -> Unit)? = null,
    onCloseClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.L.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no back handler, nothing takes the icon's place, so the title starts further left.
        if (onBackClick != null) {
            BratevoIcon(
                resource = R.drawable.arrow_left,
                modifier = Modifier.clickable { onBackClick() }
            )
        }

        // The spacer is drawn even without the back icon, so the title always keeps this small
        // gap.
        Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(end = Design.Spacing.ML.dp),
            style = Design
                .StyleBuilder()
                .size20()
                .weightBold()
                .setColor(Design.Colors.Text.Primary)
                .build()
        )
        // The close handler is required, so this icon is always clickable.
        BratevoIcon(
            resource = R.drawable.x_close,
            modifier = Modifier.clickable { onCloseClick() }
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // A non-null back handler makes the preview show both icons.
    PaymentToolbar(
        title = "Title",
        onBackClick = {  },
        onCloseClick = {  }
    )
}
