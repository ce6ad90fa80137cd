/*
 * Shows home banners as a horizontally swipeable carousel, or a loading placeholder while they are
 * fetched. Once loading ends, a pager state is remembered and each page renders one banner through
 * BannerCoreView, passing taps to onClick. The placeholder and the pager use the same side and
 * bottom spacing values.
 */
package com.bratevo.bratevo.presentation.landing.home.views

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import com.bratevo.bratevo.domain.model.content_engine.CTAModel
import com.bratevo.bratevo.domain.model.content_engine.HomeBannerModel
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun DiscoverPagerView(
    modifier: Modifier = Modifier,
    items: List<HomeBannerModel>,
    isLoading: Boolean,
    onClick: (HomeBannerModel) -> Unit
) {

    // While loading, no pager state is created, and the placeholder gets the caller's modifier
    // with the spacing added as padding.
    if (isLoading) {
        LoadingBannerContent(
            modifier = modifier.padding(
                start = Design.Spacing.M.dp,
                end = Design.Spacing.M.dp,
                bottom = Design.Spacing.SM.dp
            )
        )
    } else {
        // The page count is a lambda that reads items.size, so it follows the list from each
        // recomposition; an empty list gives zero pages.
        val pagerState = rememberPagerState(pageCount = {
            items.size
        })
        HorizontalPager(
            state = pagerState,
            modifier = modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                start = Design.Spacing.M.dp,
                end = Design.Spacing.M.dp,
                bottom = Design.Spacing.SM.dp
            ),
            // A single banner fills the width; otherwise the next one peeks in
            pageSize = object : PageSize {
                override fun Density.calculateMainAxisPageSize(
                    availableSpace: Int,
                    pageSpacing: Int
                ): Int {
                    // For example, 1000 px available gives a 900 px card.
                    val cardWidth = (availableSpace * 0.9f).toInt()
                    return if (items.size == 1) availableSpace else cardWidth
                }
            },
            pageSpacing = Design.Spacing.SM.dp
        ) { currentPage ->
            BannerCoreView(
                item = items[currentPage], onClick = onClick
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // One banner with empty strings takes the full-width single-page branch.
    DiscoverPagerView(
        items = listOf(HomeBannerModel("", CTAModel("", "", ""))),
        isLoading = false,
        onClick = {})
}
