/*
 * Renders the home card's source section as a rounded, padded column. The column holds a title,
 * then a data or credit block chosen by the source's kind, then an optional expandable area below
 * it. A single when over the source's subtype draws the block and also yields the expandable model
 * to show afterwards; the PayG branch always yields none. Plan, reward and rates-link clicks are
 * passed straight to child views. Two previews render a sample plan under a US locale, one with
 * its expandable already open.
 */
package com.bratevo.bratevo.ui.component.home_card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.ui.theme.ThemePreviews

import java.util.Locale

@Composable
fun SourceView(
    modifier: Modifier = Modifier,
    shouldShowPayGBottomView: Boolean = true,
    creditHorizontalPadding: Design.Spacing = Design.Spacing.X2L,
    backgroundColor: Design.Colors = Design.Colors.Surface.Regular,
    isTopRounded: Boolean = true,
    source: HomeCardUiModel.Source?,
    onPlanClick: (HomeCardUiModel.Source.Plan) -> Unit,
    onRewardClick: (HomeCardUiModel.Source.Reward) -> Unit,
    onSeeAllRatesClick: () -> Unit,
) {

    // When isTopRounded is false, only the bottom corners get the large radius and the top edge
    // stays square.
    val shape = if (isTopRounded) {
        RoundedCornerShape(Design.Radius.Large.dp)
    } else RoundedCornerShape(
        bottomStart = Design.Radius.Large.dp,
        bottomEnd = Design.Radius.Large.dp
    )

    // Clip comes before background so the fill follows the rounded shape. Padding comes last, so
    // it insets the content rather than shrinking the coloured area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(backgroundColor.color)
            .padding(
                start = Design.Spacing.M.dp,
                top = Design.Spacing.SM.dp,
                end = Design.Spacing.M.dp,
                bottom = Design.Spacing.M.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With a null source, the styled column is still laid out but has nothing inside it.
        if (source == null) return@Column

        SourceTitle(
            source = source,
            onRewardClick = onRewardClick,
            onPlanClick = onPlanClick
        )
        Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
        // Each branch draws its block and then evaluates to an expandable model, so this one when
        // both emits UI and picks what goes below. For example, a Reward.Credit with a non-null
        // sourceExpandable draws CreditView and returns that model for the block further down.
        val sourceExpandable = when (source) {
            is HomeCardUiModel.Source.Plan -> {
                // Plan data always rounds its bottom, even when an expandable follows, unlike the
                // two reward branches.
                CellularDataView(
                    remainingData = source.remainingData,
                    totalData = source.totalData,
                    backgroundColor = Design.Colors.Surface.Contrast.Light,
                    shouldRoundBottom = true,
                )
                source.sourceExpandable
            }

            is HomeCardUiModel.Source.Reward.Data -> {
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                // The bottom is rounded only when no expandable is attached. A null
                // sourceExpandable gives true, so the block closes the card; otherwise it stays
                // square to meet the expandable.
                CellularDataView(
                    remainingData = source.remainingData,
                    totalData = source.totalData,
                    shouldRoundBottom = source.sourceExpandable == null,
                )
                source.sourceExpandable
            }

            is HomeCardUiModel.Source.Reward.Credit -> {
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                CreditView(
                    credit = source.remainingCredit,
                    cellularData = source.data,
                    shouldRoundBottom = source.sourceExpandable == null,
                )
                source.sourceExpandable
            }

            is HomeCardUiModel.Source.PayG -> {
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                // PayG credit takes the caller's creditHorizontalPadding and leaves
                // shouldRoundBottom at CreditView's default.
                CreditView(
                    credit = source.credit,
                    cellularData = source.data,
                    horizontalPadding = creditHorizontalPadding,
                )
                // The footer wired to onSeeAllRatesClick appears only while
                // shouldShowPayGBottomView is true, which is the default.
                if (shouldShowPayGBottomView) {
                    Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
                    PayGBottomView(source, onSeeAllRatesClick)
                }
                // Yielding null here means no expandable is ever drawn under a PayG source.
                null
            }
        }

        if (sourceExpandable != null) {
            // isSourcePlan is true only for the Plan branch. Item clicks are not handled here
            // because the lambda is empty.
            SourceExpandable(
                sourceExpandable = sourceExpandable,
                isSourcePlan = source is HomeCardUiModel.Source.Plan,
                onItemClick = {}
            )
        }
    }
}

@ThemePreviews
@Composable
fun SourceView_Plan_Preview() {
    // Providing Locale.US means any view reading LocalLocale sees the same locale wherever the
    // preview renders.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        val previewSource = PreviewSamples.sourcePlan

        BratevoPreview {
            SourceView(
                modifier = Modifier
                    .fillMaxWidth(),
                source = previewSource,
                onPlanClick = {},
                onRewardClick = {},
                onSeeAllRatesClick = {}
            )
        }
    }
}


@ThemePreviews
@Composable
fun SourceView_PlanExpandable_Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // The expandable is already open and holds the next reward, so the preview shows the
        // nested row under the plan.
        val expandable = HomeCardUiModel.SourceExpandable(
            lowDataAlert = null,
            expirationAlert = null,
            isExpanded = true,
            nextItem = HomeCardUiModel.SourceExpandable.NextItem.Reward(CellularData(4.0))
        )

        // copy keeps the sample plan's other fields and swaps in only the open expandable.
        val previewSource = PreviewSamples.sourcePlan.copy(sourceExpandable = expandable)

        BratevoPreview {
            SourceView(
                modifier = Modifier
                    .fillMaxWidth(),
                source = previewSource,
                onPlanClick = {},
                onRewardClick = {},
                onSeeAllRatesClick = {}
            )
        }
    }
}
