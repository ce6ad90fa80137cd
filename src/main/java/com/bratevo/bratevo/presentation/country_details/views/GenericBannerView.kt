/*
 * Shows a destination banner in a full-width row with a gray fill and a thick gray border. On a
 * device it loads the banner image from the model's URL, and a tap passes the whole banner model
 * back to onClick. Under Compose preview or inspection tooling it draws a shimmering placeholder
 * card instead, so no image request is made there. Apart from the remembered click lambda, the
 * composable keeps no state.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.bratevo.bratevo.domain.model.content_engine.CTAModel
import com.bratevo.bratevo.domain.model.content_engine.DestinationSpecificBannerModel
import com.bratevo.bratevo.ui.theme.Design
import com.valentinilk.shimmer.shimmer

@Composable
fun GenericBannerView(
    banner: DestinationSpecificBannerModel,
    onClick: (DestinationSpecificBannerModel) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Design.Colors.Fill.Gray.Regular.color)
            .border(
                width = Design.Stroke.Thick.dp,
                color = Design.Colors.Stroke.Gray.Regular.color
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // LocalInspectionMode is true only when preview or inspection tooling renders the
        // composable. Because of that, the placeholder branch never runs in the app.
        if (LocalInspectionMode.current) {
            // The placeholder is a 100dp tall card with an empty body, shifted down by the small
            // top padding. The shimmer modifier animates over it.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 100.dp)
                    .padding(top = Design.Spacing.XS.dp)
                    .shimmer(),
                shape = RoundedCornerShape(
                    Design.Radius.Regular.dp
                ),
                colors = CardDefaults.cardColors(
                    containerColor = Design.Colors.Fill.Gray.Light.color
                ),
                border = BorderStroke(
                    width = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Accents.Purple.Light.color
                ),
            ) {}
        } else {
            // aspectRatio(3f) makes the height follow from the width at a 3:1 ratio; for example,
            // a 360dp wide slot gives a 120dp tall image. The click lambda is remembered and keyed
            // on onClick and banner. A new lambda is built only when one of them changes, so the
            // clickable modifier stays stable across recompositions.
            AsyncImage(
                model = banner.url,
                modifier = Modifier
                    .aspectRatio(3f)
                    .clickable(onClick = remember(onClick, banner) {
                        { onClick(banner) }
                    }),
                contentDescription = null
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun Preview() {
    // The preview always renders in inspection mode. It therefore shows only the placeholder card,
    // and the banner model's fields are never read.
    GenericBannerView(
        banner = DestinationSpecificBannerModel(
            url = "",
            countryCode = "",
            ctaModel = CTAModel(
                type = "",
                value = "",
                buttonNameId = ""
            )
        ),
        onClick = remember {
            { _ -> }
        }
    )
}
