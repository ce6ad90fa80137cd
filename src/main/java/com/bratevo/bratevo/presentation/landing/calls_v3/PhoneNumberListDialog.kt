/*
 * Shows a modal dialog listing the given phone numbers, where tapping a row passes that number to
 * onPhoneNumberSelected. PhoneNumberListDialog builds the dialog surface and a lazy column, and
 * hands each entry to PhoneNumberListItem. Selecting a number does not dismiss the dialog itself,
 * so it stays on screen until the caller stops composing it.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import com.bratevo.bratevo.common.withPlus
import com.bratevo.bratevo.presentation.landing.calls.PhoneNumber
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun PhoneNumberListDialog(
    onDismiss: () -> Unit,
    onPhoneNumberSelected: (PhoneNumber) -> Unit,
    phoneNumbers: List<PhoneNumber>
) {
    // Dialog calls onDismiss on a back press or a tap outside, because the default dialog
    // properties are in effect.
    Dialog(
        onDismissRequest = onDismiss
    ) {
        Surface(
            shape = RoundedCornerShape(Design.Spacing.S.dp),
            color = Color.Black,
        ) {
            Box(contentAlignment = Alignment.Center) {
                LazyColumn(
                    modifier = Modifier.padding(Design.Spacing.L.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                   // itemsIndexed supplies the index that the divider check below needs.
                   itemsIndexed(phoneNumbers) { index, phoneNumber ->
                        PhoneNumberListItem(phoneNumber, onPhoneNumberSelected)
                       
                        // Draws dividers only between rows. With three numbers, lastIndex is 2, so
                        // dividers follow indices 0 and 1 only. A single number gets no divider,
                        // and an empty list leaves the column empty.
                        if (index < phoneNumbers.lastIndex) {
                            HorizontalDivider(
                                thickness = Design.Stroke.Thick.dp,
                                color = Design.Colors.Stroke.Gray.Regular.color
                            )
                        }
                    }

                }
            }
        }
    }
}

@Composable
private fun PhoneNumberListItem(
    number: PhoneNumber,
    onPhoneNumberSelected: (PhoneNumber) -> Unit
) {
    // padding comes before clickable in the chain, so the vertical padding is outside the tappable
    // area. fillMaxWidth still makes the full row width respond to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Design.Spacing.SM.dp)
            .clickable { onPhoneNumberSelected(number) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the row width left over in the Row.
        Text(
            text = number.formattedPhoneNumber.withPlus(),
            modifier = Modifier.weight(1f),
            color = Color.White,
            style = Design.StyleBuilder().size20().weightRegular().build()
        )

    }
}
