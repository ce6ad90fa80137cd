/*
 * Shows a modal bottom sheet that compares data plans with pay-as-you-go.
 * PlanPayGComparisonBottomSheet wraps DataPlanCoreScreen in a fully expanded sheet.
 * DataPlanCoreScreen places a toolbar with a close button above a scrolling column. The column
 * holds two ProductInfoCard entries, a subtitle, the comparison table and a secondary note. The
 * one onDismiss callback serves both the sheet's dismiss request and the toolbar's close button.
 */
package com.bratevo.bratevo.presentation.data_plan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.landing.home.views.SubTitle
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.comparison.ComparisonTableView
import com.bratevo.bratevo.ui.theme.Design

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanPayGComparisonBottomSheet(onDismiss: () -> Unit) {
    // With partial expansion skipped, the sheet opens straight to its expanded state instead of
    // stopping halfway.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // ModalBottomSheet stays on screen while it is composed, so the caller hides it by no longer
    // emitting this function once onDismiss runs.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = modalBottomSheetState,
        modifier = Modifier,
        containerColor = Design.Colors.Surface.Regular.color,
        // No drag handle; the toolbar provides a close button instead
        dragHandle = {}
    ) {
        DataPlanCoreScreen(onDismiss)
    }
}

@Composable
private fun DataPlanCoreScreen(onCloseClick: () -> Unit) {
    // The toolbar sits outside the scrolling column below, so it stays in place while the content
    // scrolls.
    BratevoToolbar(
        titleConfiguration = BratevoToolbar.TitleConfiguration.Text(stringResource(R.string.country_details_screen_info_section_item_comparison)),
        rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton({ onCloseClick() })
    )
    // Padding comes before verticalScroll, so the horizontal margin wraps the scroll area and does
    // not scroll with the content.
    Column(
        modifier = Modifier
            .padding(horizontal = Design.Spacing.M.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.size(Design.Spacing.ML.dp))

        // The icon variant passed here sets the icon that is drawn. Through its Plan or non-Plan
        // type, it also picks which texts ProductInfoCard shows.
        ProductInfoCard(ProductIconType.Plan.Solid)
        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
        ProductInfoCard(ProductIconType.PayAsYouGo.Outline)
        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

        SubTitle(title = stringResource(R.string.data_plan_screen_comparison_title))
        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

        ComparisonTableView()
        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
        Text(
            text = stringResource(R.string.data_plan_screen_comparison_sub_title_2),
            modifier = Modifier.padding(vertical = Design.Spacing.S.dp),
            style = Design.StyleBuilder().size14().weightRegular()
                .setColor(Design.Colors.Text.Secondary).build()
        )
        Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
    }
}

@Composable
private fun ProductInfoCard(type: ProductIconType) {
    Column(
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            ProductIcon(type = type, size = Design.IconSize.Large)
            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
            // Any type that is not a ProductIconType.Plan gets the pay-as-you-go strings. For
            // example, Plan.Solid gives the plan title and PayAsYouGo.Outline gives the
            // pay-as-you-go title.
            Text(
                text = if (type is ProductIconType.Plan) stringResource(R.string.product_plan) else
                    stringResource(R.string.product_pay_as_you_go),
                style = Design.StyleBuilder().size16().weightBold()
                    .setColor(Design.Colors.Text.Primary).build()
            )
        }
        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
        Text(
            text = if (type is ProductIconType.Plan) stringResource(R.string.country_details_plan_card_label) else
                stringResource(R.string.country_details_payg_card_label),
            style = Design.StyleBuilder().size16().weightRegular()
                .setColor(Design.Colors.Text.Secondary).build()
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Previews the content without the sheet wrapper, with a close action that does nothing.
    DataPlanCoreScreen {}
}
