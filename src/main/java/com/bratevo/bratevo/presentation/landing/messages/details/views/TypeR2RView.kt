/*
 * Renders a rounded card whose row holds a tag and a header text on the left and a circular phone
 * icon at the end. Taps reach the caller only through onCallClick, and the view keeps no state of
 * its own.
 */
package com.bratevo.bratevo.presentation.landing.messages.details.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoCircleIcon
import com.bratevo.bratevo.ui.component.BratevoTag
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.theme.Design.Colors
import com.bratevo.bratevo.ui.theme.Design.Spacing
import com.bratevo.bratevo.ui.theme.Design.StyleBuilder

@Composable
fun TypeR2RView(
    onCallClick: (() -> Unit),
) {
    // Modifier order matters here: the first horizontal padding comes before clip and background,
    // so it acts as an outer margin, while the second padding comes after background and insets
    // the content inside the coloured rounded surface.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.M.dp)
            .clip(RoundedCornerShape(Design.Radius.Regular.dp))
            .background(Colors.Surface.Regular.color)
            .padding(horizontal = Spacing.M.dp, vertical = Spacing.SM.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,

        ) {
            // weight(1f) gives this column all the width left after the icon is measured, so the
            // icon stays at the row's end and long text wraps instead of pushing the icon out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BratevoTag(text = stringResource(R.string.call_contact_detail_call_rate_free))
                // Adds an XS gap between the tag and the header below it.
                Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
                Text(
                    text = stringResource(R.string.call_contact_detail_r2r_header_r2r),
                    modifier = Modifier,
                    style = StyleBuilder()
                        .size16()
                        .weightRegular()
                        .setColor(Colors.Text.Primary)
                        .build()
                )
            }
            BratevoCircleIcon(
                modifier = Modifier
                    .clickable {
                        onCallClick()
                    },
                size = Design.IconSize.Large,
                circleBackgroundColor = Colors.Surface.Contrast.Medium,
                iconTintColor = Colors.Icon.Accents.Accent,
                iconResource = R.drawable.phone_selected,
                contentPadding = Spacing.S,
            )
        }
    }
}

/**
 * The same view is previewed under English and Arabic locales, so the Start alignment and
 * end-placed icon can be checked left-to-right and right-to-left.
 */
@Composable
@Preview(group = "Bratevo", locale = "en", showBackground = true, name = "TypeDataView - EN")
@Preview(group = "Bratevo", locale = "ar", showBackground = true, name = "TypeDataView - AR")
private fun Preview() {
    // An empty lambda is passed because the preview has nothing to do on click.
    TypeR2RView(onCallClick = {})
}
