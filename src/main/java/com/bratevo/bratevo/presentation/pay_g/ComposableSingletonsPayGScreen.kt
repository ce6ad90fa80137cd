/*
 * Holds one shared composable lambda that draws the fixed body of the PayG screen inside padding
 * supplied by its caller. The padding is applied before the horizontal margin and scroll, and then
 * a single scrollable column stacks two badges, an intro text block, a comparison title,
 * ComparisonTableView and a closing note, separated by Design spacers. The lambda reads no state
 * and takes no callbacks, so everything it shows comes from string resources and the comparison
 * table itself.
 */
package com.bratevo.bratevo.presentation.pay_g

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.landing.home.views.SubTitle
import com.bratevo.bratevo.ui.component.BratevoBadge
import com.bratevo.bratevo.ui.component.comparison.ComparisonTableView
import com.bratevo.bratevo.ui.theme.Design

/**
 * Because the lambda is a val on an object, it is created once and every caller reuses that same
 * instance.
 */
internal object ComposableSingletonsPayGScreen {

    /**
     * Modifiers apply outer to inner, so the scroll viewport sits inside both the caller's padding
     * and the M side margin. rememberScrollState keeps the scroll position across recompositions.
     */
    val lambda: @Composable (PaddingValues) -> Unit = { innerPadding ->
        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = Design.Spacing.M.dp)
                .verticalScroll(scrollState)
        ) {
            // spacedBy puts the SM gap only between the two badges, not at the row's edges. Top
            // alignment keeps badges of unequal height aligned at their top.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp),
                verticalAlignment = Alignment.Top
            ) {
                BratevoBadge(
                    modifier = Modifier,
                    title = stringResource(R.string.pay_g_screen_badge_1),
                    type = BratevoBadge.Type.Promotional,
                    size = BratevoBadge.Size.Large,
                    style = BratevoBadge.Style.Light
                )

                // This badge matches the first one in type, size and style and differs only in its
                // text.
                BratevoBadge(
                    modifier = Modifier,
                    title = stringResource(R.string.pay_g_screen_badge_2),
                    type = BratevoBadge.Type.Promotional,
                    size = BratevoBadge.Size.Large,
                    style = BratevoBadge.Style.Light
                )
            }
            // Inside a Column, a square Spacer of size M adds M of vertical gap. Its width has no
            // visible effect.
            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
            Text(
                text = stringResource(R.string.pay_g_screen_sub_title_1),
                style = Design.StyleBuilder()
                    .size14()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )
            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
            // Each resource id becomes its own Text, in list order and with the same style as the
            // subtitle above. Adding a line only needs another id here.
            listOf(
                R.string.pay_g_screen_sub_title_2_1,
                R.string.pay_g_screen_sub_title_2_2,
                R.string.pay_g_screen_sub_title_2_3
            ).forEach { title ->

                Text(
                    text = stringResource(title),
                    style = Design.StyleBuilder()
                        .size14()
                        .weightMedium()
                        .setColor(Design.Colors.Text.Secondary)
                        .build()
                )
            }
            // The X2L gap is larger than the other gaps and separates the intro from the
            // comparison section.
            Spacer(modifier = Modifier.size(Design.Spacing.X2L.dp))
            // This title reuses a string from the data plan screen's resources.
            SubTitle(
                title = stringResource(R.string.data_plan_screen_comparison_title)
            )
            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
            ComparisonTableView()
            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
            // The vertical padding adds to the S spacer above it. The regular weight sets this
            // note apart from the medium-weight text higher up.
            Text(
                text = stringResource(R.string.data_plan_screen_comparison_sub_title_2),
                modifier = Modifier.padding(vertical = Design.Spacing.S.dp),
                style = Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )
            // The trailing L spacer keeps the last text off the bottom edge when the column is
            // scrolled to its end.
            Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
        }
    }
}
