/*
 * Builds an add-funds screen where the user picks or types a top-up amount, browses destination
 * prices for data and calls on a two-page pager, and then continues. AddFundsScreen keeps the
 * amount in two state holders: inputValue, the text that chip selection compares against, and
 * amountValueState, the TextFieldValue shown in the editable field and handed to the Continue
 * handler. On composition it asks the LandingViewModel for usage, data prices and voice prices,
 * each only while that state has no response, is not loading and has no error. CustomTextField
 * filters typed input down to a "$" followed by digits before passing the text to its callback.
 */
package com.bratevo.bratevo.presentation.add_funds

import android.text.TextUtils
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TabRow
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.dto.selling_price.TrafficFormat
import com.bratevo.bratevo.presentation.SearchView
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common_views.BoxWithFund
import com.bratevo.bratevo.presentation.common_views.BratevoButton
import com.bratevo.bratevo.presentation.landing.LandingViewModel
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.bodyRegularEmphasisStyle
import com.bratevo.bratevo.ui.theme.bodyRegularStyle
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.chipTabBackgroundColor
import com.bratevo.bratevo.ui.theme.chipTabStrokeColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.textFieldUnfocusedBorderColor
import com.bratevo.bratevo.ui.theme.textPrimary
import kotlinx.coroutines.launch

