/*
 * Shows a screen where the user enters or picks a dollar amount and sees what it buys across the
 * active destinations in the view model's selling-price state, with a search box that narrows the
 * list. PreviewDestinationsScreen holds four pieces of state and passes them down. CustomTextField
 * and the preset chips write the amount text and the enabled flag. SearchView writes the query,
 * and CountryList reads it. The amount text is parsed by extractIntegerFromAmountString before it
 * reaches CountryList. When the selling-price state has no response, no error and is not loading,
 * the screen asks the view model to fetch prices while it composes.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.dto.selling_price.RateData
import com.bratevo.bratevo.data.remote.dto.selling_price.TrafficFormat
import com.bratevo.bratevo.presentation.forced_onboarding.ForcedOnBoardingViewModel
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.dividerColor
import com.bratevo.bratevo.ui.theme.nonBoldTextColor
import com.bratevo.bratevo.ui.theme.redTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.textFieldUnfocusedBorderColor
import kotlinx.coroutines.launch
import java.util.Locale

@Composable
fun PreviewDestinationsScreen(
    navController: NavController,
    viewModel: ForcedOnBoardingViewModel = hiltViewModel()
) {
    val coroutineScope = rememberCoroutineScope()
    // Mirrors the sanitized amount text so each chip can compare it with its own label; "$20"
    // matches no chip, so no chip is highlighted at first.
    val inputValue = remember { mutableStateOf("$20") }

    // Holds the text and cursor the amount field shows and is the value parsed for the list; it
    // starts as "$20" with the cursor at position 0.
    val textFieldValue =
        remember { mutableStateOf(TextFieldValue(inputValue.value, TextRange.Zero)) }
    // Search query shared by SearchView, which writes it, and CountryList, which filters by it.
    val searchText = remember { mutableStateOf(TextFieldValue("")) }
    // Starts true because "$20" lies inside the 5..1000 range that CustomTextField accepts; it
    // picks between the "gets you" line and the red prompt.
    val isPaymentButtonEnabled = remember { mutableStateOf(true) }

    val keyboardController = LocalSoftwareKeyboardController.current


    Scaffold(
        modifier = Modifier.pointerInput(Unit) {
            // A tap anywhere outside a consuming child hides the soft keyboard, which the amount
            // field opens with ImeAction.Done and no custom action.
            detectTapGestures(onTap = {
                keyboardController?.hide()
            })
        },
        topBar = {
            CenterAlignedTopAppBar(
                title = { TopBarTitle(title = stringResource(id = R.string.destination_and_prices_screen_title)) },
                navigationIcon = {},
                actions = {
                    IconButton(
                        onClick = {
                            coroutineScope.launch { onBackPressed(navController) }
                        }) {
                        // The back arrow is placed in the actions slot with an empty
                        // navigationIcon, so it sits at the trailing edge; tapping it launches
                        // onBackPressed with this NavController.
                        Icon(
                            imageVector = Icons.Outlined.ArrowBack,
                            contentDescription = ""
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor)
            )
        },
        containerColor = backgroundColor
    ) { innerPadding ->


        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = "Destinations & Prices",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                style = TextStyle(
                    color = bratevoPrimaryColor,
                    fontSize = 24.sp,
                    fontFamily = FontFamily(
                        Font(R.font.manrope_bold)
                    )
                )
            )

            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = "Enter amount to see how much data you get",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                style = TextStyle(
                    color = boldTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    lineHeight = 24.sp,
                )
            )

            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // CustomTextField updates textFieldValue and isPaymentButtonEnabled itself; this
                // callback only copies the accepted text into inputValue, so typing "$10"
                // highlights the $10 chip.
                CustomTextField(
                    textFieldValue,
                    isPaymentButtonEnabled
                ) { newValue -> inputValue.value = newValue }
            }

            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each chip sets three values together: the field text with the cursor after it
                // ("$5" gives TextRange(2)), the enabled flag (every preset lies within 5..1000),
                // and inputValue so the chip shows as selected.
                BoxWithText("$5", inputValue.value == "$5") {
                    textFieldValue.value = TextFieldValue("$5", TextRange("$5".length))
                    isPaymentButtonEnabled.value = true
                    inputValue.value = "$5"
                }
                BoxWithText("$10", inputValue.value == "$10") {
                    textFieldValue.value = TextFieldValue("$10", TextRange("$10".length))
                    isPaymentButtonEnabled.value = true
                    inputValue.value = "$10"
                }
                BoxWithText("$25", inputValue.value == "$25") {
                    textFieldValue.value = TextFieldValue("$25", TextRange("$25".length))
                    isPaymentButtonEnabled.value = true
                    inputValue.value = "$25"
                }
                BoxWithText("$50", inputValue.value == "$50") {
                    textFieldValue.value = TextFieldValue("$50", TextRange("$50".length))
                    isPaymentButtonEnabled.value = true
                    inputValue.value = "$50"
                }
                BoxWithText("$100", inputValue.value == "$100") {
                    textFieldValue.value = TextFieldValue("$100", TextRange("$100".length))
                    isPaymentButtonEnabled.value = true
                    inputValue.value = "$100"
                }
            }

            Spacer(modifier = Modifier.height(20.dp))
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.padding(
                        start = 24.dp,
                        top = 0.dp,
                        end = 24.dp,
                        bottom = 0.dp
                    ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Read on each composition, so the branch below follows whatever state object
                    // the view model holds at that moment.
                    val sellingPriceResponse = viewModel.sellingPriceState.value

                    // Branch order matters: a stored response wins over an error, and an error
                    // wins over the loading flag; only when all three are absent does the else
                    // branch request prices.
                    when {
                        sellingPriceResponse.sellingPriceResponse != null -> {

                            // Only the size of this active-only list is used, for the count in the
                            // header line; CountryList filters the full rates again on its own.
                            val data =
                                sellingPriceResponse.sellingPriceResponse.rates.filter { it.isActive }

                            Spacer(modifier = Modifier.height(24.dp))

                            SearchView(state = searchText)

                            Spacer(modifier = Modifier.height(16.dp))

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The count here is every active destination and does not shrink
                                // when the search query narrows the list below.
                                if (isPaymentButtonEnabled.value) {
                                    Text(
                                        text = "In the ${data.size} destinations below ${textFieldValue.value.text} gets you:",
                                        style = TextStyle(
                                            color = boldTextColor,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight(400),
                                            fontFamily = FontFamily(Font(R.font.manrope_regular)),
                                            lineHeight = 18.sp
                                        )
                                    )
                                } else {
                                    // Shown whenever CustomTextField set the flag false: the field
                                    // holds just "$", a value below 5 or above 1000, or text that
                                    // does not parse as an integer.
                                    Text(
                                        text = "Please enter amount above $5:",
                                        style = TextStyle(
                                            color = redTextColor,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight(400),
                                            fontFamily = FontFamily(Font(R.font.manrope_regular)),
                                            lineHeight = 18.sp
                                        )
                                    )
                                }
                            }

                            Spacer(modifier = Modifier.height(16.dp))

                            val amountString = textFieldValue.value.text
                            // Blank or lone "$" text becomes 0, so the list still renders with an
                            // amount of zero while the field is empty.
                            val amount = extractIntegerFromAmountString(amountString)

                            // The full rates list is passed, not data; CountryList repeats the
                            // isActive filter and then applies the search query.
                            CountryList(
                                state = searchText,
                                items = sellingPriceResponse.sellingPriceResponse.rates,
                                enteredAmount = amount,
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxSize()
                            )

                            Spacer(modifier = Modifier.height(16.dp))
                        }

                        // A whitespace-only error string counts as no error and falls through to
                        // the loading check.
                        sellingPriceResponse.error.isNotBlank() -> {
                            Spacer(modifier = Modifier.weight(1f))
                            Text(text = sellingPriceResponse.error)
                            Spacer(modifier = Modifier.weight(1f))
                        }

                        sellingPriceResponse.isLoading -> {

                            Spacer(modifier = Modifier.weight(1f))

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {
                                CircularProgressIndicator()
                            }

                            Spacer(modifier = Modifier.weight(1f))
                        }

                        else -> {

                            // Called during composition. If the call leaves the state without a
                            // response, an error or the loading flag, the next recomposition
                            // reaches this branch again and calls it again.
                            viewModel.getSellingPrice(format = TrafficFormat.DATA)
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                }
            }

        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {}

    // With enabled set to false this handler does not intercept system back, so onBackPressed runs
    // only from the top bar button.
    BackHandler(enabled = false) {
        coroutineScope.launch { onBackPressed(navController) }
    }
}


/**
 * Turns field text into a whole dollar amount, falling back to 0 for anything unparseable. For
 * example, "$25" gives 25, "$ 7" gives 7 after trim, and "$abc" gives 0.
 */
