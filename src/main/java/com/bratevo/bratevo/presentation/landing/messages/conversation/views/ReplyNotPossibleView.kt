/*
 * Shows a full-width bottom bar holding a chip on the sensitive background colour. The chip
 * carries the centred r2r_connection_closed_label text. It has no parameters or callbacks, so it
 * only shows a notice and offers no action.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ReplyNotPossibleView() {
    BottomContainer(
        modifier = Modifier.fillMaxWidth(),
        content = {
            MessageChipBox(modifier = Modifier.background(Design.Colors.SurfacesBackground.Semantics.Sensitive.color)) {
                Text(
                    text = stringResource(id = R.string.r2r_connection_closed_label),
                    style = Design.StyleBuilder()
                        .size12()
                        .alignCenter()
                        .setColor(Design.Colors.Text.Theme.Primary)
                        .build()
                )
            }
        }
    )
}


@Preview(widthDp = 300)
@Composable
private fun Preview() {
    ReplyNotPossibleView()
}
