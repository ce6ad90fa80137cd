/*
 * Renders a contact string as one full-width line of bold size-14 text in the primary text colour,
 * inset horizontally by the L spacing step.
 */
package com.bratevo.bratevo.presentation.verify_account.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.ui.theme.Design

@Composable
fun UserContactInfoView(contactInfo: String) {

    // The string is shown exactly as given, with no formatting or masking applied here.
    Text(
        text = contactInfo,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.L.dp),
        style = Design.StyleBuilder()
            .size14()
            .weightBold()
            .setColor(Design.Colors.Text.Primary)
            .build(),
    )
}

/**
 * Private, so it renders a sample address only in the IDE preview and cannot be called from app
 * code.
 */
@Composable
@Preview
private fun Preview() {
    UserContactInfoView(contactInfo = "user@account.example")
}