@Composable
fun AddFundsScreen(
    navController: NavController,
    viewModel: LandingViewModel,
    selectedAmount: Int?,
) {
    // One scope for the whole screen, shared by the back-navigation icon, the top bar actions, the
    // tabs, the Continue handler and the BackHandler.
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // A single pager state drives the TabRow highlight, the choice of search field and
    // placeholder, and the HorizontalPager, so all three stay on the same page; page 0 is Data and
    // page 1 is Call, following the tabTitles order.
    val pagerState = rememberPagerState()
    // Each page has its own search text, so switching tabs keeps the query typed on the other
    // page.
    val searchTextStateForData = remember { mutableStateOf(TextFieldValue("")) }
    val searchTextStateForCalls = remember { mutableStateOf(TextFieldValue("")) }
    // Starts empty, so until remote config reports a result the data placeholder reads "Search in
    // destinations" with no count.
    val numberOfDestinations = remember { mutableStateOf("") }

    // Starts enabled; it is handed to the callback built by updateAmountInput, and the Continue
    // button reads it.
    val isPaymentButtonEnabled = remember { mutableStateOf(true) }
    // Retry counters are kept per page and only passed on to pagerPageContent; this screen never
    // reads them.
    val numberOfRetriesForData = remember { mutableIntStateOf(0) }
    val numberOfRetriesForCall = remember { mutableIntStateOf(0) }
    // Zero or null falls back to "$20", which matches the $20 chip, so that chip starts selected. Any
    // other amount is turned into text as it is, and chips only match it when the text carries the
    // "$" prefix.
    val inputValue = remember {
        mutableStateOf(
            if (selectedAmount != null && selectedAmount != 0) selectedAmount.toString() else "$20"
        )
    }
    // The field starts with the cursor at position 0; every accepted edit in CustomTextField moves
    // it to the end of the text.
    val amountValueState =
        remember { mutableStateOf(TextFieldValue(inputValue.value, TextRange.Zero)) }

    val userBicsUsageState = viewModel.userBicsUsageState.collectAsStateWithLifecycle()
    // The guard is evaluated on each recomposition, and the Unit-keyed LaunchedEffect fires once
    // each time this branch enters composition. After a failed load the error string is non-empty,
    // so no further request is started from here.
    if (userBicsUsageState.value.userBicsUsageResponse == null && !userBicsUsageState.value.isLoading && userBicsUsageState.value.error.isEmpty()) {
        LaunchedEffect(Unit) {
            viewModel.getUserBicsUsage()
        }
    }
    val sellingPriceState = viewModel.sellingPriceState.collectAsStateWithLifecycle()
    // Same guard as for usage, applied to the data selling price.
    if (sellingPriceState.value.sellingPriceResponse == null && !sellingPriceState.value.isLoading && sellingPriceState.value.error.isEmpty()) {
        LaunchedEffect(Unit) {
            viewModel.getSellingPrice(TrafficFormat.DATA)
        }
    }
    val sellingPriceForCallsState =
        viewModel.sellingPriceForCallsState.collectAsStateWithLifecycle()
    // Same guard again, applied to the voice price, which is held in its own state.
    if (sellingPriceForCallsState.value.sellingPriceResponse == null && !sellingPriceForCallsState.value.isLoading && sellingPriceForCallsState.value.error.isEmpty()) {
        LaunchedEffect(Unit) {
            viewModel.getSellingPrice(TrafficFormat.VOICE)
        }
    }
    // Both SUCCESSFUL and ERROR copy supportedDestinationsCount, so on error the placeholder shows
    // whatever count the manager holds. Any other status leaves the previous value in place.
    when (viewModel.fetchingStatus.collectAsState().value) {
        RemoteConfigManager.FetchStatus.SUCCESSFUL ->
            numberOfDestinations.value = viewModel.remoteConfigManager.supportedDestinationsCount

        RemoteConfigManager.FetchStatus.ERROR ->
            numberOfDestinations.value =
                viewModel.remoteConfigManager.supportedDestinationsCount

        else -> {
        }
    }
    // Taps anywhere on the screen are handled to dismiss the keyboard
    val modifier = Modifier.pointerInput(Unit) {
        // The tap handler comes from hideKeyboardOnTap and receives the current keyboard
        // controller.
        detectTapGestures(
            onTap = hideKeyboardOnTap(keyboardController)
        )
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            CenterAlignedTopAppBar(
                title = { AddFundsTitle() }, navigationIcon = {
                    backNavigationIcon(coroutineScope, navController)
                }, actions = {
                    topBarActions(coroutineScope, navController)
                }, colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = backgroundColor
                )
            )
        },
        containerColor = backgroundColor
    ) { innerPadding ->
        val modifier1 = Modifier
            .fillMaxSize()
            .padding(
                innerPadding
            )
            .verticalScroll(rememberScrollState())
        // The whole body scrolls vertically inside the Scaffold's inner padding.
        Column(
            modifier = modifier1,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                "Pay-as-you-go. Funds never expire.",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 24.dp, end = 24.dp
                    ),
                style = bodyRegularStyle.copy(textPrimary)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 24.dp, end = 24.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed 150dp box holds the editable amount. Its shadow uses the same
                // top-rounded shape as the text field inside it, so the two outlines line up.
                Box(
                    modifier = Modifier
                        .width(150.dp)
                        .shadow(
                            elevation = 4.dp,
                            shape = RoundedCornerShape(
                                topStart = 8.dp,
                                topEnd = 8.dp,
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp
                            )
                        ), contentAlignment = Alignment.TopStart) {
                    // CustomTextField writes amountValueState itself and then calls this callback
                    // with the new text. The callback is built from the button-enabled flag and
                    // inputValue.
                    CustomTextField(
                        amountState = amountValueState, onValueChange = updateAmountInput(
                            isPaymentButtonEnabled, inputValue
                        )
                    )
                }
                // Selection is an exact string match against inputValue. Because typed amounts
                // always gain a "$" prefix, a typed "5" arrives as "$5" and, once it reaches
                // inputValue through the callback, highlights this chip.
                BoxWithFund(
                    fundValue = "$5",
                    isSelected = inputValue.value == "$5",
                    onClick = onFiveSelected(amountValueState, inputValue)
                )
                // Same string-match selection as the $5 chip, for "$10".
                BoxWithFund(
                    fundValue = "$10",
                    isSelected = inputValue.value == "$10",
                    onClick = onTenSelected(amountValueState, inputValue)
                )
                // Same string-match selection, for "$20".
                BoxWithFund(
                    fundValue = "$20",
                    isSelected = inputValue.value == "$20",
                    onClick = onTwentySelected(amountValueState, inputValue)
                )
                // Same string-match selection, for "$50".
                BoxWithFund(
                    fundValue = "$50",
                    isSelected = inputValue.value == "$50",
                    onClick = onFiftySelected(amountValueState, inputValue)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // This white box takes the remaining height of the column and holds the tabs, the
            // search field and the pager.
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .weight(1f)
                    .fillMaxWidth(), contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.padding(
                        start = 24.dp, end = 24.dp, top = 12.dp, bottom = 0.dp
                    ), verticalArrangement = Arrangement.Center, // Centers the content vertically
                    horizontalAlignment = Alignment.CenterHorizontally // Centers the content horizontally
                ) {
                    // List order fixes the page indices: "Data" is page 0 and "Call" is page 1.
                    val tabTitles = listOf("Data", "Call")
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 0.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "You get", style = bodyRegularEmphasisStyle.copy(textPrimary)
                        )
                        // The highlighted tab follows the pager's current page. The tab contents
                        // are built by tabTitles, which receives the pager state and the coroutine
                        // scope.
                        TabRow(
                            selectedTabIndex = pagerState.currentPage,
                            modifier = Modifier
                                .border(
                                    1.dp, chipTabStrokeColor, RoundedCornerShape(24.dp)
                                )
                                .background(Color.White)
                                .height(32.dp)
                                .width(136.dp)
                                .clip(shape = RoundedCornerShape(24.dp)),
                            backgroundColor = chipTabBackgroundColor,
                            indicator = tabIndicator(pagerState = pagerState),
                            divider = { TabRowDivider() },
                            tabs = tabTitles(tabTitles, pagerState, coroutineScope)
                        )
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    // Page 1 uses the call search text; any other page uses the data search text.
                    val searchTextState =
                        if (pagerState.currentPage == 1) searchTextStateForCalls else searchTextStateForData
                    // Only the data page uses the remote destination count; the call page shows
                    // fixed text. The pager has tabTitles.size pages, so the else branch only
                    // repeats page 0's text.
                    val placeholderText = when (pagerState.currentPage) {
                        0 -> "Search in ${numberOfDestinations.value} destinations"
                        1 -> "Search in 200+ destinations"
                        else -> "Search in ${numberOfDestinations.value} destinations"
                    }
                    SearchView(searchTextState, placeholderText)

                    Spacer(modifier = Modifier.height(4.dp))

                    // Each page gets both price states, both search texts, the usage state and
                    // both retry counters. This ColumnScope is passed along as well, so page
                    // content can use column modifiers.
                    HorizontalPager(count = tabTitles.size,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxSize(),
                        state = pagerState,
                        content = pagerPageContent(
                            sellingPriceState,
                            numberOfDestinations,
                            searchTextStateForData,
                            this,
                            amountValueState,
                            userBicsUsageState,
                            sellingPriceForCallsState,
                            searchTextStateForCalls,
                            viewModel,
                            numberOfRetriesForData,
                            numberOfRetriesForCall
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.padding(
                    horizontal = 24.dp, vertical = 12.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The button's enabled flag comes from isPaymentButtonEnabled. The click handler
                // from onContinue receives the amount field state, not inputValue.
                BratevoButton(
                    title = "Continue",
                    isButtonEnabled = isPaymentButtonEnabled.value,
                    onClick = onContinue(coroutineScope, navController, amountValueState),
                )
            }
        }
    }
    // System back presses are routed to handleBack inside a coroutine, using the same scope as the
    // top bar navigation icon.
    BackHandler {
        coroutineScope.launch {
            handleBack(navController)
        }
    }
}

