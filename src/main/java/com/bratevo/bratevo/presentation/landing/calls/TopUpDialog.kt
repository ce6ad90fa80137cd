/*
 * Shows a modal top-up prompt with the current balance, three fixed quick-fund amounts and a route
 * to a full add-funds screen. The caller owns visibility: both ways of closing call onDismissed
 * and then setShowDialog(false), while the fund buttons report the choice without hiding the
 * dialog.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun TopUpDialog(
    balanceInfo: Float,
    setShowDialog: (Boolean) -> Unit,
    onQuickFundClicked: (String) -> Unit,
    onGoAddFundsClicked: () -> Unit,
    onDismissed: () -> Unit,
) {
    // A back press or a tap outside runs the same two callbacks as the close button, in the same
    // order, so callers see a single dismissal path.
    Dialog(
        onDismissRequest = {
            onDismissed.invoke()
            setShowDialog(false)
        }
    ) {
        // Draw a rectangle shape with rounded corners inside the dialog
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = Color.White
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // Close button: dismisses and hides the dialog
                IconButton(
                    onClick = {
                        onDismissed.invoke()
                        setShowDialog(false)
                    }
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
                // The raw Float is printed with toString, so 12.5f shows as 12.5 with no currency
                // sign or padding.
                Text(text = balanceInfo.toString())
                // Quick top-up amounts
                Row {
                    // Each amount goes out as a fixed string that matches its label, for example
                    // "25.00", and any parsing is left to the callback.
                    Button(onClick = { onQuickFundClicked("25.00") }) {
                        Text(text = "25.00")
                    }
                    Button(onClick = { onQuickFundClicked("50.00") }) {
                        Text(text = "50.00")
                    }
                    Button(onClick = { onQuickFundClicked("100.00") }) {
                        Text(text = "100.00")
                    }
                }
                Button(onClick = { onGoAddFundsClicked() }) {
                    Text(text = "Add funds")
                }
            }
        }
    }
}
