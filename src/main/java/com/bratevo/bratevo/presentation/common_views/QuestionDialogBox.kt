/*
 * Shows a Yes/No question dialog over a dimmed full-screen backdrop, and the dialog closes itself
 * once it is answered. The composable keeps its own open flag. The Yes button, the No button and a
 * dismiss request each clear that flag before calling the caller's callback, so the whole dialog,
 * backdrop included, stops rendering on the next recomposition.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun QuestionDialogBox(
    title: String,
    description: String,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // remember keeps this flag across recompositions. Because nothing sets it back to true, a
    // closed dialog shows again only if this call leaves the composition and then re-enters it.
    var dialogOpen by remember {
        mutableStateOf(true)
    }
    if (dialogOpen) {
        // Fills the screen with black at 40% alpha behind the dialog and centers its content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = Color.Black.copy(alpha = 0.4f)
                ),
            contentAlignment = Alignment.Center
        ) {
            // A dismiss request, such as a back press or a tap outside, is handled exactly like
            // pressing No.
            AlertDialog(
                onDismissRequest = {
                    dialogOpen = false
                    onDismiss()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(32.dp),
                confirmButton = {
                    TextButton(
                        onClick = {
                            dialogOpen = false
                            onConfirm()
                        }
                    ) {
                        Text(text = "Yes")
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            dialogOpen = false
                            onDismiss()
                        }
                    ) {
                        Text(text = "No")
                    }
                },
                title = {
                    Text(text = title)
                },
                text = {
                    Text(text = description)
                },
                shape = RoundedCornerShape(5.dp),
            )
        }
    }
}
