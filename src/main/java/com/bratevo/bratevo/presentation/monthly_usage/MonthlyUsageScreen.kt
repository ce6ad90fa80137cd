/*
 * Shows a monthly data-usage screen driven by a DataViewModel that is scoped to the hosting
 * activity rather than to the navigation entry. The entry composable sends an init intent, reacts
 * to one-shot events from the view model, and picks a loading, error, empty or content layout from
 * tripDataAllMonthsState. The content layout turns a MonthlyUsageModel from the view model into
 * two summary figures, a bar chart and a list of months grouped by year. Back clicks are sent to
 * the view model as OnBackClick intents, and navigateUp is called only when the view model answers
 * with a NavigateBack event.
 */
package com.bratevo.bratevo.presentation.monthly_usage

import androidx.activity.compose.LocalActivity
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.common_views.EmptyListView
import com.bratevo.bratevo.presentation.landing.data.DataTabEvent
import com.bratevo.bratevo.presentation.landing.data.DataTabIntent
import com.bratevo.bratevo.presentation.landing.data.DataViewModel
import com.bratevo.bratevo.presentation.landing.data.usage.DataDetailLoadingScreen
import com.bratevo.bratevo.ui.component.DefaultErrorView
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDate

/**
 * The default view model is resolved with the activity as its owner, so it is the same instance
 * that other composables in this activity get when they request it the same way. The cast requires
 * the composition to be hosted by a ComponentActivity and throws otherwise.
 */
@Composable
fun MonthlyUsageScreen(
    navController: NavController,
    dataViewModel: DataViewModel = hiltViewModel(LocalActivity.current as ComponentActivity)
) {
    // Collection runs only while the lifecycle is at least STARTED, and each new state value
    // triggers recomposition of the readers below.
    val uiState by dataViewModel.uiState.collectAsStateWithLifecycle()
    val locale = LocalLocale.current

    // Keyed on Unit, this runs when the screen enters composition, not on recomposition, so
    // MonthlyUsageInit is sent once per entry.
    LaunchedEffect(Unit) {
        dataViewModel.onIntent(DataTabIntent.MonthlyUsageInit)
    }

    val event = uiState.event
    // Keyed on the event, so the block reruns each time the event value changes. It also runs on
    // first composition, so clearEvent is called on entry even when no event is pending. Clearing
    // lets an equal event emitted later change the key and fire the effect again.
    LaunchedEffect(event) {
        dataViewModel.clearEvent()
        if (uiState.event == DataTabEvent.NavigateBack) {
            navController.navigateUp()
        }
    }

    // The checks run in a fixed order: loading wins over an error, an error wins over missing
    // data, and missing data wins over an empty summary. For example, a state that is loading and
    // also has an errorModel still shows the loading screen.
    if (uiState.tripDataAllMonthsState.isLoading) {
        DataDetailLoadingScreen(
            title = stringResource(R.string.ui2_monthly_usage_title),
            onBackClick = { dataViewModel.onIntent(DataTabIntent.OnBackClick) }
        )
    } else {
        val errorModel = uiState.tripDataAllMonthsState.errorModel
        if (errorModel != null) {
            MonthlyUsageErrorScreen(onBackClick = { dataViewModel.onIntent(DataTabIntent.OnBackClick) })
        } else {
            val data = uiState.tripDataAllMonthsState.tripDataAllMonthsModel
            // With no error and no loading, a null model still falls back to the generic error
            // view rather than the empty view.
            if (data == null) {
                MonthlyUsageErrorScreen(onBackClick = { dataViewModel.onIntent(DataTabIntent.OnBackClick) })
            } else {
                // Only a non-empty monthlyUsageSummary reaches the content layout. An empty one
                // shows EmptyListView through the isEmpty flag.
                if (data.monthlyUsageSummary.isNotEmpty()) {
                    // Keyed on data and locale, the screen model is rebuilt only when either
                    // changes. Other state updates, such as an event being cleared, reuse the
                    // cached model.
                    val screenModel = remember(data, locale) {
                        dataViewModel.buildMonthlyUsageModel(
                            data,
                            locale
                        )
                    }
                    MonthlyUsageCoreScreen(
                        model = screenModel,
                        onBackClick = { dataViewModel.onIntent(DataTabIntent.OnBackClick) }
                    )
                } else {
                    MonthlyUsageErrorScreen(
                        isEmpty = true,
                        onBackClick = { dataViewModel.onIntent(DataTabIntent.OnBackClick) }
                    )
                }
            }
        }
    }
}

/**
 * Stacks the title, the summary figures, the bar chart and the month list in one vertically
 * scrolling column under a shared toolbar.
 */
