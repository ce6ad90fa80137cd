/*
 * Shows a caption built by annotatePartOfText from a full-text string resource and a highlight
 * string resource, with onEncryptedClick passed along. The caption uses a 12-size, medium-weight,
 * tertiary-coloured style.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatePartOfText
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun R2REncryptionText(onEncryptedClick: () -> Unit,) {
    Text(
        text = annotatePartOfText(
            R.string.call_contact_detail_r2r_encryption_text,
            R.string.call_contact_detail_r2r_encryption_highlight,
            onEncryptedClick
        ),
        style = Design.StyleBuilder()
            .weightMedium()
            .heightXSmall()
            .size12()
            .setColor(Design.Colors.Text.Tertiary)
            .build(),
    )
}

@Preview
@Composable
private fun Preview() {
    // The trailing lambda supplies the empty onEncryptedClick that the preview needs.
    R2REncryptionText() {}
}