fun extractIntegerFromAmountString(input: String): Int {
    if (input.isBlank() || input == "$") {
        return 0
    } else {
        // Every "$" is removed, not just the leading one, so "$$5" also yields 5 here even though
        // CustomTextField disables that text.
        val numericPart = input.replace("$", "").trim()
        // Text too large for Int makes toIntOrNull return null, which becomes 0; the 10-character
        // limit in CustomTextField keeps field input at most "$" plus nine digits, which fits.
        return numericPart.toIntOrNull() ?: 0
    }
}

/**
 * Amount input that keeps a single leading "$", rejects edits it does not accept by leaving state
 * unchanged, and sets buttonState to whether the amount falls in 5..1000 inclusive.
 */
@Composable
fun CustomTextField(
    state: MutableState<TextFieldValue>,
    buttonState: MutableState<Boolean>,
    onValueChange: (String) -> Unit,
) {
    // Rejection order: any letter, then any '.' or ',', then length over 10 characters; a rejected
    // edit returns before state or onValueChange are touched, so the field keeps its previous
    // text.
    OutlinedTextField(
        value = state.value,
        onValueChange = { fundValue ->
            val queryText = fundValue.text

            // Check if the entered value contains any alphabet characters
            val containsLetters = queryText.any { it.isLetter() }

            if (!containsLetters) {

                // Matches any decimal point or comma, so fractional amounts such as "$5.5" can
                // never be entered.
                val notAllowedValues = queryText.firstOrNull { it == '.' || it == ',' } != null

                if (notAllowedValues) {
                    return@OutlinedTextField
                }

                // The 10-character cap includes the "$", allowing at most nine digits and so
                // keeping amounts within Int range.
                if (fundValue.text.length <= 10) {
                    // Text starting with "$" keeps its content, and the cursor moves to the end.
                    // For example, "$1000" enables the button, "$1001" and "$4" disable it, and
                    // "$$5" parses as null and disables it.
                    if (fundValue.text.startsWith("$") && fundValue.text.length > 1) {
                        state.value = TextFieldValue(
                            text = "$" + fundValue.text.removePrefix("$"),
                            selection = TextRange(fundValue.text.length)
                        )

                        val amount = fundValue.text.removePrefix("$").toIntOrNull() ?: 0
                        buttonState.value = amount >= 5 && amount < 1001
                    } else if (fundValue.text == "$") {
                        state.value = TextFieldValue(
                            text = "$",
                            selection = TextRange(fundValue.text.length)
                        )
                        buttonState.value = false
                    } else {
                        // Non-empty text without a leading "$", such as "50" after the sign was
                        // deleted or "5$0", has all "$" stripped and one prepended, giving "$50"
                        // with the cursor at 3.
                        if (fundValue.text.isNotEmpty() && !fundValue.text.startsWith("$")) {
                            state.value = TextFieldValue(
                                text = "$" + fundValue.text.replace("$", ""),
                                selection = TextRange(fundValue.text.replace("$", "").length + 1)
                            )
                            val amount = fundValue.text.replace("$", "").toIntOrNull() ?: 0
                            buttonState.value = amount >= 5 && amount < 1001
                        } else {
                            // Only empty text reaches here. The field is reset to "$" with
                            // TextRange(0), which places the cursor before the sign, and the
                            // button is disabled.
                            state.value = TextFieldValue(
                                text = "$",
                                selection = TextRange(fundValue.text.length)
                            )
                            buttonState.value = false
                        }
                    }
                    // Reports the stored, normalized text rather than the raw edit, so the
                    // caller's copy always starts with "$".
                    onValueChange(state.value.text)
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            ),
        textStyle = TextStyle(
            color = boldTextColor,
            fontSize = 24.sp,
            fontWeight = FontWeight(700),
            fontFamily = FontFamily(Font(R.font.manrope_bold)),
            lineHeight = 36.sp
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = bratevoPrimaryColor,
            unfocusedBorderColor = textFieldUnfocusedBorderColor,
            cursorColor = bratevoPrimaryColor,
            selectionColors = TextSelectionColors(
                handleColor = bratevoPrimaryColor,
                backgroundColor = bratevoPrimaryColor
            ),
            containerColor = Color.White
        ),
        shape = RoundedCornerShape(
            topStart = 8.dp,
            topEnd = 8.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        )
    )
}

/**
 * Fixed-size preset chip that fills with the primary color and switches to white text when
 * selected; its border color is the same in both states.
 */
@Composable
fun BoxWithText(
    text: String,
    isSelected: Boolean,
    onSelected: () -> Unit,
) {
    // Selection is driven entirely by the caller's isSelected; clicking only runs onSelected, and
    // the chip keeps no state of its own.
    Box(
        modifier = Modifier
            .width(41.dp)
            .height(29.dp)
            .clickable { onSelected() }
            .clip(RoundedCornerShape(4.dp))
            .background(if (isSelected) bratevoPrimaryColor else Color.White)
            .border(
                width = 2.dp,
                color = textFieldUnfocusedBorderColor,
                RoundedCornerShape(4.dp)
            ),
        contentAlignment = Alignment.Center, // Align text at the center
        content = {
            Text(
                text = text,
                style = TextStyle(
                    color = if (isSelected) Color.White else Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    textAlign = TextAlign.Center,
                    lineHeight = 21.sp,
                )
            )
        }
    )
}

/**
 * Stores every edit unchanged, with no filtering or trimming; CountryList does the
 * case-insensitive matching.
 */
@Composable
fun SearchView(state: MutableState<TextFieldValue>) {
    // The focused and unfocused borders use the same color, so focus is not shown by the outline.
    OutlinedTextField(
        value = state.value,
        onValueChange = { value -> state.value = value },
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp)),
        textStyle = TextStyle(
            color = nonBoldTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            fontFamily = FontFamily(Font(R.font.manrope_regular)),
            lineHeight = 21.sp,
        ),
        placeholder = {
            Text(
                text = stringResource(id = R.string.search_preview_screen),
            )
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null
            )
        },
        shape = RoundedCornerShape(8.dp),
        singleLine = true,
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
 * Lists the active rates whose country contains the search query, ignoring case under the default
 * locale, and hands each row to countryListItem with the entered amount.
 */
@Composable
fun CountryList(
    state: MutableState<TextFieldValue>,
    items: List<RateData>,
    enteredAmount: Int,
    modifier: Modifier
) {
    // Inactive rates are dropped before searching, so a query never matches them.
    val activeItems = items.filter { it.isActive }

    var filteredItems: List<RateData>

    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val query = state.value.text
        // Filtering happens inside the LazyColumn content lambda, which runs again whenever the
        // query state it reads changes. An empty query shows all active items. Any other query is
        // a substring test, so "ger" matches "Germany", "Algeria" and "Niger".
        filteredItems = if (query.isEmpty()) {
            activeItems
        } else {
            activeItems.filter {
                it.country.lowercase(Locale.getDefault())
                    .contains(query.lowercase(Locale.getDefault()))
            }
        }
        // The index from itemsIndexed is ignored, and filteredAmount is the size of the whole
        // filtered list, so every row receives the same count.
        itemsIndexed(filteredItems) { _, item ->
            val filteredAmount = filteredItems.size

            // Each row gets the rate entry, the integer parsed from the amount field (0 when
            // empty) and the number of rows currently shown.
            countryListItem(
                item,
                enteredAmount,
                filteredAmount
            )
        }
    }
}
