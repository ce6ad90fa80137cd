/*
 * Draws a white, fully rounded, bordered sign-in button for one provider, with its own press
 * ripple. The composable wraps a Material3 Button in a CompositionLocalProvider so that the Button
 * picks up a gray ripple. Inside, the provider chooses an icon drawable and a label. The label
 * serves as both the icon's accessibility description and the visible text. The icon is pinned to
 * the start edge and the label is centered across the full width. A preview shows the Google
 * variant.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * One ripple configuration is shared by every instance. Presses tint with the light gray fill at
 * 0.4 alpha, while focus, drag and hover use full opacity.
 */
private val BratevoSSOButtonRippleConfiguration = RippleConfiguration(
    color = Design.Colors.Fill.Gray.Light.color,
    rippleAlpha = RippleAlpha(
        pressedAlpha = 0.4f,
        focusedAlpha = 1f,
        draggedAlpha = 1f,
        hoveredAlpha = 1f
    )
)

@Composable
fun BratevoSSOButton(
    modifier: Modifier,
    onClick: () -> Unit,
    provider: BratevoSSOButton.Provider
) {
    // The ripple is overridden only for this subtree, so the Button below uses the custom ripple
    // and buttons elsewhere keep theirs.
    CompositionLocalProvider(
        LocalRippleConfiguration provides BratevoSSOButtonRippleConfiguration,
    ) {
        // The caller's modifier comes first, and a 1.dp minimum height is appended after it.
        Button(
            onClick = onClick,
            modifier = modifier
                .heightIn(min = 1.dp),
            shape = RoundedCornerShape(
                size = Design.Radius.Full.dp,
            ),
            colors = ButtonDefaults.buttonColors(
                containerColor = Design.Colors.Naturals.White.color,
            ),
            border = BorderStroke(
                width = Design.Stroke.Thick.dp,
                color = Design.Colors.Stroke.Gray.Light.color
            ),
            contentPadding = PaddingValues(
                horizontal = Design.Spacing.ML.dp,
                vertical = Design.Spacing.SM.dp,
            )
        ) {
            // Destructures a Pair of drawable id and label. The when covers the sealed Provider
            // exhaustively, so adding a provider will not compile until a branch is added here.
            val (image, contentDescription) = when (provider) {
                BratevoSSOButton.Provider.Apple -> R.drawable.apple_icon to "NOT EXIST"
                BratevoSSOButton.Provider.Facebook -> R.drawable.facebook_icon to stringResource(R.string.ui2_login_sso_facebook)
                BratevoSSOButton.Provider.Google -> R.drawable.google_icon to stringResource(R.string.ui2_login_sso_google)
            }


            // The Box fills the content width so the icon can sit at the start edge while the
            // label centers on the whole button rather than beside the icon.
            Box(modifier = Modifier.fillMaxWidth()) {
                // A fixed Medium icon size keeps the icon's footprint independent of the label
                // length.
                Image(
                    painter = painterResource(id = image),
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .size(Design.IconSize.Medium.dp)
                        .align(Alignment.CenterStart)
                )
                // This reuses the same string given to the icon as its description, so changing a
                // provider's label changes both what is shown and what accessibility services
                // read.
                Text(
                    text = contentDescription,
                    style = Design.StyleBuilder()
                        .size14()
                        .heightRegular()
                        .weightBold()
                        .setColor(Design.Colors.Text.Primary)
                        .build(),
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * The preview shows only the Google variant, at full width, with a click handler that does
 * nothing.
 */
@Preview(showBackground = true)
@Composable
private fun Google_BratevoSSOButtonPreview() {
    BratevoSSOButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = {},
        provider = BratevoSSOButton.Provider.Google,
    )
}
