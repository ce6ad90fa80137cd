/*
 * Shows an email address as fixed, read-only text under a small localized title. There is no input
 * field, and the string is displayed exactly as passed. The column is indented from the start edge
 * by Design.Spacing.L. Both lines share the Secondary text colour. The title is size 12 and the
 * address is size 16 with medium weight.
 */
package com.bratevo.bratevo.ui.component.loginflow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ConstantEmailView(email: String) {
    // The column stacks the title and the address with no spacing between them. Full width with
    // start alignment pins both lines to the indented left edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Design.Spacing.L.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //title view
        Text(
            text = stringResource(R.string.ui2_login_password_email_title),
            style = Design.StyleBuilder()
                .size12()
                .weightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )


        //email view
        Text(
            text = email,
            style = Design.StyleBuilder()
                .size16()
                .heightRegular()
                .weightMedium()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview feeds in a sample address to show the layout.
    ConstantEmailView("user@mail.example")
}