@Composable
private fun MonthlyUsageCoreScreen(model: MonthlyUsageModel, onBackClick: () -> Unit) {
    Scaffold(
        topBar = { TopBarView(onBackClick = onBackClick) }
    ) { innerPadding ->
        val scrollState = rememberScrollState()
        // background comes before padding(innerPadding), so the light surface colour also fills
        // the area behind the top bar's inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(Design.Colors.Surface.Contrast.Light.color)
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BratevoTitle(title = stringResource(R.string.ui2_monthly_usage_title))
            TopInfoView(
                monthlyAverage = model.monthlyAverage,
                totalUsage = model.totalUsage
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Design.Spacing.L.dp)
                    .background(Design.Colors.Surface.Contrast.Light.color)
            )
            BarChart(
                title = model.barChartTitle,
                barMarks = model.barMarks,
                modifier = Modifier.padding(horizontal = Design.Spacing.M.dp)
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Design.Spacing.L.dp)
                    .background(Design.Colors.Surface.Contrast.Light.color)
            )
            MonthsTitleView()
            // The lazy list sits inside a verticalScroll column, which gives it unbounded height.
            // heightIn(max = 500.dp) supplies a finite bound; Compose rejects a vertically
            // scrolling lazy list measured with an infinite maximum height. Past 500dp, the list
            // scrolls inside its own viewport.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .heightIn(max = 500.dp)
                    .background(Design.Colors.Fill.Gray.Light.color)
            ) {
                // One section per year: a year header followed by that year's months
                model.months.forEachIndexed { index, (year, months) ->
                    item { MonthListTitleView(year = year.toString()) }
                    // Each month row is followed by a 1dp divider inset by M on both sides. That
                    // includes the last month of a year, so a divider also sits above the next
                    // year header.
                    items(count = months.size) { currentIndex ->
                        MonthView(model = months[currentIndex])
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = Design.Spacing.M.dp
                                )
                                .height(1.dp)
                                .background(Design.Colors.Stroke.Gray.Light.color)
                        )
                    }
                    // The bottom spacer is added only after the final year group. With three
                    // years, only index 2 gets it.
                    if (index == model.months.lastIndex)
                        item {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(Design.Spacing.L.dp)
                            )
                        }
                }
            }
        }
    }
}


/**
 * Uses the same toolbar and title as the content layout. isEmpty picks EmptyListView, and
 * otherwise DefaultErrorView is shown, centred in a gray area that fills the remaining height.
 */
@Composable
private fun MonthlyUsageErrorScreen(isEmpty: Boolean = false, onBackClick: () -> Unit) {
    Scaffold(
        topBar = { TopBarView(onBackClick = onBackClick) },
        containerColor = Design.Colors.Surface.Regular.color
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Design.Colors.Surface.Contrast.Light.color)
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BratevoTitle(title = stringResource(R.string.ui2_monthly_usage_title))
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Design.Colors.Fill.Gray.Light.color)
                    .padding(horizontal = Design.Spacing.L.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (isEmpty) {
                    EmptyListView()
                } else {
                    DefaultErrorView()
                }
            }
        }
    }
}

/**
 * Shared by the content and error layouts, so both route the back button through the same
 * onBackClick lambda.
 */
@Composable
private fun TopBarView(onBackClick: () -> Unit) {
    BratevoToolbar(
        backgroundColor = Design.Colors.Surface.Contrast.Light,
        leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onClick = onBackClick)
    )
}

/**
 * The two figures get equal width through weight(1f). The outer padding gives a margin outside the
 * rounded clip, and the inner padding insets the text inside the card.
 */
