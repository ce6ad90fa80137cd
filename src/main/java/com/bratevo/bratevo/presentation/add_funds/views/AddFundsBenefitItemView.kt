/*
 * Renders one benefit code as a full-width white card with rounded corners. The left group shows
 * the code's amount and description on one text line, then a dot, then the code name. The right
 * group shows a solid success badge with the "applied" label and an info button for the same code.
 * All displayed strings are built on each composition from the benefitCode argument through the
 * getBenefitCode* and getCodeName helpers. A preview composes a sample code with LocalLocale set
 * to US.
 */
package com.bratevo.bratevo.presentation.add_funds.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_REWARD_FIXED
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.ui.component.BratevoBadge
import com.bratevo.bratevo.ui.component.getBenefitCodeAmount
import com.bratevo.bratevo.ui.component.getBenefitCodeDescription
import com.bratevo.bratevo.ui.component.getCodeName
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

@Composable
fun AddFundsBenefitItemView(
    modifier: Modifier = Modifier,
    benefitCode: BenefitCode,
) {
    // Newlines in the description become spaces, so it reads as one run after the amount, e.g.
    // "10%" plus "off\nfirst top-up" gives "10% off first top-up".
    val text =
        "${getBenefitCodeAmount(benefitCode)} ${getBenefitCodeDescription(benefitCode).replace("\n", " ")}"
    val code = getCodeName(benefitCode)

    // clip comes before background so the white fill is cut to the rounded shape; in the other
    // order the corners would paint square.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Medium.dp))
            .background(color = Design.Colors.Naturals.White.color)
    ) {
        // SpaceBetween together with the weighted Spacer below keeps the badge group against the
        // right edge, whatever the text width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Design.Spacing.SM.dp), horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = text,
                    style = Design.StyleBuilder()
                        .size14()
                        .weightMedium()
                        .setColor(Design.Colors.Text.Primary)
                        .build()
                )

                Spacer(modifier = Modifier.width(Design.Spacing.XS.dp))
                Text(
                    text = "·",
                    style = Design.StyleBuilder()
                        .size12()
                        .weightMedium()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build()
                )

                Spacer(modifier = Modifier.width(Design.Spacing.XS.dp))
                // Only the code name is limited to one line with an ellipsis; the amount and
                // description text above has no line limit and can wrap.
                Text(
                    text = code,
                    modifier = Modifier.padding(
                        vertical = Design.Spacing.XS.dp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Design.StyleBuilder()
                        .size12()
                        .weightMedium()
                        .setColor(Design.Colors.Subbrands.Reward)
                        .build()
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            Row(verticalAlignment = Alignment.CenterVertically) {
                BratevoBadge(
                    title = stringResource(R.string.ui2_purchase_summary_applied_label),
                    type = BratevoBadge.Type.Success,
                    style = BratevoBadge.Style.Solid
                )
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

                // Passing the same benefitCode ties the info button to this row's code.
                InfoButtonView(modifier = Modifier, benefitCode = benefitCode)
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Gives LocalLocale a fixed US value, so the preview composes the same way on any machine.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        AddFundsBenefitItemView(
            benefitCode = BENEFIT_SAMPLE_REWARD_FIXED
        )
    }
}
