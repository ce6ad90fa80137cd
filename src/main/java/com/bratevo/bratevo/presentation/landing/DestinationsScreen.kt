/*
 * Renders a destinations-and-prices screen: a balance card, an optional estimate of how much data
 * that balance buys in the user's current country, and a searchable list of active destinations
 * with per-destination data amounts. DestinationsScreen reads three view-model states: location
 * fetch status, user usage, and selling price. It copies results into remembered local state
 * (location, selectedRate, currentBalance) and starts network requests from composition whenever a
 * state is idle and a token exists. The balance and rate list then flow into CountryList and
 * calculateValueAndReturnWith1Digits, which turn a dollar amount and a rate string into gigabytes.
 * The small private helpers format numbers, check location permissions and look up a rate by
 * country code.
 */
package com.bratevo.bratevo.presentation.landing

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.dto.selling_price.Rate
import com.bratevo.bratevo.presentation.common.LocationManager
import com.bratevo.bratevo.presentation.common_views.BratevoNegativeViewButton
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.dividerColor
import com.bratevo.bratevo.ui.theme.landingScreenBalanceBackgroundColor
import com.bratevo.bratevo.ui.theme.nonBoldTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.textFieldUnfocusedBorderColor
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Everything before Scaffold runs on every recomposition, so these branches act as a state machine
 * driven by the view-model states. They copy results into local state and fire requests when a
 * state is still idle.
 */
