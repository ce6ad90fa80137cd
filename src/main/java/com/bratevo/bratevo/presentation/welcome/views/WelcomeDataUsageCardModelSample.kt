/*
 * Builds fixed sample WelcomeDataUsageCardModel values for the welcome data-usage card. They are
 * grouped by how many data sources they show (three, two or one) and by state: default,
 * DataRunningLow, DataRunningLowAlert, AlmostOutOfData, plus a three-source NoAvailableData case.
 * Each function builds a new model on every call, and every date inside comes from
 * LocalDateTime.now() at that moment. The three- and two-source variants draw a donut chart whose
 * hard-coded centerValue text equals the sum of its slice data amounts, while their sources list
 * is copied from the matching default function. The one-source variants and the no-data case set
 * chart to null.
 */
package com.bratevo.bratevo.presentation.welcome.views

import com.bratevo.bratevo.domain.model.CoveragePlan
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDateTime

/**
 * Only this builder is public; the others are internal. centerValue "10.1 GB" is the sum of the
 * slice amounts 2.0 + 3.0 + 5.1. The sources list carries its own figures (4.9, 5.0, 1.5), so
 * chart and list are set independently and editing one does not change the other. Issue and
 * expiration dates both come from now(). No centerValueColor is passed, so the constructor default
 * applies. model3SourceLowInfo, model3SourceLowWarning and model3SourceAlmostOut reuse this
 * function's sources, so editing them here changes all four samples.
 */