@Composable
private fun TopInfoView(monthlyAverage: String, totalUsage: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp)
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Regular.color)
            .padding(horizontal = Design.Spacing.M.dp),
        horizontalArrangement = Arrangement.spacedBy(space = Design.Spacing.M.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The monthly average is always labelled GB, whatever its size.
        TopInfoStat(
            label = stringResource(R.string.ui2_monthly_usage_monthly_average),
            value = monthlyAverage,
            unit = "GB",
            modifier = Modifier.weight(1f)
        )
        TopInfoStat(
            label = stringResource(R.string.ui2_monthly_usage_total_usage),
            value = totalUsage,
            unit = if (totalUsage.toDouble() < 1024) "GB" else "TB",
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Shows a small label above a large value with its unit beside it.
 */
@Composable
private fun TopInfoStat(label: String, value: String, unit: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(vertical = Design.Spacing.SM.dp),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            style = Design.StyleBuilder()
                .weightRegular()
                .heightXSmall()
                .size12()
                .setColor(Design.Colors.Text.Tertiary)
                .build()
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
            verticalAlignment = Alignment.Top
        ) {
            // alignBy(LastBaseline) on both texts overrides the Row's Top alignment, so the
            // size-24 value and the size-14 unit sit on a shared baseline.
            Text(
                modifier = Modifier.alignBy(LastBaseline),
                text = value,
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightMedium()
                    .size24()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
            Text(
                modifier = Modifier.alignBy(LastBaseline),
                text = unit,
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightSmall()
                    .size14()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
        }
    }
}

/**
 * Heading above the year-grouped month list.
 */
@Composable
private fun MonthsTitleView() {
    Text(
        text = stringResource(R.string.ui2_monthly_months_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Design.Spacing.L.dp,
                top = Design.Spacing.M.dp,
                bottom = Design.Spacing.S.dp
            ),
        style = Design.StyleBuilder()
            .weightBold()
            .heightRegular()
            .size16()
            .setColor(Design.Colors.Text.Primary)
            .build()
    )
}

/**
 * Shows the month name on the left. The weighted spacer pushes the cost and the usage to the row's
 * end.
 */
@Composable
private fun MonthView(model: MonthModel) {
    Row(
        modifier = Modifier.padding(horizontal = Design.Spacing.L.dp, vertical = Design.Spacing.M.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = model.monthName,
            modifier = Modifier,
            style = Design.StyleBuilder()
                .weightMedium()
                .heightSmall()
                .size14()
                .setColor(Design.Colors.Text.Primary)
                .build()
        )
        Spacer(modifier = Modifier.weight(1f))
        // Formatting of the cost, including its sign, is left to Dollar.toStringWithSign.
        Text(
            text = model.cost.toStringWithSign(),
            modifier = Modifier,
            style = Design.StyleBuilder()
                .weightRegular()
                .heightXSmall()
                .size12()
                .setColor(Design.Colors.Text.Tertiary)
                .build()
        )
        Spacer(Modifier.width(Design.Spacing.S.dp))
        // usageData is a Double, printed with its default toString, so 18.0 renders as "18.0 GB".
        // Unlike the total, there is no switch to TB here.
        Text(
            text = "${model.usageData} GB",
            modifier = Modifier,
            style = Design.StyleBuilder()
                .weightBold()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Primary)
                .build()
        )
    }
}


/**
 * Year header for one group of months. The XL top padding separates consecutive year groups.
 */
@Composable
private fun MonthListTitleView(year: String) {
    Text(
        text = year,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Design.Spacing.L.dp,
                top = Design.Spacing.XL.dp,
                bottom = Design.Spacing.S.dp
            ),
        style = Design.StyleBuilder()
            .weightMedium()
            .heightSmall()
            .size14()
            .setColor(Design.Colors.Text.Primary)
            .build()
    )
}

@Preview
@Composable
private fun MonthlyUsageScreenPreview() {
    // Builds the same shape as model.months, a list of year-to-months pairs newest first. These
    // five entries become [(2024, [January, February, March]), (2023, [April]), (2022, [April])].
    // The month names do not need to match the dates, because grouping uses only date.year.
    val monthsModel = listOf(
        MonthModel(
            date = LocalDate.of(2024, 1, 1),
            monthName = "January",
            cost = Dollar(5.2f),
            usageData = 18.0
        ),
        MonthModel(
            date = LocalDate.of(2024, 1, 1),
            monthName = "February",
            cost = Dollar(5.2f),
            usageData = 18.0
        ),
        MonthModel(
            date = LocalDate.of(2024, 1, 1),
            monthName = "March",
            cost = Dollar(5.2f),
            usageData = 18.0
        ),
        MonthModel(
            date = LocalDate.of(2023, 1, 1),
            monthName = "April",
            cost = Dollar(5.2f),
            usageData = 18.0
        ),
        MonthModel(
            date = LocalDate.of(2022, 1, 1),
            monthName = "April",
            cost = Dollar(5.2f),
            usageData = 18.0
        )
    )
        .groupBy { it.date.year }
        .toSortedMap(compareByDescending { it })
        .toList()

    // totalUsage "2.32" is below 1024, so the preview shows it labelled GB.
    val availableMonthModel = MonthlyUsageModel(
        monthlyAverage = "8.32",
        totalUsage = "2.32",
        months = monthsModel,
        barChartTitle = "Sept 2023 - Sept 2024",
        barMarks = listOf(
            BarMark("January", 5.8, "Jan 2024"),
            BarMark("February", 4.6, "Feb 2024"),
            BarMark("March", 6.2, "Mar 2024"),
            BarMark("April", 7.5, "Apr 2024"),
            BarMark("May", 8.1, "May 2024"),
            BarMark("June", 9.3, "Jun 2024"),
            BarMark("July", 8.9, "Jul 2024"),
            BarMark("August", 10.2, "Aug 2024"),
            BarMark("September", 7.8, "Sep 2024"),
            BarMark("October", 6.4, "Oct 2024"),
            BarMark("November", 5.1, "Nov 2024"),
            BarMark("December", 4.9, "Dec 2024")
        )
    )

    MonthlyUsageCoreScreen(model = availableMonthModel, onBackClick = {})
}

/**
 * isEmpty = false, so this preview renders DefaultErrorView rather than the empty-list view.
 */
@Preview
@Composable
private fun MonthlyUsageErrorScreenPreview() {
    MonthlyUsageErrorScreen(isEmpty = false, onBackClick = {})
}
