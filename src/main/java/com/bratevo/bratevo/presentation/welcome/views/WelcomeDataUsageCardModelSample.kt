package com.bratevo.bratevo.presentation.welcome.views

import com.bratevo.bratevo.domain.model.CoveragePlan
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDateTime

/**
 * Unlike the other samples, this one is not private, and every other three-source sample reuses
 * its sources list, so edits here change all of them. The chart label is a hard-coded string and
 * is not computed: "10.1 GB" matches the slices 2.0 + 3.0 + 5.1. The sources list is set apart
 * from the slices, and the two do not have to agree. Each LocalDateTime.now() call reads the clock
 * again, so dates differ from call to call and two built models may not compare equal.
 */
fun model3SourceDefault() = WelcomeDataUsageCardModel(
    chart = WelcomeDataUsageChartModel(
        centerValue = "10.1 GB",
        slices = listOf(
            DonutChartSlice(
                HomeCardUiModel.Source.Reward.Data(
                    name = "SNOW25",
                    data = CellularData(2.0),
                    initialData = CellularData(2.0),
                    activeUntilDateTime = LocalDateTime.now(),
                    expiringDateTime = LocalDateTime.now(),
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.Plan(
                    CoveragePlan.Country(countryCode = "de"),
                    dataRemaining = CellularData(3.0),
                    topUpDataRemaining = CellularData(3.0),
                    expiringDateTime = LocalDateTime.now(),
                    refreshTopupDateTime = LocalDateTime.now(),
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.PayG(
                    dataCost = Dollar(5.1f),
                    totalDataRemaining = CellularData(5.1),
                    activeDataPrice = Dollar(2.45f),
                ),
            ),
        ),
    ),
    totalExpandable = null,
    sources = listOf(
        HomeCardUiModel.Source.Reward.Data(
            name = "SNOW25",
            data = CellularData(5.0),
            initialData = CellularData(4.9),
            activeUntilDateTime = LocalDateTime.now(),
            expiringDateTime = LocalDateTime.now(),
            isLowBalance = true,
        ),
        HomeCardUiModel.Source.Plan(
            CoveragePlan.Country(countryCode = "de"),
            dataRemaining = CellularData(5.0),
            topUpDataRemaining = CellularData(4.9),
            expiringDateTime = LocalDateTime.now(),
            refreshTopupDateTime = LocalDateTime.now(),
            isLowBalance = true,
        ),
        HomeCardUiModel.Source.PayG(
            isLowBalance = true,
            dataCost = Dollar(3.45f),
            totalDataRemaining = CellularData(1.5),
            activeDataPrice = Dollar(2.45f),
        ),
    ),
)

/**
 * Lowest low-balance tier, where Secondary text colour goes with DataRunningLow. "0.9 GB" = 0.1 +
 * 0.2 + 0.6. Sources come from a fresh model3SourceDefault() call, so they keep the default values
 * while only the chart shrinks.
 */
private fun model3SourceLowInfo() = WelcomeDataUsageCardModel(
    chart = WelcomeDataUsageChartModel(
        totalDataRemaining = "0.9 GB",
        totalDataRemainingTextColor = Design.Colors.Text.Secondary,
        slices = listOf(
            DonutChartSlice(
                HomeCardUiModel.Source.Reward.Data(
                    name = "SNOW25",
                    data = CellularData(0.1),
                    initialData = CellularData(0.1),
                    activeUntilDateTime = LocalDateTime.now(),
                    expiringDateTime = LocalDateTime.now(),
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.Plan(
                    CoveragePlan.Country(countryCode = "de"),
                    dataRemaining = CellularData(0.2),
                    topUpDataRemaining = CellularData(0.2),
                    expiringDateTime = LocalDateTime.now(),
                    refreshTopupDateTime = LocalDateTime.now(),
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.PayG(
                    dataCost = Dollar(0.6f),
                    totalDataRemaining = CellularData(0.6),
                    activeDataPrice = Dollar(2.45f),
                ),
            ),
        ),
    ),
    totalExpandable = HomeCardUiModel.TotalExpandable.DataRunningLow(),
    sources = model3SourceDefault().sources,
)

/**
 * Middle tier, where Warning text colour goes with DataRunningLowAlert. "0.4 GB" = 0.1 + 0.1 +
 * 0.2. Sources again repeat the default list.
 */
private fun model3SourceLowWarning() = WelcomeDataUsageCardModel(
    chart = WelcomeDataUsageChartModel(
        totalDataRemaining = "0.4 GB",
        totalDataRemainingTextColor = Design.Colors.Text.Semantics.Warning,
        slices = listOf(
            DonutChartSlice(
                HomeCardUiModel.Source.Reward.Data(
                    name = "SNOW25",
                    data = CellularData(0.1),
                    initialData = CellularData(0.1),
                    activeUntilDateTime = LocalDateTime.now(),
                    expiringDateTime = LocalDateTime.now(),
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.Plan(
                    CoveragePlan.Country(countryCode = "de"),
                    dataRemaining = CellularData(0.1),
                    topUpDataRemaining = CellularData(0.1),
                    expiringDateTime = LocalDateTime.now(),
                    refreshTopupDateTime = LocalDateTime.now(),
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.PayG(
                    dataCost = Dollar(0.2f),
                    totalDataRemaining = CellularData(0.2),
                    activeDataPrice = Dollar(2.45f),
                ),
            ),
        ),
    ),
    totalExpandable = HomeCardUiModel.TotalExpandable.DataRunningLowAlert(),
    sources = model3SourceDefault().sources,
)

/**
 * Top tier, where Sensitive text colour goes with AlmostOutOfData. The PayG slice holds nothing
 * (Dollar(0f), CellularData.EMPTY), so "0.2 GB" comes only from the other two slices, 0.1 + 0.1.
 * This shows a chart in which one slice carries no data.
 */
private fun model3SourceAlmostOut() = WelcomeDataUsageCardModel(
    chart = WelcomeDataUsageChartModel(
        totalDataRemaining = "0.2 GB",
        totalDataRemainingTextColor = Design.Colors.Text.Semantics.Sensitive,
        slices = listOf(
            DonutChartSlice(
                HomeCardUiModel.Source.Reward.Data(
                    name = "SNOW25",
                    data = CellularData(0.1),
                    initialData = CellularData(0.1),
                    activeUntilDateTime = LocalDateTime.now(),
                    expiringDateTime = LocalDateTime.now(),
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.Plan(
                    CoveragePlan.Country(countryCode = "de"),
                    dataRemaining = CellularData(0.1),
                    topUpDataRemaining = CellularData(0.1),
                    expiringDateTime = LocalDateTime.now(),
                    refreshTopupDateTime = LocalDateTime.now(),
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.PayG(
                    dataCost = Dollar(0f),
                    totalDataRemaining = CellularData.EMPTY,
                    activeDataPrice = Dollar(2.45f),
                ),
            ),
        ),
    ),
    totalExpandable = HomeCardUiModel.TotalExpandable.AlmostOutOfData,
    sources = model3SourceDefault().sources,
)

/**
 * Empty state with no chart and no sources, only the NoAvailableData banner, so anything rendering
 * this model has to handle both nulls together.
 */
private fun model3SourceNoData() = WelcomeDataUsageCardModel(
    chart = null,
    totalExpandable = HomeCardUiModel.TotalExpandable.NoAvailableData,
    sources = null,
)

// 2 source

private fun model2SourceDefault() = WelcomeDataUsageCardModel(
    chart = WelcomeDataUsageChartModel(
        centerValue = "2.3 GB",
        slices = listOf(
            DonutChartSlice(
                HomeCardUiModel.Source.Plan(
                    CoveragePlan.Country(countryCode = "en"),
                    dataRemaining = CellularData(0.1),
                    topUpDataRemaining = CellularData(0.1),
                    expiringDateTime = LocalDateTime.now(),
                    refreshTopupDateTime = LocalDateTime.now(),
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.PayG(
                    dataCost = Dollar(2.1f),
                    totalDataRemaining = CellularData(2.1),
                    activeDataPrice = Dollar(2.45f),
                ),
            ),
        ),
    ),
    totalExpandable = null,
    sources = listOf(
        HomeCardUiModel.Source.Plan(
            CoveragePlan.Country(countryCode = "en"),
            dataRemaining = CellularData(5.0),
            topUpDataRemaining = CellularData(4.9),
            expiringDateTime = LocalDateTime.now(),
            refreshTopupDateTime = LocalDateTime.now(),
            isLowBalance = true,
        ),
        HomeCardUiModel.Source.PayG(
            isLowBalance = true,
            dataCost = Dollar(1.16f),
            totalDataRemaining = CellularData(0.9),
            activeDataPrice = Dollar(2.45f),
        ),
    ),
)

/**
 * Unlike the three-source low-info sample, this passes no totalDataRemainingTextColor, so the
 * label keeps the model's default colour. "0.9 GB" = 0.6 + 0.3.
 */
private fun model2SourceLowInfo() = WelcomeDataUsageCardModel(
    chart = WelcomeDataUsageChartModel(
        centerValue = "0.9 GB",
        slices = listOf(
            DonutChartSlice(
                HomeCardUiModel.Source.Plan(
                    CoveragePlan.Country(countryCode = "en"),
                    dataRemaining = CellularData(0.6),
                    topUpDataRemaining = CellularData(0.6),
                    expiringDateTime = LocalDateTime.now(),
                    refreshTopupDateTime = LocalDateTime.now(),
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.PayG(
                    dataCost = Dollar(0.3f),
                    totalDataRemaining = CellularData(0.3),
                    activeDataPrice = Dollar(2.45f),
                ),
            ),
        ),
    ),
    totalExpandable = HomeCardUiModel.TotalExpandable.DataRunningLow(),
    sources = model2SourceDefault().sources,
)

/**
 * "0.5 GB" = 0.1 + 0.4. Warning colour goes with DataRunningLowAlert, and sources repeat
 * model2SourceDefault().
 */
private fun model2SourceLowWarning() = WelcomeDataUsageCardModel(
    chart = WelcomeDataUsageChartModel(
        totalDataRemaining = "0.5 GB",
        totalDataRemainingTextColor = Design.Colors.Text.Semantics.Warning,
        slices = listOf(
            DonutChartSlice(
                HomeCardUiModel.Source.Plan(
                    CoveragePlan.Country(countryCode = "en"),
                    dataRemaining = CellularData(0.1),
                    topUpDataRemaining = CellularData(0.1),
                    expiringDateTime = LocalDateTime.now(),
                    refreshTopupDateTime = LocalDateTime.now(),
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.PayG(
                    dataCost = Dollar(0.4f),
                    totalDataRemaining = CellularData(0.4),
                    activeDataPrice = Dollar(2.45f),
                ),
            ),
        ),
    ),
    totalExpandable = HomeCardUiModel.TotalExpandable.DataRunningLowAlert(),
    sources = model2SourceDefault().sources,
)

/**
 * "0.2 GB" = 0.1 + 0.1. Sensitive colour goes with AlmostOutOfData, and sources repeat
 * model2SourceDefault().
 */
private fun model2SourceAlmostOut() = WelcomeDataUsageCardModel(
    chart = WelcomeDataUsageChartModel(
        totalDataRemaining = "0.2 GB",
        totalDataRemainingTextColor = Design.Colors.Text.Semantics.Sensitive,
        slices = listOf(
            DonutChartSlice(
                HomeCardUiModel.Source.Plan(
                    CoveragePlan.Country(countryCode = "en"),
                    dataRemaining = CellularData(0.1),
                    topUpDataRemaining = CellularData(0.1),
                    expiringDateTime = LocalDateTime.now(),
                    refreshTopupDateTime = LocalDateTime.now(),
                ),
            ),
            DonutChartSlice(
                HomeCardUiModel.Source.PayG(
                    dataCost = Dollar(0.1f),
                    totalDataRemaining = CellularData(0.1),
                    activeDataPrice = Dollar(2.45f),
                ),
            ),
        ),
    ),
    totalExpandable = HomeCardUiModel.TotalExpandable.AlmostOutOfData,
    sources = model2SourceDefault().sources,
)

// 1 source

private fun model1SourceDefault() = WelcomeDataUsageCardModel(
    chart = null,
    totalExpandable = null,
    sources = listOf(
        HomeCardUiModel.Source.PayG(
            isLowBalance = true,
            dataCost = Dollar(3.45f),
            totalDataRemaining = CellularData(1.5),
            activeDataPrice = Dollar(2.45f),
        ),
    ),
)

/**
 * With a single source the chart is null, so the low-balance state is carried only by
 * totalExpandable. The lone PayG source is reused from model1SourceDefault().
 */
private fun model1SourceLowInfo() = WelcomeDataUsageCardModel(
    chart = null,
    totalExpandable = HomeCardUiModel.TotalExpandable.DataRunningLow(),
    sources = model1SourceDefault().sources,
)

/**
 * Same single PayG source, now paired with the DataRunningLowAlert banner.
 */
private fun model1SourceLowWarning() = WelcomeDataUsageCardModel(
    chart = null,
    totalExpandable = HomeCardUiModel.TotalExpandable.DataRunningLowAlert(),
    sources = model1SourceDefault().sources,
)

/**
 * Same single PayG source, now paired with the AlmostOutOfData banner.
 */
private fun model1SourceAlmostOut() = WelcomeDataUsageCardModel(
    chart = null,
    totalExpandable = HomeCardUiModel.TotalExpandable.AlmostOutOfData,
    sources = model1SourceDefault().sources,
)
