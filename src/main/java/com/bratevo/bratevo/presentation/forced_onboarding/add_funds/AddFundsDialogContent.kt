/*
 * Renders the body of a dialog that explains where the service works, as a left-aligned column of
 * title, body text, illustration and one button. The caller owns whether the dialog is shown, and
 * this content only reports dismissal through the callback it receives.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.add_funds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.common_views.BratevoButton
import com.bratevo.bratevo.ui.theme.BratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.BoldTextColor

/**
 * setShowDialog is called with false when the button is pressed, and it is never called with true
 * here. The click lambda is remembered with setShowDialog as its key, so the same lambda is reused
 * across recompositions until the caller passes a different callback.
 */
@Composable
internal fun AddFundsDialogContent(
    setShowDialog: (Boolean) -> Unit,
) {
    // Centres the column within whatever space the dialog gives it.
    Box(contentAlignment = Alignment.Center) {
        // The 24 dp padding applies on all four sides, keeping the content inset from the dialog
        // edges.
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Bratevo Destinations",
                style = TextStyle(
                    color = BratevoPrimaryColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.manrope_bold)),
                    lineHeight = 24.sp
                )
            )
            // Gaps of 8 dp separate the title, body and image, and the larger 24 dp gap before the
            // button sets the action apart.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "Bratevo currently works in 47 countries. However if you are in a different country," +
                        " you still can add your funds, start your eSIM activation and complete your setup.\n\n" +
                        "Bratevo will automagically work when you travel to any one of these 47 destinations.",
                style = TextStyle(
                    color = BoldTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    lineHeight = 21.sp
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The image is fixed at 217 dp tall and stretches to the column width, so the painter
            // is scaled to fit those bounds.
            Image(
                painter = painterResource(R.drawable.connected_world),
                contentDescription = null,
                modifier = Modifier
                    .height(217.dp)
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(24.dp))

            // Dismisses the dialog
            BratevoButton(
                text = "Got it",
                onClick = remember(setShowDialog) { { setShowDialog(false) } },
            )
        }
    }
}
