/*
 * Shows a dialog saying eSIM activation access is paused, along with how much of the block time is
 * left. The main composable reads the last saved 429 eSIM time from the landing view model's
 * shared preferences. If none is saved, it saves one and keeps the full block duration. Otherwise
 * it subtracts the elapsed time from that duration. It then passes the shared time state to a
 * BratevoTimer, and CoreView shows the formatted value. Both dismissing the dialog and pressing
 * the button run onDismissed and then setShowDialog(false).
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.common.BratevoTimer
import com.bratevo.bratevo.presentation.landing.LandingViewModel
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design
import java.util.concurrent.TimeUnit

@Composable
fun AccessPausedDialogForActivation(
    landingViewModel: LandingViewModel,
    assignSimBlockTime: Int,
    setShowDialog: (Boolean) -> Unit,
    onDismissed: () -> Unit
) {
    val last429ESimTime =
        landingViewModel.sharedPreferencesManager.getLastSaved429ESimDate()
    // Remembered across recompositions and first set to the block duration in milliseconds, so a
    // block time of 5 gives 300000.
    val time = remember {
        mutableLongStateOf(TimeUnit.MINUTES.toMillis(assignSimBlockTime.toLong()))
    }
    val timer = BratevoTimer()
    // Remembered guard that keeps startTimer from being called again on later recompositions while
    // a timer is marked as running; note that timer itself is not remembered.
    val isTimerRunning = remember { mutableStateOf(false) }
    // A null saved time means no earlier 429 time has been stored, so the full duration is kept.
    if (last429ESimTime == null) {
        landingViewModel.sharedPreferencesManager.saveLast429ESimTime()
        if (!isTimerRunning.value) {
            isTimerRunning.value = true
            // The trailing lambda clears the guard, which lets a later composition start a timer
            // again.
            timer.startTimer(timeInMillis = time) {
                isTimerRunning.value = false
            }
        }
    } else {
        val timeElapsedInMillis =
            landingViewModel.sharedPreferencesManager.getTimeDifferenceInMillisFromLastSaved429ESim()
        // Remaining time is the block duration minus the elapsed time, floored at zero. With 10
        // minutes (600000) and 240000 elapsed, the result is 360000. With 700000 elapsed, the
        // result is 0 rather than -100000. This runs on every recomposition.
        time.value = (TimeUnit.MINUTES.toMillis(
            assignSimBlockTime.toLong()
        ) - timeElapsedInMillis).coerceAtLeast(0)
        if (!isTimerRunning.value) {
            isTimerRunning.value = true
            timer.startTimer(timeInMillis = time) {
                isTimerRunning.value = false
            }
        }
    }
    // Keyed on both callbacks, so the same lambda is reused until one of them changes. It notifies
    // the caller before hiding the dialog.
    val onClose = remember(onDismissed, setShowDialog) {
        {
            onDismissed()
            setShowDialog(false)
        }
    }
    Dialog(onDismissRequest = onClose) {
        // Reading time.value here makes the dialog recompose whenever the timer updates the state.
        CoreView(onClose, timer.formatTime(time.value))
    }
}

/**
 * Stateless dialog content: it only renders the already formatted time and forwards the button
 * press.
 */
@Composable
private fun CoreView(
    onDismissed: () -> Unit,
    timeValue: String
) {
    Surface(shape = RoundedCornerShape(8.dp), color = Color.White) {
        Box(contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier
                    .padding(24.dp)
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.access_paused_logo),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp)
                )
                Text(
                    text = stringResource(R.string.esim_activation_access_paused_title),
                    style = Design.StyleBuilder()
                        .size20()
                        .weightBold()
                        .setColor(Design.Colors.Text.Secondary)
                        .alignCenter()
                        .build()
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The formatted remaining time is passed as the format argument of the message
                // resource.
                Text(
                    text = stringResource(
                        R.string.esim_activation_access_paused_message,
                        timeValue
                    ),
                    style = Design.StyleBuilder()
                        .size16()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Secondary)
                        .alignCenter()
                        .build()
                )
                Spacer(modifier = Modifier.height(32.dp))
                // Keyed on onDismissed so the button gets a stable click lambda.
                val onDialogOpenedClicked = remember(onDismissed) {
                    {
                        onDismissed()
                    }
                }
                BratevoButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = BratevoButton.Type.Secondary,
                    onClick = onDialogOpenedClicked,
                    title = stringResource(R.string.okay_label)
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview uses a no-op dismiss lambda and a fixed placeholder time string.
    val previewLambda = remember {
        {}
    }
    CoreView(previewLambda, "XX:xx")
}