@Composable
fun DestinationsScreen(
    navController: NavController,
    viewModel: LandingViewModel = hiltViewModel()
) {
    val coroutineScope = rememberCoroutineScope()
    // Casting LocalContext to Activity fails with a ClassCastException if the screen is hosted in
    // a context that is not an Activity. The activity is needed both for the permission check and
    // for getLocation.
    val activity = (LocalContext.current as Activity)
    // Holds the raw balance as "$" followed by the balance value, not the comma-formatted display
    // text. It starts at "$0" so the country list computes 0.0 GB for every destination until
    // usage data arrives.
    var currentBalance by remember { mutableStateOf("$0") }
    // Shown placeholder until the location manager reports success or error. It is reset to this
    // text whenever the fetch status is anything other than those two.
    val location =
        remember {
            mutableStateOf("Your location")
        }
    // The all-blank, inactive Rate is a sentinel meaning "no rate matched the location yet". The
    // balance card compares against this same value before showing the per-country column.
    val selectedRate = remember {
        mutableStateOf(
            Rate(
                "", "", "",
                "", false
            )
        )
    }

    // Owned here and shared with both SearchView, which writes it, and CountryList, which reads
    // its text to filter, so typing recomposes the list.
    val searchText = remember {
        mutableStateOf(TextFieldValue(""))
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered guard that makes getLocation run at most once while this composable stays in
    // composition, instead of on every recomposition.
    val isLocationUpdated = remember { mutableStateOf(false) }

    val locationFetchingState = viewModel.locationFetchingStatus.collectAsState().value

    // LOADING deliberately leaves location unchanged, so the previous value stays visible while a
    // fetch is in progress.
    when (locationFetchingState) {
        LocationManager.LocationFetchStatus.LOADING -> {
        }

        LocationManager.LocationFetchStatus.SUCCESSFUL -> {
            location.value = viewModel.locationManager.currentLocation
        }

        // On ERROR the manager's currentLocation is still copied, so whatever value the manager
        // holds after a failure is shown and used for the rate lookup.
        LocationManager.LocationFetchStatus.ERROR -> {
            location.value = viewModel.locationManager.currentLocation
        }

        else -> {
            location.value = "Your location"
        }
    }

    // Both coarse and fine permission must already be granted. This screen only checks them and
    // never requests them, so without both grants the location text stays at its placeholder.
    if (checkPermissions(activity.baseContext) && !isLocationUpdated.value) {
        isLocationUpdated.value = true
        viewModel.locationManager.getLocation(activity)
    }

    // The branches mirror the usual resource state: response, then error, then loading, then idle.
    // Only the idle case with a non-empty token issues a request.
    val userBicsUsageState = viewModel.userBicsUsageState.value
    if (userBicsUsageState.userBicsUsageResponse != null) {
        val response = userBicsUsageState.userBicsUsageResponse
        // The balance is appended via string templating, so a balance of 12.5 becomes "$12.5".
        // This form is later parsed back by extractIntegerFromAmountString.
        currentBalance = "$" + "${response.balance}"
    } else if (userBicsUsageState.error.isNotBlank()) {
    } else if (userBicsUsageState.isLoading) {
    } else {
        // This call runs during composition, so any recomposition that still sees the idle state
        // with a token runs it again.
        if (viewModel.token.isNotEmpty()) viewModel.getUserBicsUsage(viewModel.token)
    }

    val sellingPriceState = viewModel.sellingPriceState.value
    if (sellingPriceState.sellingPriceResponse != null) {
        // The location text is uppercased with Locale.ROOT so the comparison with alpha2code is
        // not affected by locale-specific case rules. For example, "de" becomes "DE" and matches a
        // rate whose alpha2code is "DE".
        findRateByAlpha2Code(
            location.value.uppercase(Locale.ROOT),
            sellingPriceState.sellingPriceResponse.rates
        )?.let {
            // If no rate matches, selectedRate keeps its previous value rather than reverting to
            // the blank sentinel.
            selectedRate.value = it
        }
    } else if (sellingPriceState.error.isNotBlank()) {
    } else if (sellingPriceState.isLoading) {
    } else {
        // Same idle-state trigger as for usage, but for the rate list that feeds both the
        // destination count and the per-country estimate.
        if (viewModel.token.isNotEmpty()) viewModel.getSellingPrice(viewModel.token)
    }

    // Keying pointerInput on Unit installs the tap detector once. A tap anywhere on the scaffold
    // hides the soft keyboard opened by the search field.
    Scaffold(modifier = Modifier.pointerInput(Unit) {
        detectTapGestures(onTap = { keyboardController?.hide() })
    },
        topBar = {
            CenterAlignedTopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = {
                        coroutineScope.launch {
                            // The toolbar arrow and the system BackHandler below both go through
                            // backPressed inside a coroutine, so back behaviour is defined in one
                            // place.
                            backPressed(navController)
                        }
                    }) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                actions = {},
                colors = TopAppBarDefaults.smallTopAppBarColors(containerColor = backgroundColor)
            )
        },
        containerColor = backgroundColor
    )
    { innerPadding ->
        //start of main ui
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = "Destinations & Prices",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_bold)),
                    color = bratevoPrimaryColor
                )
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The count shown here includes only rates whose active flag is true, matching the
            // list further down.
            if (sellingPriceState.sellingPriceResponse != null) {
                val response =
                    sellingPriceState.sellingPriceResponse.rates.filter { it.active == true }
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp),
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.manrope_regular)),
                                fontWeight = FontWeight(400),
                                color = boldTextColor
                            )
                        ) {
                            append("You can go Bratevo in ")
                        }
                        withStyle(
                            style = SpanStyle(
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                                fontWeight = FontWeight(400),
                                color = boldTextColor
                            )
                        ) {
                            // For example, three active rates produce "3 destinations".
                            append("${response.size} destinations")
                        }
                    },
                    fontSize = 16.sp,
                    style = TextStyle(
                        lineHeight = 21.sp
                    ),
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp)
            ) {
                Box(
                    modifier = Modifier.clip(RoundedCornerShape(size = 8.dp))
                ) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(landingScreenBalanceBackgroundColor),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            // Left Column (Balance)
                            Column(
                                modifier = Modifier
                                    .padding(start = 16.dp, top = 24.dp, bottom = 24.dp)
                                    .weight(1f)
                            ) {
                                Text(
                                    text = "Your Balance",
                                    style = TextStyle(
                                        fontSize = 12.sp,
                                        lineHeight = 18.sp,
                                        fontFamily = FontFamily(Font(R.font.manrope_regular)),
                                        fontWeight = FontWeight(400),
                                        color = Color(0x80FAFAFA),
                                    )
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                                // Unlike currentBalance, the displayed balance goes through
                                // formatNumberWithCommas. A balance of 1234.5 shows as
                                // "$1,234.50".
                                if (userBicsUsageState.userBicsUsageResponse != null) {
                                    val response = userBicsUsageState.userBicsUsageResponse
                                    Text(
                                        text = "$" + formatNumberWithCommas(response.balance),
                                        style = TextStyle(
                                            fontSize = 32.sp,
                                            lineHeight = 32.sp,
                                            fontFamily = FontFamily(Font(R.font.manrope_regular)),
                                            fontWeight = FontWeight(500),
                                            color = Color.White,
                                        )
                                    )

                                } else if (userBicsUsageState.error.isNotBlank()) {
                                    // On a usage error the card shows a fixed "$0.00". The country
                                    // list still uses currentBalance, which may hold an earlier
                                    // value or "$0".
                                    Text(
                                        text = "$0.00",
                                        style = TextStyle(
                                            fontSize = 32.sp,
                                            lineHeight = 32.sp,
                                            fontFamily = FontFamily(Font(R.font.manrope_regular)),
                                            fontWeight = FontWeight(500),
                                            color = Color.White,
                                        )
                                    )
                                } else if (userBicsUsageState.isLoading) {
                                    CircularProgressIndicator(
                                    )
                                }
                            }
                            // The per-country column needs three things: a matched rate, that rate
                            // being active, and no usage error. The error is read directly from
                            // the view model's current state.
                            if (selectedRate.value != Rate(
                                    "", "", "",
                                    "", false
                                ) && selectedRate.value.active && viewModel.userBicsUsageState.value.error.isBlank()
                            ) {
                                // Bottom arrangement with the larger bottom padding lines the
                                // arrow up with the large balance digits beside it.
                                Column(
                                    modifier = Modifier.padding(top = 24.dp, bottom = 36.dp),
                                    verticalArrangement = Arrangement.Bottom
                                ) {
                                    Icon(
                                        imageVector = Icons.Default.ArrowForward,
                                        contentDescription = "Equals",
                                        modifier = Modifier.size(16.dp),
                                        tint = Color(0x80FAFAFA)
                                    )
                                }

                                // Right Column (Data in the selected country)
                                Column(
                                    modifier = Modifier
                                        .padding(
                                            start = 16.dp,
                                            top = 24.dp,
                                            end = 16.dp,
                                            bottom = 24.dp
                                        )
                                        .weight(1f)
                                ) {
                                    Text(
                                        text = "Data in ${selectedRate.value.name}",
                                        style = TextStyle(
                                            fontSize = 12.sp,
                                            lineHeight = 18.sp,
                                            fontFamily = FontFamily(Font(R.font.manrope_regular)),
                                            fontWeight = FontWeight(400),
                                            color = Color(0x80FAFAFA),
                                        )
                                    )
                                    Spacer(modifier = Modifier.height(8.dp))
                                    if (userBicsUsageState.userBicsUsageResponse != null) {
                                        val response = userBicsUsageState.userBicsUsageResponse
                                        Text(
                                            modifier = Modifier,
                                            text = buildAnnotatedString {
                                                withStyle(
                                                    style = SpanStyle(
                                                        fontSize = 32.sp,
                                                        fontFamily = FontFamily(Font(R.font.manrope_regular)),
                                                        fontWeight = FontWeight(500),
                                                        color = Color.White,
                                                        textDecoration = TextDecoration.None,
                                                    )
                                                ) {
                                                    // Converts the full balance into gigabytes using the
                                                    // selected country's rate. The trailing space
                                                    // separates the number from the smaller "GB" span
                                                    // appended next.
                                                    append(
                                                        "${
                                                            calculateValueAndReturnWith1Digits(
                                                                selectedRate.value.rate,
                                                                response.balance
                                                            )
                                                        } "
                                                    )
                                                }
                                                withStyle(
                                                    style = SpanStyle(
                                                        fontSize = 16.sp,
                                                        fontFamily = FontFamily(Font(R.font.manrope_regular)),
                                                        fontWeight = FontWeight(500),
                                                        color = Color.White,
                                                        textDecoration = TextDecoration.None,
                                                    )
                                                ) {
                                                    append("GB")
                                                }
                                            },
                                            fontSize = 12.sp,
                                            style = TextStyle(
                                                lineHeight = 21.sp
                                            ),
                                        )

                                    } else if (userBicsUsageState.error.isNotBlank()) {
                                        // This branch is not reached in practice, because the
                                        // enclosing condition already requires a blank usage
                                        // error.
                                        Text(
                                            modifier = Modifier,
                                            text = buildAnnotatedString {
                                                withStyle(
                                                    style = SpanStyle(
                                                        fontSize = 32.sp,
                                                        fontFamily = FontFamily(Font(R.font.manrope_bold)),
                                                        fontWeight = FontWeight(500),
                                                        color = Color.White,
                                                        textDecoration = TextDecoration.None,
                                                    )
                                                ) {
                                                    append("Error")
                                                }
                                                withStyle(
                                                    style = SpanStyle(
                                                        fontSize = 16.sp,
                                                        fontFamily = FontFamily(Font(R.font.manrope_regular)),
                                                        fontWeight = FontWeight(500),
                                                        color = Color.White,
                                                        textDecoration = TextDecoration.None,
                                                    )
                                                ) {
                                                    append("")
                                                }
                                            },
                                            fontSize = 12.sp,
                                            style = TextStyle(
                                                lineHeight = 21.sp
                                            ),
                                        )
                                    } else if (userBicsUsageState.isLoading) {
                                        CircularProgressIndicator(
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(20.dp))
            // weight(1f) inside a verticalScroll Column gets no bounded height to share, so this
            // box sizes to its content.
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.padding(
                        start = 24.dp,
                        end = 24.dp,
                        top = 0.dp,
                        bottom = 0.dp
                    ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Re-reads the selling price state inside this scope. It holds the same value
                    // as the outer read during a single composition.
                    val sellingPriceState = viewModel.sellingPriceState.value
                    if (sellingPriceState.sellingPriceResponse != null) {
                        val response =
                            sellingPriceState.sellingPriceResponse.rates.filter { it.active == true }
                        Spacer(modifier = Modifier.height(24.dp))
                        SearchView(state = searchText)
                        Spacer(modifier = Modifier.height(16.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = "Mobile Data in ${response.size} Destinations",
                                style = TextStyle(
                                    fontSize = 12.sp,
                                    lineHeight = 18.sp,
                                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                                    fontWeight = FontWeight(700),
                                    color = boldTextColor,
                                )
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        // The full rate list is passed and CountryList applies the active filter
                        // itself. The amount comes from re-parsing currentBalance, so every row
                        // converts the user's whole balance.
                        CountryList(
                            state = searchText,
                            items = sellingPriceState.sellingPriceResponse.rates,
                            extractIntegerFromAmountString(currentBalance),
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxSize()
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    } else if (sellingPriceState.error.isNotBlank()) {
                        // The equal-weight spacers on both sides centre the error text vertically
                        // within the column.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(text = sellingPriceState.error)
                        Spacer(modifier = Modifier.weight(1f))
                    } else if (sellingPriceState.isLoading) {
                        Spacer(modifier = Modifier.weight(1f))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            CircularProgressIndicator()
                        }
                        Spacer(modifier = Modifier.weight(1f))
                    } else {
                        // A second idle-state trigger for the same request, running in the same
                        // composition pass as the earlier one.
                        if (viewModel.token.isNotEmpty()) viewModel.getSellingPrice(viewModel.token)
                    }
                    // The Add Funds button is placed after every branch, so it appears whether
                    // prices loaded, failed, are loading or are idle.
                    BratevoNegativeViewButton("Add Funds") {
                        addFundsClick(
                            coroutineScope, navController
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }


        //end of main ui
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
    }
    // Intercepts the system back gesture while this screen is composed and routes it through the
    // same backPressed call as the toolbar arrow.
    BackHandler {
        coroutineScope.launch {
            backPressed(navController)
        }
    }
}

/**
 * Strips every "$" and surrounding whitespace, then parses the rest, so "$12.5" gives 12.5f and
 * "$0" gives 0.0f. Blank input or a lone "$" returns 0.0f. Any other non-numeric text makes
 * toFloat throw a NumberFormatException.
 */
private fun extractIntegerFromAmountString(input: String): Float {
    if (input.isNotBlank() && input != "$") return input.replace("$", "").trim().toFloat()
    return 0.0f
}

/**
 * Stateless search field. The caller owns the TextFieldValue, and every edit is written straight
 * back into it, which is what drives filtering in CountryList.
 */
@Composable
fun SearchView(state: MutableState<TextFieldValue>) {
    OutlinedTextField(
        value = state.value,
        onValueChange = { newValue -> state.value = newValue },
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(size = 8.dp)),
        textStyle = TextStyle(
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.manrope_regular)),
            fontWeight = FontWeight(400),
            color = nonBoldTextColor,
            lineHeight = 21.sp,
        ),
        placeholder = { Text(text = "Search") },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null
            )
        },
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            unfocusedBorderColor = textFieldUnfocusedBorderColor,
            focusedBorderColor = textFieldUnfocusedBorderColor,
            cursorColor = dividerColor,
            selectionColors = TextSelectionColors(
                handleColor = dividerColor,
                backgroundColor = dividerColor
            ),
            containerColor = textFieldUnfocusedBorderColor
        )
    )
}

