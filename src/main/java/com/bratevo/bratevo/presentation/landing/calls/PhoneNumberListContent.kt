/*
 * Fills a lazy list with one clickable row for each of a contact's phone numbers, and it does so
 * when the list invokes this object with its scope. On each call the numbers are turned into a
 * list once. That list supplies the item count, the content-type function and the data for every
 * row. A tap on a row hands that number's string to onNumberClicked.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.bodyRegularEmphasisStyle
import com.bratevo.bratevo.ui.theme.bodyXSmallStyle
import com.bratevo.bratevo.ui.theme.countryListDividerColor
import com.bratevo.bratevo.ui.theme.textPrimary
import com.bratevo.bratevo.ui.theme.textSecondary

internal class PhoneNumberListContent(
    private val contact: Contact,
    private val onNumberClicked: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // A list gives the indexed access that the item count and phoneNumbers[index] below rely
        // on.
        val phoneNumbers = contact.phoneNumbers.toList()
        // A null key lets the lazy list key rows by position, and the content-type function gives
        // every row the same type.
        lazyColumn.items(
            phoneNumbers.size,
            key = null,
            contentType = PhoneNumberContentTypeFunction(items = phoneNumbers),
        ) { index ->
            val number = phoneNumbers[index]
            // Padding comes before clickable, so the tap area leaves out the 16dp above and below
            // the row's text.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 16.dp)
                        .clickable(onClick = OnNumberClickedAction(onNumberClicked, number)),
                horizontalAlignment = Alignment.Start,
            ) {
                // The secondary-colored label sits above the number, 2dp apart, and both use the
                // same regular font.
                Text(
                    text = number.phoneLabel,
                    style =
                        bodyXSmallStyle.copy(
                            color = textSecondary,
                            fontFamily = FontFamily(Font(R.font.manrope_regular)),
                            textAlign = TextAlign.Center,
                        ),
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = number.phoneNumber,
                    style =
                        bodyRegularEmphasisStyle.copy(
                            color = textPrimary,
                            fontFamily = FontFamily(Font(R.font.manrope_regular)),
                            textAlign = TextAlign.Center,
                        ),
                )
            }
            // Dividers appear only between rows. With three numbers, rows 0 and 1 each get one and
            // row 2 does not.
            if (index < contact.phoneNumbers.size - 1) {
                Divider(
                    color = countryListDividerColor,
                    thickness = 1.dp,
                )
            }
        }
    }
}
