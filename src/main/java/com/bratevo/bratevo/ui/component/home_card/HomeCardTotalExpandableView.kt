/*
 * Shows a full-width home card for a TotalExpandable state. Each of the four variants gets its own
 * icon, headline, headline colour, icon tint and background. These are passed to
 * HomeWarningContent with two fixed actions, "add credits" and "get a plan", wired to the caller's
 * callbacks. The optional dashed divider sits in the same Box at TopStart, so it is drawn over the
 * top edge of the content rather than below it. The previews at the end render each variant with
 * no-op callbacks.
 */
package com.bratevo.bratevo.ui.component.home_card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.ui.component.DashedHorizontalDivider
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

/**
 * The look depends only on the model variant, except that customBackgroundColor, when not null,
 * replaces the background for every variant.
 */
@Composable
fun HomeCardTotalExpandableView(
    modifier: Modifier = Modifier,
    model: HomeCardUiModel.TotalExpandable,
    onAddCreditClick: () -> Unit,
    onGetAPlanClick: () -> Unit,
    useDashedDivider: Boolean = true,
    customBackgroundColor: Design.Colors? = null
) {
    // This when is used as an expression and has no else branch, so any new TotalExpandable
    // variant must be added here. NoAvailableData and DataRunningLow share the same info icon.
    val icon = when (model) {
        HomeCardUiModel.TotalExpandable.NoAvailableData -> R.drawable.info_circle_custom_solid
        is HomeCardUiModel.TotalExpandable.DataRunningLow -> R.drawable.info_circle_custom_solid
        is HomeCardUiModel.TotalExpandable.DataRunningLowAlert -> R.drawable.alert_triangle_warning
        HomeCardUiModel.TotalExpandable.AlmostOutOfData -> R.drawable.alert_circle_filled
    }

    // Both running-low variants show the same text, and the CellularData they carry is not used
    // anywhere in this card.
    val message = when (model) {
        HomeCardUiModel.TotalExpandable.NoAvailableData -> stringResource(R.string.home_card_no_available_data)
        is HomeCardUiModel.TotalExpandable.DataRunningLow,
        is HomeCardUiModel.TotalExpandable.DataRunningLowAlert -> stringResource(
            R.string.home_card_data_running_low
        )
        HomeCardUiModel.TotalExpandable.AlmostOutOfData -> stringResource(R.string.home_card_almost_out_of_data)
    }

    // The same string is used for every variant. It is passed as the description, while the
    // variant-specific message is passed as the title.
    val title = stringResource(R.string.home_card_expandable_no_data)

    // Only the alert and almost-out variants get semantic colours; the else branch covers
    // NoAvailableData and DataRunningLow.
    val messageColor = when (model) {
        is HomeCardUiModel.TotalExpandable.DataRunningLowAlert -> Design.Colors.Text.Semantics.Warning
        is HomeCardUiModel.TotalExpandable.AlmostOutOfData -> Design.Colors.Text.Semantics.Sensitive
        else -> Design.Colors.Text.Secondary
    }

    val iconColor = when (model) {
        is HomeCardUiModel.TotalExpandable.DataRunningLowAlert -> Design.Colors.Icon.Semantics.Warning
        is HomeCardUiModel.TotalExpandable.AlmostOutOfData -> Design.Colors.Icon.Semantics.Sensitive
        else -> Design.Colors.Icon.Tertiary
    }

    // A custom colour wins over the variant's colour. For example, AlmostOutOfData with a custom
    // colour loses its error fill but keeps its sensitive text and icon colours.
    val backgroundColor = customBackgroundColor ?: when (model) {
        HomeCardUiModel.TotalExpandable.NoAvailableData -> Design.Colors.Surface.Regular
        is HomeCardUiModel.TotalExpandable.DataRunningLow -> Design.Colors.Surface.Regular
        is HomeCardUiModel.TotalExpandable.DataRunningLowAlert -> Design.Colors.Fill.Semantics.Warning.Light
        HomeCardUiModel.TotalExpandable.AlmostOutOfData -> Design.Colors.Fill.Semantics.Error.Light
    }

    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        HomeWarningContent(
            contentPadding = PaddingValues(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.SM.dp),
            title = message,
            titleColor = messageColor,
            description = title,
            iconResource = icon,
            iconTint = iconColor,
            backgroundColor = backgroundColor,
            primaryAction = ActionConfig(
                label = stringResource(R.string.home_card_add_credits),
                onClick = onAddCreditClick,
            ),
            secondaryAction = ActionConfig(
                label = stringResource(R.string.home_card_get_a_plan),
                onClick = onGetAPlanClick
            )
        )

        // The default is true, so callers must pass false to hide the divider.
        if (useDashedDivider) {
            DashedHorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                dashWidth = 2.dp,
                gapWidth = 2.dp
            )
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun NoAvailableData_Preview() {
    BratevoPreview {
        HomeCardTotalExpandableView(
            model = HomeCardUiModel.TotalExpandable.NoAvailableData,
            onAddCreditClick = {},
            onGetAPlanClick = {}
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun DataRunningLow_Preview() {
    BratevoPreview {
        // 3.2 is only preview input; this card's output does not change with it.
        HomeCardTotalExpandableView(
            model = HomeCardUiModel.TotalExpandable.DataRunningLow(CellularData(3.2)),
            onAddCreditClick = {},
            onGetAPlanClick = {}
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun DataRunningLowAlert_Preview() {
    BratevoPreview {
        HomeCardTotalExpandableView(
            model = HomeCardUiModel.TotalExpandable.DataRunningLowAlert(CellularData(3.2)),
            onAddCreditClick = {},
            onGetAPlanClick = {}
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun AlmostOutOfData_Preview() {
    BratevoPreview {
        HomeCardTotalExpandableView(
            model = HomeCardUiModel.TotalExpandable.AlmostOutOfData,
            onAddCreditClick = {},
            onGetAPlanClick = {},
            useDashedDivider = true
        )
    }
}

/**
 * This renders the same as DataRunningLow_Preview, because that preview already gets the divider
 * from the default of true.
 */
@Preview(showSystemUi = true)
@Composable
private fun WithDashedDivider_Preview() {
    BratevoPreview {
        HomeCardTotalExpandableView(
            model = HomeCardUiModel.TotalExpandable.DataRunningLow(CellularData(3.2)),
            onAddCreditClick = {},
            onGetAPlanClick = {},
            useDashedDivider = true
        )
    }
}
