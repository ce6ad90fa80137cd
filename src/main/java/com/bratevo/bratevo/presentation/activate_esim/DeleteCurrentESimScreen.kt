/*
 * Shows a prompt telling the user to delete their current eSIM, then sends them on to the next
 * activation step. The public screen only wires navigation. Back pops the stack. Confirming checks
 * whether the device supports eSIM and opens either the main activation screen or the not-capable
 * screen. The private core screen is stateless and knows nothing about navigation, so the preview
 * can render it with empty lambdas and no NavController.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.isDeviceESimCapable
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun DeleteCurrentESimScreen(navController: NavController) {
    // LocalContext can only be read during composition, so the context is captured here for the
    // click lambda, which runs later outside composition.
    val context = LocalContext.current
    // The eSIM capability check sits inside the click callback. It is evaluated on every tap
    // rather than once when the screen is composed.
    DeleteCurrentESimCoreScreen(onBackClick = {
        navController.popBackStack()
    }, onOkayClick = {
        if (context.isDeviceESimCapable()) {
            // navigate without popUpTo pushes the next screen above this one, so pressing back
            // there returns to this prompt.
            navController.navigate(Screens.ActivateESIMMain)
        } else {
            // Devices without eSIM support are routed to a separate explanatory screen instead of
            // the activation flow.
            navController.navigate(Screens.ActivateESIMNoCapable)
        }
    })

}

@Composable
private fun DeleteCurrentESimCoreScreen(
    onBackClick: () -> Unit,
    onOkayClick: () -> Unit,
) {
    // The Scaffold supplies the toolbar with its back button, and the same surface color is used
    // for the toolbar and the body so they read as one area.
    Scaffold(
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Regular,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onBackClick),
            )
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The outer column fills the screen, respects the Scaffold's innerPadding so content
            // stays clear of the toolbar, and scrolls when the text is too tall. This inner column
            // only adds side padding around the content.
            Column(
                modifier = Modifier.padding(horizontal = Design.Spacing.L.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The trash image is decorative, so its contentDescription is null and
                // accessibility services skip it; the title text carries the meaning.
                Image(
                    painter = painterResource(R.drawable.ui2_trash),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.DeprecatedXLarge.dp)
                )
                Spacer(modifier = Modifier.height(Design.Spacing.XL.dp))
                Text(
                    text = stringResource(R.string.ui2_delete_esim_title),
                    style = Design.StyleBuilder()
                        .weightBold()
                        .heightLarge()
                        .size28()
                        .setColor(Design.Colors.Text.Secondary)
                        .alignCenter()
                        .build()
                )
                Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
                Text(
                    text = stringResource(R.string.ui2_delete_esim_instructions),
                    style = Design.StyleBuilder()
                        .weightRegular()
                        .heightRegular()
                        .size16()
                        .setColor(Design.Colors.Text.Tertiary)
                        .alignCenter()
                        .build()
                )
                Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
                // This button is the only forward action on the screen, and it invokes the
                // capability-dependent navigation passed in from the public screen.
                BratevoButton(
                    type = BratevoButton.Type.Primary,
                    size = BratevoButton.Size.Small,
                    state = BratevoButton.State.Default,
                    onClick = onOkayClick,
                    title = stringResource(R.string.ui2_delete_esim_confirmation_button)
                )
                Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The info icon is also decorative, with a null description; the adjacent text
                    // holds the actual note.
                    Icon(
                        painter = painterResource(R.drawable.info_circle_custom),
                        contentDescription = null,
                        modifier = Modifier.size(Design.IconSize.Small.dp),
                        tint = Design.Colors.Icon.Tertiary.color
                    )
                    Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                    Text(
                        text = stringResource(R.string.ui2_delete_esim_confirmation_info),
                        style = Design.StyleBuilder()
                            .weightRegular()
                            .size12()
                            .setColor(Design.Colors.Text.Tertiary)
                            .alignCenter()
                            .build()
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Both callbacks are no-ops, so the preview renders layout only and tapping does nothing.
    DeleteCurrentESimCoreScreen({}, {})
}