fun model3SourceDefault() = WelcomeDataUsageCardModel(
    chart = WelcomeDataUsageChartModel(
        centerValue = "10.1 GB",
        slices = listOf(
            DonutChartSlice(
                HomeCardUiModel.Source.Reward.Data(
                    isInUse = true,
                    rewardName = "SNOW25",
                    totalData = CellularData(2.0),
                    remainingData = CellularData(2.0),
                    sourceExpandable = null,
                    issueDate = LocalDateTime.now(),
                    expirationDate = LocalDateTime.now(),
                    isExpired = false,
                    coverage = null,
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.Plan(
                    isInUse = true,
                    coverage = CoveragePlan.Country(destinationCode = "de"),
                    totalData = CellularData(3.0),
                    remainingData = CellularData(3.0),
                    sourceExpandable = null,
                    isExpired = false,
                    issueDate = LocalDateTime.now(),
                    expirationDate = LocalDateTime.now(),
                    usageStartDate = null,
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.PayG(
                    isInUse = true,
                    credit = Dollar(5.1f),
                    data = CellularData(5.1),
                    currentRate = Dollar(2.45f),
                ),
            ),
        ),
    ),
    totalExpandable = null,
    sources = listOf(
        HomeCardUiModel.Source.Reward.Data(
            isInUse = true,
            rewardName = "SNOW25",
            totalData = CellularData(4.9),
            remainingData = CellularData(5.0),
            sourceExpandable = null,
            issueDate = LocalDateTime.now(),
            expirationDate = LocalDateTime.now(),
            isExpired = false,
            coverage = null,
        ),
        HomeCardUiModel.Source.Plan(
            isInUse = true,
            coverage = CoveragePlan.Country(destinationCode = "de"),
            totalData = CellularData(4.9),
            remainingData = CellularData(5.0),
            sourceExpandable = null,
            isExpired = false,
            issueDate = LocalDateTime.now(),
            expirationDate = LocalDateTime.now(),
            usageStartDate = null,
        ),
        HomeCardUiModel.Source.PayG(
            isInUse = true,
            credit = Dollar(3.45f),
            data = CellularData(1.5),
            currentRate = Dollar(2.45f),
        ),
    ),
)

/**
 * The slices give 0.1 + 0.2 + 0.6 = "0.9 GB" for the centre text, which is drawn in
 * Design.Colors.Text.Secondary and paired with DataRunningLow, constructed anew here. sources
 * comes from a fresh model3SourceDefault() call, so the list below the chart still shows the
 * default figures rather than these low slice values.
 */
internal fun model3SourceLowInfo() = WelcomeDataUsageCardModel(
    chart = WelcomeDataUsageChartModel(
        centerValue = "0.9 GB",
        centerValueColor = Design.Colors.Text.Secondary,
        slices = listOf(
            DonutChartSlice(
                HomeCardUiModel.Source.Reward.Data(
                    isInUse = true,
                    rewardName = "SNOW25",
                    totalData = CellularData(0.1),
                    remainingData = CellularData(0.1),
                    sourceExpandable = null,
                    issueDate = LocalDateTime.now(),
                    expirationDate = LocalDateTime.now(),
                    isExpired = false,
                    coverage = null,
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.Plan(
                    isInUse = true,
                    coverage = CoveragePlan.Country(destinationCode = "de"),
                    totalData = CellularData(0.2),
                    remainingData = CellularData(0.2),
                    sourceExpandable = null,
                    isExpired = false,
                    issueDate = LocalDateTime.now(),
                    expirationDate = LocalDateTime.now(),
                    usageStartDate = null,
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.PayG(
                    isInUse = true,
                    credit = Dollar(0.6f),
                    data = CellularData(0.6),
                    currentRate = Dollar(2.45f),
                ),
            ),
        ),
    ),
    totalExpandable = HomeCardUiModel.TotalExpandable.DataRunningLow(),
    sources = model3SourceDefault().sources,
)

/**
 * The slices sum to 0.1 + 0.1 + 0.2 = 0.4, matching the "0.4 GB" centre. The centre text switches
 * to the Warning semantic colour and the total state to DataRunningLowAlert. Apart from these and
 * the slice amounts, the sample matches model3SourceLowInfo, including the reused default sources.
 */
internal fun model3SourceLowWarning() = WelcomeDataUsageCardModel(
    chart = WelcomeDataUsageChartModel(
        centerValue = "0.4 GB",
        centerValueColor = Design.Colors.Text.Semantics.Warning,
        slices = listOf(
            DonutChartSlice(
                HomeCardUiModel.Source.Reward.Data(
                    isInUse = true,
                    rewardName = "SNOW25",
                    totalData = CellularData(0.1),
                    remainingData = CellularData(0.1),
                    sourceExpandable = null,
                    issueDate = LocalDateTime.now(),
                    expirationDate = LocalDateTime.now(),
                    isExpired = false,
                    coverage = null,
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.Plan(
                    isInUse = true,
                    coverage = CoveragePlan.Country(destinationCode = "de"),
                    totalData = CellularData(0.1),
                    remainingData = CellularData(0.1),
                    sourceExpandable = null,
                    isExpired = false,
                    issueDate = LocalDateTime.now(),
                    expirationDate = LocalDateTime.now(),
                    usageStartDate = null,
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.PayG(
                    isInUse = true,
                    credit = Dollar(0.2f),
                    data = CellularData(0.2),
                    currentRate = Dollar(2.45f),
                ),
            ),
        ),
    ),
    totalExpandable = HomeCardUiModel.TotalExpandable.DataRunningLowAlert(),
    sources = model3SourceDefault().sources,
)

/**
 * The PayG slice is set to zero credit and CellularData.EMPTY, so the "0.2 GB" centre matches the
 * reward and plan slices alone (0.1 + 0.1). The text uses the Sensitive colour. AlmostOutOfData is
 * referenced as an object, unlike the two low states, which are constructed with ().
 */
internal fun model3SourceAlmostOut() = WelcomeDataUsageCardModel(
    chart = WelcomeDataUsageChartModel(
        centerValue = "0.2 GB",
        centerValueColor = Design.Colors.Text.Semantics.Sensitive,
        slices = listOf(
            DonutChartSlice(
                HomeCardUiModel.Source.Reward.Data(
                    isInUse = true,
                    rewardName = "SNOW25",
                    totalData = CellularData(0.1),
                    remainingData = CellularData(0.1),
                    sourceExpandable = null,
                    issueDate = LocalDateTime.now(),
                    expirationDate = LocalDateTime.now(),
                    isExpired = false,
                    coverage = null,
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.Plan(
                    isInUse = true,
                    coverage = CoveragePlan.Country(destinationCode = "de"),
                    totalData = CellularData(0.1),
                    remainingData = CellularData(0.1),
                    sourceExpandable = null,
                    isExpired = false,
                    issueDate = LocalDateTime.now(),
                    expirationDate = LocalDateTime.now(),
                    usageStartDate = null,
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.PayG(
                    isInUse = true,
                    credit = Dollar(0f),
                    data = CellularData.EMPTY,
                    currentRate = Dollar(2.45f),
                ),
            ),
        ),
    ),
    totalExpandable = HomeCardUiModel.TotalExpandable.AlmostOutOfData,
    sources = model3SourceDefault().sources,
)

/**
 * In this empty state both chart and sources are null, so whatever renders this model must handle
 * a card with neither the donut nor the source list. NoAvailableData is the only content left to
 * describe it.
 */
internal fun model3SourceNoData() = WelcomeDataUsageCardModel(
    chart = null,
    totalExpandable = HomeCardUiModel.TotalExpandable.NoAvailableData,
    sources = null,
)

// 2 source

internal fun model2SourceDefault() = WelcomeDataUsageCardModel(
    chart = WelcomeDataUsageChartModel(
        centerValue = "2.2 GB",
        slices = listOf(
            DonutChartSlice(
                HomeCardUiModel.Source.Plan(
                    isInUse = true,
                    coverage = CoveragePlan.Country(destinationCode = "en"),
                    totalData = CellularData(0.1),
                    remainingData = CellularData(0.1),
                    sourceExpandable = null,
                    isExpired = false,
                    issueDate = LocalDateTime.now(),
                    expirationDate = LocalDateTime.now(),
                    usageStartDate = null,
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.PayG(
                    isInUse = true,
                    credit = Dollar(2.1f),
                    data = CellularData(2.1),
                    currentRate = Dollar(2.45f),
                ),
            ),
        ),
    ),
    totalExpandable = null,
    sources = listOf(
        HomeCardUiModel.Source.Plan(
            isInUse = true,
            coverage = CoveragePlan.Country(destinationCode = "en"),
            totalData = CellularData(4.9),
            remainingData = CellularData(5.0),
            sourceExpandable = null,
            isExpired = false,
            issueDate = LocalDateTime.now(),
            expirationDate = LocalDateTime.now(),
            usageStartDate = null,
        ),
        HomeCardUiModel.Source.PayG(
            isInUse = true,
            credit = Dollar(1.16f),
            data = CellularData(0.9),
            currentRate = Dollar(2.45f),
        ),
    ),
)

/**
 * In this two-source low state, "0.9 GB" is 0.6 + 0.3 from the plan and PayG slices. Unlike
 * model3SourceLowInfo, no centerValueColor is passed, so the constructor default applies while
 * totalExpandable is still DataRunningLow. sources comes from model2SourceDefault, whose own chart
 * sums 0.1 + 2.1 to "2.2 GB".
 */
internal fun model2SourceLowInfo() = WelcomeDataUsageCardModel(
    chart = WelcomeDataUsageChartModel(
        centerValue = "0.9 GB",
        slices = listOf(
            DonutChartSlice(
                HomeCardUiModel.Source.Plan(
                    isInUse = true,
                    coverage = CoveragePlan.Country(destinationCode = "en"),
                    totalData = CellularData(0.6),
                    remainingData = CellularData(0.6),
                    sourceExpandable = null,
                    isExpired = false,
                    issueDate = LocalDateTime.now(),
                    expirationDate = LocalDateTime.now(),
                    usageStartDate = null,
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.PayG(
                    isInUse = true,
                    credit = Dollar(0.3f),
                    data = CellularData(0.3),
                    currentRate = Dollar(2.45f),
                ),
            ),
        ),
    ),
    totalExpandable = HomeCardUiModel.TotalExpandable.DataRunningLow(),
    sources = model2SourceDefault().sources,
)

/**
 * The plan slice's 0.1 plus PayG's 0.4 gives the "0.5 GB" centre, shown in the Warning colour with
 * DataRunningLowAlert. The source list again comes from a new model2SourceDefault() call: the plan
 * with destination code "en" and the PayG entry with 1.16 credit and 0.9 data.
 */
internal fun model2SourceLowWarning() = WelcomeDataUsageCardModel(
    chart = WelcomeDataUsageChartModel(
        centerValue = "0.5 GB",
        centerValueColor = Design.Colors.Text.Semantics.Warning,
        slices = listOf(
            DonutChartSlice(
                HomeCardUiModel.Source.Plan(
                    isInUse = true,
                    coverage = CoveragePlan.Country(destinationCode = "en"),
                    totalData = CellularData(0.1),
                    remainingData = CellularData(0.1),
                    sourceExpandable = null,
                    isExpired = false,
                    issueDate = LocalDateTime.now(),
                    expirationDate = LocalDateTime.now(),
                    usageStartDate = null,
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.PayG(
                    isInUse = true,
                    credit = Dollar(0.4f),
                    data = CellularData(0.4),
                    currentRate = Dollar(2.45f),
                ),
            ),
        ),
    ),
    totalExpandable = HomeCardUiModel.TotalExpandable.DataRunningLowAlert(),
    sources = model2SourceDefault().sources,
)

/**
 * Both slices hold 0.1, giving "0.2 GB" in the Sensitive colour with AlmostOutOfData. Here the
 * PayG slice keeps 0.1 of data and 0.1 credit, whereas the three-source almost-out sample empties
 * its PayG slice entirely.
 */
internal fun model2SourceAlmostOut() = WelcomeDataUsageCardModel(
    chart = WelcomeDataUsageChartModel(
        centerValue = "0.2 GB",
        centerValueColor = Design.Colors.Text.Semantics.Sensitive,
        slices = listOf(
            DonutChartSlice(
                HomeCardUiModel.Source.Plan(
                    isInUse = true,
                    coverage = CoveragePlan.Country(destinationCode = "en"),
                    totalData = CellularData(0.1),
                    remainingData = CellularData(0.1),
                    sourceExpandable = null,
                    isExpired = false,
                    issueDate = LocalDateTime.now(),
                    expirationDate = LocalDateTime.now(),
                    usageStartDate = null,
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.PayG(
                    isInUse = true,
                    credit = Dollar(0.1f),
                    data = CellularData(0.1),
                    currentRate = Dollar(2.45f),
                ),
            ),
        ),
    ),
    totalExpandable = HomeCardUiModel.TotalExpandable.AlmostOutOfData,
    sources = model2SourceDefault().sources,
)

// 1 source

internal fun model1SourceDefault() = WelcomeDataUsageCardModel(
    chart = null,
    totalExpandable = null,
    sources = listOf(
        HomeCardUiModel.Source.PayG(
            isInUse = true,
            credit = Dollar(3.45f),
            data = CellularData(1.5),
            currentRate = Dollar(2.45f),
        ),
    ),
)

/**
 * The one-source variants never draw a chart. They differ from model1SourceDefault only in
 * totalExpandable and take its single PayG entry (3.45 credit, 1.5 data, 2.45 rate) by calling it
 * anew. With chart null there is no centre text, so no colour can mark the state.
 */
internal fun model1SourceLowInfo() = WelcomeDataUsageCardModel(
    chart = null,
    totalExpandable = HomeCardUiModel.TotalExpandable.DataRunningLow(),
    sources = model1SourceDefault().sources,
)

/**
 * This sample uses the same single PayG source with DataRunningLowAlert. As in the other
 * one-source samples, chart stays null, so the alert state is carried by totalExpandable alone.
 */
internal fun model1SourceLowWarning() = WelcomeDataUsageCardModel(
    chart = null,
    totalExpandable = HomeCardUiModel.TotalExpandable.DataRunningLowAlert(),
    sources = model1SourceDefault().sources,
)

/**
 * This is the last step of the one-source set: AlmostOutOfData over the same PayG source from
 * model1SourceDefault, again without a chart.
 */
internal fun model1SourceAlmostOut() = WelcomeDataUsageCardModel(
    chart = null,
    totalExpandable = HomeCardUiModel.TotalExpandable.AlmostOutOfData,
    sources = model1SourceDefault().sources,
)
