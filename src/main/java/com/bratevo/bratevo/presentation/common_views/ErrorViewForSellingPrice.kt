/*
 * Shows a centered error block with an icon, and picks one of two messages from the retry count
 * the caller passes in. When the count is zero it shows a Retry link that calls the caller's
 * callback. Any other count shows a final message with no retry action. Retrying is therefore
 * offered only while the count is zero.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.bodyRegularEmphasisStyle
import com.bratevo.bratevo.ui.theme.bodyRegularStyle
import com.bratevo.bratevo.ui.theme.linkRegularStyle
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.textSecondary

@Composable
fun ErrorViewForSellingPrice(onRetryClicked: () -> Unit, numberOfRetries: Int) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.info_square),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Only exactly zero takes the retry branch. A count of 1, 5 or even -1 falls to the else
        // branch.
        if (numberOfRetries == 0) {
            Text(
                "We're sorry",
                style = bodyRegularEmphasisStyle.copy(
                    color = boldTextColor,
                    textAlign = TextAlign.Center
                )
            )
            Text(
                text = "We're unable to display content at the moment.",
                style = bodyRegularStyle.copy(
                    color = textSecondary,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The whole text is the click target. Tapping changes no state here. The caller must
            // update numberOfRetries for a recomposition to switch to the other branch.
            Text(
                text = "Retry",
                modifier = Modifier.clickable {
                    onRetryClicked()
                },
                style = linkRegularStyle.copy(
                    color = bratevoPrimaryColor,
                    textAlign = TextAlign.Center
                )
            )
        } else {
            Text(
                "Trouble Accessing Content", style = bodyRegularEmphasisStyle.copy(
                    color = boldTextColor,
                    textAlign = TextAlign.Center
                )
            )

            // The embedded \n characters force the line breaks. The double \n leaves a blank line
            // before the closing sentence.
            Text(
                text = "We're sorry after several attempts, \nwe're still unable to load. " +
                        "\n\nKindly check back later for updates.",
                style = bodyRegularStyle.copy(
                    color = textSecondary,
                    textAlign = TextAlign.Center
                )
            )

        }
    }
}