/**
 * Filtering and searching happen inside the LazyColumn content lambda. That lambda re-runs
 * whenever the search text or items change, so the list always reflects the current query.
 */
@Composable
private fun CountryList(
    state: MutableState<TextFieldValue>,
    items: List<Rate>,
    enteredAmount: Float,
    modifier: Modifier,
) {
    // Inactive rates never appear, regardless of the search text.
    val filteredItems = items.filter { it.active == true }
    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val searchedText = state.value.text
        // An empty query shows every active rate. Otherwise a rate is kept when its name contains
        // the query, ignoring case: "ger" keeps "Germany" and "Algeria" but drops "France". The
        // original order is preserved.
        val itemsList = if (searchedText.isEmpty()) {
            filteredItems
        } else {
            val resultList = arrayListOf<Rate>()
            for (rate in filteredItems) {
                // Both sides are lowercased with the device's default locale, so matching follows
                // that locale's case rules.
                if (rate.name.lowercase(Locale.getDefault()).contains(
                        searchedText.lowercase(
                            Locale.getDefault()
                        )
                    )
                ) {
                    resultList.add(rate)
                }
            }
            resultList
        }
        itemsIndexed(itemsList) { index, rate ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = rate.name,
                    modifier = Modifier.weight(1f)
                )
                // Each row converts the same entered amount with that row's own rate, so cheaper
                // rates show more gigabytes.
                Text(text = "${calculateValueAndReturnWith1Digits(rate.rate, enteredAmount)} GB")
            }
            // Draws a divider between rows but not after the last one. A single-row list therefore
            // has no divider.
            if (index < itemsList.lastIndex) {
                Divider(color = dividerColor)
            }
        }
    }
}