/**
 * Shows the amount in an outlined field and accepts an edit only if it is empty or all digits
 * after one leading "$", and is at most four characters long. An accepted edit is stored with a
 * "$" prefix and the cursor at the end, and then the stored text is passed to onValueChange. A
 * rejected edit leaves amountState untouched, so the keystroke never appears; for example, "$12a"
 * fails the digit check and "$1000" fails the length check.
 */
@Composable
private fun CustomTextField(
    amountState: MutableState<TextFieldValue>,
    onValueChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = amountState.value,
        onValueChange = {
            if (!it.text.removePrefix("$")
                    .isNotEmpty() || TextUtils.isDigitsOnly(it.text.removePrefix("$"))
            ) {
                // The length check runs on the raw edit, including any "$". "$999" (4 chars) is
                // accepted, while "$1000" (5 chars) is dropped, which caps typed amounts starting
                // with "$" at three digits.
                if (it.text.length <= 4) {
                    // Text that already has the "$" is stored as it is. Otherwise a "$" is
                    // prepended, so clearing the field stores "$" alone. An unprefixed "1234" is
                    // also accepted, since it is only four characters, and becomes "$1234".
                    if (it.text.startsWith("$")) {
                        // Placing the cursor at the end on every accepted edit resets any cursor
                        // position the user had inside the text.
                        amountState.value = TextFieldValue(it.text, TextRange(it.text.length))
                    } else {
                        amountState.value =
                            TextFieldValue("$" + it.text, TextRange(("$" + it.text).length))
                    }
                    // The callback always receives the stored text, which begins with "$", so
                    // comparing it with chip values such as "$5" works.
                    onValueChange(amountState.value.text)
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 4.dp, shape = RoundedCornerShape(
                    topStart = 8.dp, topEnd = 8.dp, bottomStart = 0.dp, bottomEnd = 0.dp
                )
            ),
        textStyle = TextStyle(
            color = boldTextColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.W700,
            fontFamily = FontFamily(Font(R.font.manrope_bold)),
            lineHeight = 36.sp
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(),
        shape = RoundedCornerShape(
            topStart = 8.dp, topEnd = 8.dp, bottomStart = 0.dp, bottomEnd = 0.dp
        ),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            disabledContainerColor = Color.White,

            cursorColor = bratevoPrimaryColor,

            focusedBorderColor = bratevoPrimaryColor,
            unfocusedBorderColor = textFieldUnfocusedBorderColor,

            selectionColors = TextSelectionColors(
                handleColor = bratevoPrimaryColor,
                backgroundColor = bratevoPrimaryColor
            )
        )
    )
}
