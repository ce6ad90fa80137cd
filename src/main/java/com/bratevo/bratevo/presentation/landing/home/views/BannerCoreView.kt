/*
 * Draws a Home banner as a rounded, clickable image that Coil loads from the banner's url. In
 * tooling inspection mode it shows LoadingBannerContent instead.
 */
package com.bratevo.bratevo.presentation.landing.home.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode

import coil3.compose.AsyncImage

import com.bratevo.bratevo.domain.model.content_engine.CTAModel
import com.bratevo.bratevo.domain.model.content_engine.HomeBannerModel
import com.bratevo.bratevo.ui.theme.Design

/**
 * Visual content of a Home banner.
 */
@Composable
fun BannerCoreView(
    item: HomeBannerModel,
    onClick: (HomeBannerModel) -> Unit
) {
    when {
        // Inspection mode is true when tools such as Android Studio previews render the code, so
        // no remote image is requested there.
        LocalInspectionMode.current -> {
            LoadingBannerContent()
        }

        else -> {
            // The clip comes before clickable, so the click area follows the rounded corners.
            // onClick gets the whole item, not just its url.
            AsyncImage(
                model = item.url,
                modifier = Modifier
                    .clip(RoundedCornerShape(Design.Radius.Regular.dp))
                    .clickable { onClick(item) },
                contentDescription = null
            )
        }
    }
}

@Composable
private fun Content() {
    BannerCoreView(
        item = HomeBannerModel(
            "",
            CTAModel("", "", "")
        ),
        onClick = {}
    )
}
