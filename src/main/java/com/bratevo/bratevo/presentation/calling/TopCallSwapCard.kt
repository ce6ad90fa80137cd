/*
 * Renders a white pill-shaped card for the call on hold. A left column fills the free width and a
 * swap button sits at the right end. The column's first line always shows a display name, a dot
 * and the bold on-hold label. A second line with the number appears only when a contact matched.
 * The two previews cover both of those cases.
 */
package com.bratevo.bratevo.presentation.calling

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.withPlus
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design

/**
 * A composable that displays the top call swap card for a call on hold.
 *
 * It shows the contact name (or the phone number when no contact matched), the on-hold label,
 * the phone number below when a contact matched, and a "Swap" button.
 *
 * @param matchedContactInfo The contact information for the call on hold, if available.
 * @param bNumberPhoneNumber The phone number of the call on hold.
 * @param onSwapClick A lambda function to be invoked when the swap button is clicked.
 * @param modifier The modifier to be applied to this composable.
 */
@Composable
fun TopCallSwapCard(
    matchedContactInfo: ContactInfo?,
    bNumberPhoneNumber: String,
    onSwapClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The border and the background use the same fully rounded shape, so the fill stays inside the
    // outline. Padding comes after both, so it insets the content while the border and fill cover
    // the whole padded area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                Design.Stroke.Default.dp,
                Design.Colors.Stroke.Gray.Light.color,
                shape = RoundedCornerShape(Design.Radius.Full.dp)
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(Design.Radius.Full.dp)
            )
            .padding(
                horizontal = Design.Spacing.L.dp,
                vertical = Design.Spacing.SM.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weight 1f gives this column all the width the button does not need. That pushes the
        // button to the far end even though the row's arrangement is Start.
        Column(modifier = Modifier.weight(1f)) {
            // The name, the dot and the label stay on one line, separated by the extra-small
            // spacing.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp)
            ) {
                // With a matched contact such as the Jane Sample preview, the name goes here and
                // the number moves to the second line. With a null contact, the number passed
                // through withPlus takes this slot instead.
                val displayName = matchedContactInfo?.name ?: bNumberPhoneNumber.withPlus()
                Text(
                    text = displayName,
                    style = Design.StyleBuilder()
                        .weightRegular()
                        .heightSmall()
                        .setColor(Design.Colors.Text.Tertiary)
                        .size14()
                        .alignCenter()
                        .build()
                )

                // The separator uses the same tertiary style as the display name, so only the
                // on-hold label stands out.
                Text(
                    text = "·",
                    style = Design.StyleBuilder()
                        .weightRegular()
                        .heightSmall()
                        .setColor(Design.Colors.Text.Tertiary)
                        .size14()
                        .alignCenter()
                        .build()
                )

                // The bold weight and primary colour make the label stronger than the tertiary
                // name beside it.
                Text(
                    text = stringResource(R.string.calling_call_on_hold_text),
                    style = Design.StyleBuilder()
                        .weightBold()
                        .heightSmall()
                        .setColor(Design.Colors.Text.Primary)
                        .size14()
                        .alignCenter()
                        .build()
                )
            }

            // This line is skipped when there is no contact, because the number is already shown
            // on the first line.
            if (matchedContactInfo != null) {
                Spacer(modifier = Modifier.height(Design.Spacing.X2S.dp))
                // This uses the same withPlus form as the fallback on the first line, so both
                // branches show the number the same way.
                Text(
                    text = bNumberPhoneNumber.withPlus(),
                    style = Design.StyleBuilder()
                        .weightMedium()
                        .heightSmall()
                        .setColor(Design.Colors.Text.Primary)
                        .size14()
                        .alignCenter()
                        .build()
                )
            }
        }

        // The click goes straight to onSwapClick, with no state kept here, so the caller decides
        // what swapping does.
        BratevoButton(
            size = BratevoButton.Size.XSmall,
            iconConfiguration = BratevoButton.IconConfiguration(
                painter = painterResource(R.drawable.swap),
                position = BratevoButton.IconPosition.Leading
            ),
            onClick = onSwapClick,
            title = "Swap"
        )
    }
}

@Preview(showBackground = true, name = "Call On Hold State")
@Composable
private fun Preview_WithContact() {
    // A matched contact fills both lines: the name with the label above, and the number below.
    TopCallSwapCard(
        matchedContactInfo = ContactInfo(
            id = -1,
            name = "Jane Sample",
            label = "MOBILE"
        ),
        bNumberPhoneNumber = "905550001234",
        onSwapClick = {}
    )
}

@Preview(showBackground = true, name = "Call OnHold State")
@Composable
private fun Preview_OnlyNumber() {
    // A null contact gives a single line where the number replaces the name and no second line is
    // drawn.
    TopCallSwapCard(
        matchedContactInfo = null,
        bNumberPhoneNumber = "905550001234",
        onSwapClick = {}
    )
}
