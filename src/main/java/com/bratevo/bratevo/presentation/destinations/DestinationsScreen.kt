/*
 * Builds the Destinations screen, with a top bar holding back and settings buttons, a white panel
 * with Data and Call tabs tied to a two-page pager, a search field, a price list for each tab, and
 * an Add Funds button. Three view-model flows for data prices, call prices and usage are collected
 * as state. Each flow's fetch starts once, when it has no response, is not loading and has no
 * error. The data tab's destination count comes from remote config until data prices arrive, then
 * from the response size. Each tab keeps its own search text and its own counter of shown errors,
 * and that counter gates the Error view.
 */
package com.bratevo.bratevo.presentation.destinations

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.bratevo.bratevo.data.remote.dto.selling_price.TrafficFormat
import com.bratevo.bratevo.presentation.SearchView
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common_views.BratevoButton
import com.bratevo.bratevo.presentation.landing.LandingViewModel
import com.bratevo.bratevo.ui.theme.Purple80
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.bodyRegularEmphasisStyle
import com.bratevo.bratevo.ui.theme.bodyRegularStyle
import com.bratevo.bratevo.ui.theme.bodySmallStyle
import com.bratevo.bratevo.ui.theme.chipTabBackgroundColor
import com.bratevo.bratevo.ui.theme.chipTabStrokeColor
import com.bratevo.bratevo.ui.theme.textPrimary
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class, ExperimentalPagerApi::class)
@Composable
fun DestinationsScreen(navController: NavController, viewModel: LandingViewModel) {
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val pagerState = rememberPagerState()
    // Data-tab query, kept apart from the call-tab query so switching tabs never carries one tab's
    // filter into the other.
    val searchTextStateForData = remember { mutableStateOf(TextFieldValue("")) }
    // Call-tab query, passed whole to PricesForCalls rather than as a plain value.
    val searchTextStateForCalls = remember { mutableStateOf(TextFieldValue("")) }
    // Number shown in the data-tab hint. It stays empty until remote config reports or data prices
    // load.
    val noOfDestinations = remember { mutableStateOf("")}

    // Counts how many times a data error toast has run. The Error view for the data tab only
    // appears when this equals exactly 3.
    var numberOfRetriesForData by remember { mutableIntStateOf(0) }
    // Same counter for the call tab, checked against 3 in the same way.
    var numberOfRetriesForCall by remember { mutableIntStateOf(0) }


    // Collected with the lifecycle, so updates pause while the screen is below STARTED.
    val sellingPriceState = viewModel.sellingPriceState.collectAsStateWithLifecycle()
    // Fetch only from the idle, empty state. A response, a running load or a recorded error all
    // stop this branch from being composed, so no second request is started from here.
    if (sellingPriceState.value.sellingPriceResponse == null &&
        !sellingPriceState.value.isLoading &&
        sellingPriceState.value.error.isEmpty()
    ) {
        // Keyed on Unit, so it runs once each time this branch enters composition. It does not
        // rerun on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.getSellingPrice(TrafficFormat.DATA)
        }
    }

    // Call prices come from their own flow, filled by the same getSellingPrice call with VOICE
    // instead of DATA.
    val sellingPriceForCallsState = viewModel.sellingPriceForCallsState.collectAsStateWithLifecycle()
    if (sellingPriceForCallsState.value.sellingPriceResponse == null &&
        !sellingPriceForCallsState.value.isLoading &&
        sellingPriceForCallsState.value.error.isEmpty()
    ) {
        LaunchedEffect(Unit) {
            viewModel.getSellingPrice(TrafficFormat.VOICE)
        }
    }
    // Usage feeds both tabs' price lists and may still be null when they draw, because it loads on
    // its own.
    val userBicsUsageState = viewModel.userBicsUsageState.collectAsStateWithLifecycle()
    if (userBicsUsageState.value.userBicsUsageResponse == null &&
        !userBicsUsageState.value.isLoading &&
        userBicsUsageState.value.error.isEmpty()
    ){
        LaunchedEffect(Unit) {
            viewModel.getUserBicsUsage()
        }
    }

    // While no data prices are loaded, both SUCCESSFUL and ERROR take the count from
    // remoteConfigManager. Any other status leaves
    // the previous value, which is empty at first, so the data hint has no number until one of
    // these arrives.
    val fetchingStatus by viewModel.fetchingStatus.collectAsState()
    if (sellingPriceState.value.sellingPriceResponse == null) when (fetchingStatus) {
        RemoteConfigManager.FetchStatus.SUCCESSFUL -> {
            noOfDestinations.value = viewModel.remoteConfigManager.supportedDestinationsCount
        }
        RemoteConfigManager.FetchStatus.ERROR -> {
            noOfDestinations.value = viewModel.remoteConfigManager.supportedDestinationsCount
        }
        else -> {}
    }

    // Tapping anywhere on the scaffold hides the soft keyboard. The controller is nullable, so the
    // call is skipped when none is available.
    Scaffold(
        modifier = Modifier
            .pointerInput(Unit) {
                detectTapGestures(onTap = { keyboardController?.hide() })
            },
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = "Destinations",
                        style = bodyRegularEmphasisStyle.copy(color = textPrimary)
                    )
                },
                navigationIcon = {
                    IconButton(onClick = {
                        coroutineScope.launch {
                            // Popping up to and including the start destination clears the whole
                            // back stack under MAIN_ROUTE. launchSingleTop keeps a second copy
                            // from stacking if it is already on top.
                            navController.navigate(MAIN_ROUTE) {
                                popUpTo(navController.graph.findStartDestination().id) {
                                    inclusive = true
                                }
                                launchSingleTop = true
                            }
                        }
                    }) {
                        Icon(Icons.Rounded.ArrowBack, "arrow back")
                    }
                },
                actions = {
                    IconButton(onClick = {
                        coroutineScope.launch {
                            // inclusive is false here, so the start destination stays on the stack
                            // below settings and back returns there.
                            navController.navigate(SETTINGS_ROUTE) {
                                popUpTo(navController.graph.findStartDestination().id) {
                                    inclusive = false
                                }
                                launchSingleTop = true
                            }
                        }
                    }) {
                        Icon(Icons.Outlined.MoreVert, "more")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = backgroundColor
                ),
            )

        },
        containerColor = backgroundColor
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = "Pay-as-you-go. Funds never expire.",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                style = bodyRegularStyle.copy(color = textPrimary)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // weight(1f) gives this white panel the height left in the outer Column after the
            // text, spacers and button row.
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier
                        .padding(
                            start = 24.dp,
                            end = 24.dp,
                            top = 12.dp,
                            bottom = 0.dp
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // List order is the page order. Index 0 is the data page and index 1 the call
                    // page, which the hint, search state and pager branches below rely on.
                    val tabs = listOf("Data", "Call")

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Prices (USD)",
                            style = bodyRegularEmphasisStyle.copy(color = textPrimary)
                        )

                        // The selected tab index is read from the pager, so a swipe moves the tab
                        // selection and a tap moves the pager. The two never hold separate state.
                        TabRow(
                            pagerState.currentPage,
                            modifier = Modifier
                                .border(
                                    width = 1.dp,
                                    color = chipTabStrokeColor,
                                    shape = RoundedCornerShape(24.dp),
                                )
                                .background(Color.White)
                                .height(32.dp)
                                .width(136.dp)
                                .clip(RoundedCornerShape(24.dp)),
                            backgroundColor = chipTabBackgroundColor,
                            indicator = {
                                Box(
                                    modifier =
                                    Modifier
                                        .tabIndicatorOffset(it[pagerState.currentPage])
                                        .fillMaxHeight()
                                        .wrapContentHeight(Alignment.CenterVertically)
                                        .fillMaxWidth()
                                        .background(
                                            Purple80,
                                            RoundedCornerShape(24.dp)
                                        )
                                        .zIndex(0f)
                                )
                            },
                            divider = {},
                        ) {
                            tabs.forEachIndexed { index, title ->
                                Tab(
                                    modifier = Modifier
                                        .height(32.dp)
                                        .zIndex(1f),
                                    text = {
                                        Text(
                                            text = title,
                                            style = bodySmallStyle,
                                            maxLines = 1,
                                        )
                                    },
                                    selected = pagerState.currentPage == index,
                                    onClick = {
                                        coroutineScope.launch {
                                            // Only the pager is scrolled. The TabRow's selection
                                            // then follows from pagerState.currentPage on the next
                                            // recomposition.
                                            pagerState.animateScrollToPage(index)
                                        }
                                    }
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(12.dp))

                    // The call tab lists a fixed destination count, the data tab the configured one
                    val searchHint = when (pagerState.currentPage) {
                        1 -> "Search in 200+ destinations"
                        else -> "Search in ${noOfDestinations.value} destinations"
                    }
                    // The SearchView is bound to a different state holder on each page, so each
                    // tab's typed text survives switching tabs.
                    val searchState = when (pagerState.currentPage) {
                        1 -> searchTextStateForCalls
                        else -> searchTextStateForData
                    }
                    SearchView(state = searchState, hint = searchHint)

                    Spacer(modifier = Modifier.height(4.dp))

                    // Two pages, one per tab. Page content is chosen by the index below and not by
                    // the tab title.
                    HorizontalPager(
                        count = tabs.size,
                        Modifier
                            .weight(1f)
                            .fillMaxSize(),
                        pagerState
                    ) { page ->
                        val context = LocalContext.current
                        when (page) {
                            // Branches are tried in order: response, then error, then loading,
                            // then the retry threshold. With no response, no error, not loading
                            // and a counter of, say, 2, no branch matches and the page stays
                            // blank.
                            0 -> when {
                                sellingPriceState.value.sellingPriceResponse != null -> {
                                    // Once data prices exist, the hint count switches from the
                                    // remote-config value to the number of loaded entries.
                                    noOfDestinations.value = sellingPriceState.value.sellingPriceResponse!!.size.toString()
                                    // The table is given the outer Column scope and filters rows
                                    // by the current data query. Usage may still be null here.
                                    Table(
                                        modifier = Modifier
                                            .weight(1f, false)
                                            .wrapContentHeight(),
                                        columnScope = this@Column,
                                        sellingPriceState = sellingPriceState,
                                        searchText = searchTextStateForData.value,
                                        usage = userBicsUsageState.value.userBicsUsageResponse
                                    )
                                }
                                // A toast shows the error once per entry into this branch, and the
                                // data counter goes up by one. After the error clears, a counter
                                // of 3 selects the Error view.
                                sellingPriceState.value.error.isNotEmpty() -> LaunchedEffect(Unit){
                                    Toast.makeText(
                                        context,
                                        sellingPriceState.value.error,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    numberOfRetriesForData += 1
                                }
                                // Called with the outer Column as receiver, not the pager page's
                                // own scope.
                                sellingPriceState.value.isLoading -> { this@Column.ExpandedLoadingAnimation1() }
                                // Reached only when there is no response, no error and no load
                                // running, and exactly three error toasts have run. The Error
                                // view's callback resets the counter to 0, which hides the view
                                // again.
                                sellingPriceState.value.error.isEmpty() && numberOfRetriesForData == 3 -> {
                                    Error {
                                        numberOfRetriesForData = 0
                                    }
                                }
                            }

                            1 -> when {
                                sellingPriceForCallsState.value.sellingPriceResponse != null -> {
                                    // Receives the state holders themselves, so the call list
                                    // reads the query, prices and usage as they change.
                                    PricesForCalls(
                                        searchTextStateForCalls = searchTextStateForCalls,
                                        sellingPriceForCallsState = sellingPriceForCallsState,
                                        viewModel = viewModel,
                                        userBicsUsageState = userBicsUsageState
                                    )
                                }
                                // Mirrors the data branch. It shows the toast once per entry and
                                // counts it toward the call tab's threshold of 3.
                                sellingPriceForCallsState.value.error.isNotEmpty() -> {
                                    LaunchedEffect(Unit) {
                                        Toast.makeText(
                                            context,
                                            sellingPriceForCallsState.value.error,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        numberOfRetriesForCall += 1
                                    }
                                }
                                sellingPriceForCallsState.value.isLoading -> {
                                    ExpandedLoadingAnimation2()
                                }
                                // Shown under the same conditions as the data tab's Error view.
                                // Its callback resets the call counter to 0.
                                sellingPriceForCallsState.value.error.isEmpty() && numberOfRetriesForCall == 3 -> {
                                    Error {
                                        numberOfRetriesForCall = 0
                                    }
                                }
                            }
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier.padding(
                    horizontal = 24.dp,
                    vertical = 12.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                BratevoButton(
                    title = "Add Funds",
                    onClick = {
                        coroutineScope.launch {
                            // Navigation starts 250 ms after the tap. Because this runs in a
                            // launched coroutine, the click handler returns at once.
                            delay(250)
                            // Like settings, the start destination is kept on the stack, and
                            // launchSingleTop avoids stacking a second fund screen.
                            navController.navigate(FUND_ROUTE) {
                                popUpTo(navController.graph.findStartDestination().id) {
                                    inclusive = false
                                }
                                launchSingleTop = true
                            }
                        }
                    },
                )
            }

        }
    }

    BackHandler(enabled = false) {
        coroutineScope.launch {
            navController.navigate(MAIN_ROUTE) {
                popUpTo(navController.graph.findStartDestination().id) {
                    inclusive = true
                }
                launchSingleTop = true
            }
        }
    }
}
