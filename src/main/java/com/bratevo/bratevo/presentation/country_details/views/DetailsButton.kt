/*
 * Draws a small tappable link made of the R.string.general_details label, a spacer and an
 * accent-tinted right chevron, all in one vertically centred row. The caller supplies the click
 * behaviour through onClick, so the button carries no state or navigation of its own.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun DetailsButton(
    onClick: () -> Unit
) {
    // clickable is set on the Row, so a tap on the label, the spacer or the icon runs the same
    // onClick.
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.general_details),
            style = Design.StyleBuilder()
                .size12()
                .weightMedium()
                .setColor(Design.Colors.Button.Text.Idle.Text_2)
                .build(),
        )
        // Design.Spacing.XS is turned into dp to separate the label from the chevron.
        Spacer(Modifier.size(Design.Spacing.XS.dp))
        BratevoIcon(
            iconSize = Design.IconSize.Small,
            tintColor = Design.Colors.Icon.Accents.Accent,
            resource = R.drawable.chevron_right
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The trailing lambda is an empty onClick, so the preview draws the button with no behaviour.
    DetailsButton {}
}
