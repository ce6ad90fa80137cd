/*
 * Shows one contact in a modal bottom sheet with a close button, an initials avatar, the name, a
 * tappable list of phone numbers and, when there are any, a list of email addresses. The caller
 * owns the sheet's lifetime and what a tap does, through the onDismiss and onNumberClicked
 * callbacks. The avatar letters come from getDisplayText, which uses the first and last
 * space-separated words of the name.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.bodyRegularEmphasisStyle
import com.bratevo.bratevo.ui.theme.headerTextHeadingColor
import com.bratevo.bratevo.ui.theme.headingsEmphasisH2Style
import com.bratevo.bratevo.ui.theme.headingsEmphasisH4Style
import com.bratevo.bratevo.ui.theme.textPrimary
import com.bratevo.bratevo.ui.theme.textSecondary
import kotlin.collections.first
import kotlin.collections.last
import kotlin.text.take

@Composable
fun ContactBottomSheet(
    onDismiss: () -> Unit,
    onNumberClicked: (String) -> Unit,
    contact: Contact
) {

    // Skipping the partially expanded state makes the sheet open straight to full expansion, with
    // no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The empty dragHandle lambda hides the default handle. onDismiss runs on an outside tap or a
    // swipe down, and the sheet stays shown for as long as the caller keeps composing it.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = { }
    ) {

        // The height cap is 75% of the screen when there is more than one phone number or email,
        // otherwise 65%. On an 800dp screen that gives 600dp or 520dp, and toInt truncates any
        // fraction.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(
                    min = 0.dp,
                    max = if (contact.phoneNumbers.size > 1 || contact.emailAddresses.size > 1) {
                        (LocalConfiguration.current.screenHeightDp * 0.75).toInt().dp
                    } else {
                        (LocalConfiguration.current.screenHeightDp * 0.65).toInt().dp
                    }
                )
                .padding(24.dp, 0.dp, 24.dp, 50.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // This calls onDismiss directly without hiding sheetState first, so the caller has
                // to remove the sheet from composition to close it.
                IconButton(onClick = { onDismiss() }) {
                    Icon(
                        Icons.Filled.Close,
                        contentDescription = ""
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            // The name must be non-null, because a null name throws here. After this check the
            // compiler smart-casts contact.name to non-null for the Text below.
            CircleWithText(contact.name!!)
            Spacer(Modifier.height(16.dp))
            Text(
                text = contact.name,
                style = headingsEmphasisH2Style.copy(
                    color = headerTextHeadingColor,
                    fontFamily = FontFamily(Font(R.font.manrope_semibold))
                )
            )
            Spacer(Modifier.height(20.dp))
            Text(
                text = "Numbers",
                style = bodyRegularEmphasisStyle.copy(
                    color = textSecondary,
                    fontFamily = FontFamily(Font(R.font.manrope_semibold))
                )
            )
            Spacer(Modifier.height(12.dp))
            // With weight(1f), this list and the email list split the height left in the capped
            // column equally. With no emails, this list takes all of it.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.Start
            ) {
                // A tap passes the exact number string to onNumberClicked. The sheet itself does
                // nothing else with the tap.
                items(contact.phoneNumbers) { number ->
                    Text(
                        text = number,
                        modifier = Modifier.clickable { onNumberClicked(number) }
                    )
                }
            }
            // The heading and list appear only when there is at least one address. Emails have no
            // click handler.
            if (contact.emailAddresses.isNotEmpty()) {
                Text(
                    text = "Emails",
                    style = bodyRegularEmphasisStyle.copy(
                        color = textSecondary,
                        fontFamily = FontFamily(Font(R.font.manrope_semibold))
                    )
                )
                Spacer(Modifier.height(12.dp))
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.Start
                ) {
                    items(contact.emailAddresses) { email ->
                        Text(text = email)
                    }
                }
            }
        }

    }
}

@Composable
private fun CircleWithText(text: String) {
    val displayText = getDisplayText(text)
    // A fixed 56dp grey circle with the initials centred inside it.
    Box(
        modifier = Modifier
            .size(56.dp)
            .background(Color(0xFFCDD5DF), shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = displayText,
            style = headingsEmphasisH4Style.copy(
                color = textPrimary, fontFamily = FontFamily(Font(R.font.manrope_semibold))
            )
        )
    }
}

/**
 * Splits on single spaces and uppercases the first letter of the first and last words. For
 * example, "ana maria popescu" gives "AP" and "ana" gives "A". Empty words from extra spaces add
 * nothing: "ana " gives "A", and an empty name gives "".
 */
private fun getDisplayText(text: String): String {
    try {
        val split = text.split(" ")
        return if (split.size == 1) {
            split.first().take(1).uppercase()
        } else {
            (split.first().take(1) + split.last().take(1)).uppercase()
        }
    } catch (_: Exception) {
        // Any exception during splitting or slicing makes the avatar show no letters.
        return ""
    }
}
