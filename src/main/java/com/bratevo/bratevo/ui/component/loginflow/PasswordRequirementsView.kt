/*
 * Renders a checklist of three password requirements, where each row shows a check icon and
 * success colors when its flag is true, or a circle icon and gray colors otherwise.
 * PasswordRequirementsView loads the three requirement strings and passes each, with its flag, to
 * RequirementView. RequirementView picks the icon, tint and text color from that single boolean.
 * Nothing is stored here, so a row changes only when the caller recomposes with new flags.
 */
package com.bratevo.bratevo.ui.component.loginflow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * The flags map in order to requirement strings 1, 2 and 3, so the caller must evaluate its checks
 * in that same order.
 */
@Composable
fun PasswordRequirementsView(
    isFirstVerified: Boolean,
    isSecondVerified: Boolean,
    isThirdVerified: Boolean,
) {
    Column(
        modifier = Modifier.padding(start = Design.Spacing.XL.dp),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
    ) {
        RequirementView(
            stringResource(R.string.ui2_guest_set_password_requirement_1),
            isFirstVerified
        )
        RequirementView(
            stringResource(R.string.ui2_guest_set_password_requirement_2),
            isSecondVerified
        )
        RequirementView(
            stringResource(R.string.ui2_guest_set_password_requirement_3),
            isThirdVerified
        )
    }
}

@Composable
fun RequirementView(text: String, isVerified: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon tint and the text color switch together on the same flag, so a row is never
        // half styled.
        val color = if (isVerified) {
            Design.Colors.Fill.Semantics.Success.High
        } else {
            Design.Colors.Stroke.Gray.Regular
        }
        val textColor = if (isVerified) {
            Design.Colors.Text.Semantics.Success
        } else {
            Design.Colors.Text.Tertiary
        }

        val painter = if (isVerified) {
            painterResource(id = R.drawable.check)
        } else {
            painterResource(id = R.drawable.circle)
        }

        // With a null contentDescription, screen readers announce only the text, so the met or
        // unmet state is not spoken.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(10.dp),
            tint = color.color
        )

        Spacer(Modifier.width(Design.Spacing.S.dp))

        Text(
            text = text,
            style = Design.StyleBuilder().size12().weightRegular().setColor(textColor).build()
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Mixed flags make both row styles visible at once, with only the second requirement shown as
    // met.
    PasswordRequirementsView(false, true, false)
}