/**
 * Returns true only when both coarse and fine location permissions are granted. Either one missing
 * yields false.
 */
private fun checkPermissions(context: Context): Boolean {
    return ActivityCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == android.content.pm.PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == android.content.pm.PackageManager.PERMISSION_GRANTED
}

/**
 * Exact, case-sensitive comparison that returns the first match or null. Callers must uppercase
 * the code beforehand, since a lowercase code never matches.
 */
private fun findRateByAlpha2Code(alpha2code: String, rates: List<Rate>): Rate? {
    return rates.find { it.alpha2code == alpha2code }
}

/**
 * Parses the rate and divides the dollar amount by rate × 1024 × 1024, treating the rate as a
 * price per unit scaled by 1024² to gigabytes. For example, amount 10 and rate "0.000005" give 10
 * / 5.24288 ≈ 1.907, which prints as "1.9".
 */
private fun calculateValueAndReturnWith1Digits(stringRate: String, amountValue: Float): String {
    // A rate string that cannot be parsed counts as 0. The division then gives Infinity, or NaN
    // when the amount is also 0, which the finiteness check below catches.
    val rate: Float = stringRate.toFloatOrNull() ?: 0.0f
    val data = amountValue / (rate * 1024.0 * 1024.0)
    // Set the maximum fraction digits to 1
    return if (!data.isFinite()) {
        val df = DecimalFormat("0.0")
        df.format(0.0)
    } else {
        // The pattern "0.0" always prints exactly one fractional digit and at least one integer
        // digit, using DecimalFormat's default half-even rounding. It uses the default locale's
        // symbols, so the separator may be a comma on some devices.
        val df = DecimalFormat("0.0")
        df.format(data)
    }
}

/**
 * The "#,##0.00" pattern groups thousands and always keeps two decimals. For example, 1234.5f
 * gives "1,234.50" and 0f gives "0.00".
 */
private fun formatNumberWithCommas(number: Float): String {
    val formatter = DecimalFormat("#,##0.00")
    // Forcing US symbols makes the grouping separator a comma and the decimal separator a point
    // regardless of the device locale.
    formatter.decimalFormatSymbols = java.text.DecimalFormatSymbols(Locale.US)

    return formatter.format(number)
}
