/*
 * Shows the "new code sent" block of account verification: a success title, a description followed
 * by a live countdown, and a resend label. MinutesTimer drives the countdown by writing formatted
 * text into remembered state, which redraws the countdown Text, and it calls timerFinished when
 * time runs out. The resend label shows the attempt count when one is given, and otherwise strips
 * the counter placeholder from the template.
 */
package com.bratevo.bratevo.presentation.verify_account.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.verify_account.MinutesTimer
import com.bratevo.bratevo.ui.theme.Design

import java.time.Duration

// Countdown display, "new code sent" label, and resend hint.
@Composable
fun ResendCodeHasBeenSentView(remainingSeconds: Long, numberOfAttempts: Int? = null, timerFinished: () -> Unit) {
    // Starts empty, so the countdown Text is blank until MinutesTimer first reports a value;
    // remember keeps the text across recompositions.
    var countdown by remember { mutableStateOf("") }
    // Rebuilt from remainingSeconds on every recomposition; for example, 90 becomes a duration of
    // 1 minute 30 seconds.
    val duration = Duration.ofSeconds(remainingSeconds)

    // Each time update writes into countdown, which recomposes this view; onFinish only forwards
    // to the caller's callback.
    MinutesTimer(duration, onTimeUpdate = { countdown = it }, onFinish = {
        timerFinished()
    })

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.L.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.ui2_verify_account_new_code_sent_title),
            style = Design.StyleBuilder().size12().weightBold().setColor(Design.Colors.Text.Semantics.Success).build()
        )
        Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.ui2_verify_account_new_code_sent_description),
                style = Design.StyleBuilder().size12().weightRegular().setColor(Design.Colors.Text.Secondary).build()
            )
            Spacer(modifier = Modifier.width(Design.Spacing.XS.dp))
            Text(
                text = countdown,
                style = Design.StyleBuilder().size12().weightBold().setColor(Design.Colors.Text.Primary).build()
            )
        }
        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
        // With a count, it fills the template's first argument, so 1 gives "(1/3)" where the
        // template holds "(%1s/3)". Without one, that literal placeholder is cut from the
        // unformatted template, so no counter appears.
        val resendText = if (numberOfAttempts != null)
            stringResource(R.string.ui2_verify_account_resend_code_button, numberOfAttempts)
        else
            stringResource(R.string.ui2_verify_account_resend_code_button).replace("(%1s/3)", "")
        Text(
            text = resendText,
            style = Design.StyleBuilder().size12().weightBold().setColor(Design.Colors.Button.Text.Passive.Text_2).build()
        )
    }

}

@Preview
@Composable
private fun Preview() {
    // Preview with 10 seconds left, attempt 1 and a no-op finish callback.
    ResendCodeHasBeenSentView(10, numberOfAttempts = 1) {}
}
