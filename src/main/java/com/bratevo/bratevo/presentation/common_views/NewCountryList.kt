/*
 * Shows a searchable list of active rates and opens a detail bottom sheet for the row the user
 * taps. Each pass keeps only active items, then filters them by the current search text. Each row
 * shows a flag, the country name, a per-GB price and, when an amount has been entered, how many GB
 * that amount buys. A row click stores its rate in local state and sets the sheet flag, and the
 * sheet reads that rate together with the given balance.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.countryCodeToEmojiFlag
import com.bratevo.bratevo.common.find
import com.bratevo.bratevo.common.removeNonSpacingMarks
import com.bratevo.bratevo.data.remote.dto.selling_price.RateData
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.bodyXSmallStyle
import com.bratevo.bratevo.ui.theme.countryListDividerColor
import com.bratevo.bratevo.ui.theme.listTextSecondaryColor
import java.text.DecimalFormat
import java.util.Locale

@Composable
fun NewCountryList(
    state: MutableState<TextFieldValue>,
    items: List<RateData>,
    modifier: Modifier,
    enteredAmount: String = "",
    balance: Float = 0.0f
) {

    // Set to true only by a row click and back to false only by the sheet's dismiss callback.
    var isCountryDetailsBottomSheet by remember { mutableStateOf(false) }
    // A placeholder value that a row click always replaces before the flag turns true, so the
    // sheet never opens with it.
    var clickedRate by remember { mutableStateOf(RateData("", "", "", "", false, 0.0)) }

    // Composed ahead of the list and shown for as long as the flag stays true.
    if (isCountryDetailsBottomSheet) {
        CountryDetailsBottomSheet(
            onDismissRequest = { isCountryDetailsBottomSheet = false },
            rate = clickedRate,
            balance = balance
        )
    }

    // Inactive rates are removed before the search runs, so they never appear, even when their
    // name matches.
    val onlyActiveItems = items.filter { it.isActive }
    // Assigned inside the list content lambda and read again there by the divider check, so it
    // always matches the rows being drawn.
    var filteredItems: List<RateData>

    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Read inside the content lambda, so a change in the text field's state leads to the list
        // being filtered again.
        val searchText = state.value.text

        // Match by case-insensitive substring or by accent-insensitive search
        filteredItems = if (searchText.isEmpty()) {
            onlyActiveItems
        } else {
            // An item is kept if either test passes: its lowercased name contains the lowercased
            // search text, or find matches its uppercased name, with non-spacing marks removed,
            // against the raw search text. For example, "fra" keeps "France" through the first
            // test.
            onlyActiveItems.filter {
                it.country.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault())) || find(
                    it.country.uppercase().removeNonSpacingMarks(),
                    searchText
                )
            }
        }

        itemsIndexed(filteredItems) { index, item ->
            NewCountryListItem(
                rate = item,
                enteredAmount = enteredAmount,
                onCountryClicked = {
                    clickedRate = it
                    isCountryDetailsBottomSheet = true
                }
            )

            // A divider goes only between rows, never after the last one. With three items,
            // dividers follow index 0 and index 1.
            if (index < filteredItems.lastIndex) {
                Divider(
                    thickness = 1.dp,
                    color = countryListDividerColor
                )
            }

        }

    }
}

@Composable
fun NewCountryListItem(
    rate: RateData,
    enteredAmount: String,
    onCountryClicked: (RateData) -> Unit,
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable {
                // Passes this row's own rate up to the list, which then opens the sheet for it.
                onCountryClicked(rate)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = countryCodeToEmojiFlag(rate.alpha2code),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    lineHeight = 21.sp,
                )
            )

            Spacer(modifier = Modifier.width(12.dp))

            Text(
                text = rate.country,
                style = TextStyle(
                    color = boldTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    lineHeight = 21.sp,
                ),
            )
        }
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Dollar signs are removed, so "$10" becomes "10". The remainder is later parsed with
            // toFloat, so it must be a plain number.
            val value = enteredAmount.replace("$", "")

            // With no amount entered, only the per-GB price is shown.
            if (value.isNotEmpty()) {
                Text(
                    text = calculateValue(rate.rate, value.toFloat()),
                    style = bodyXSmallStyle.copy(color = listTextSecondaryColor)
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
            Text(
                text = calculateValue(rate.rate),
                modifier = Modifier
                    .wrapContentSize(align = Alignment.CenterEnd),
                style = TextStyle(
                    color = boldTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.manrope_bold)),
                    lineHeight = 21.sp,
                ),
            )
        }
    }
}

/**
 * Scales the rate by 1024 × 1024 to get a per-GB price. For example, a rate of 0.000001 gives
 * 1.048576, which is shown as "$1.05/GB".
 */
private fun calculateValue(stringRate: Double): String {
    return "$" + DecimalFormat("0.00").format(stringRate * 1024 * 1024) + "/GB"
}

/**
 * Divides the amount by the per-GB price to get gigabytes. For example, 10 at a rate of 0.000001
 * gives 10 / 1.048576 ≈ 9.54, which is shown as "9.5 GB".
 */
private fun calculateValue(stringRate: Double, value: Float): String {
    return DecimalFormat("0.0").format((value/(stringRate * 1024 * 1024))) + " GB"
}
