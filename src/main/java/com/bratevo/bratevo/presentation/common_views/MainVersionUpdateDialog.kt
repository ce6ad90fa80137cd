/*
 * Shows a one-button alert dialog with a title, description and alert icon, all from app
 * resources, and passes visibility and both callbacks straight through to BratevoDialog.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun MainVersionUpdateDialog(
    isVisible: MutableState<Boolean>,
    onDismiss: () -> Unit = {},
    onCLick: () -> Unit = {},
) {
    // Visibility lives in the caller's MutableState, so the holder of that state decides when the
    // dialog appears. negativeButton is null, which leaves the positive button as the only action.
    BratevoDialog(
        isVisible = isVisible,
        title = stringResource(id = R.string.force_update_title),
        description = BratevoDialog.Message.Default(
            stringResource(id = R.string.force_update_description)
        ),
        imageConfiguration = BratevoDialog.ImageConfiguration(
            painter = painterResource(id = R.drawable.alert_circle),
            tint = Design.Colors.Icon.Semantics.Sensitive.color
        ),
        positiveButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(id = R.string.force_update_button),
            onClick = onCLick
        ),
        negativeButton = null,
        onDismissRequest = onDismiss
    )
}

@PreviewLightDark
@Composable
private fun Preview(){
    // A plain mutableStateOf that starts at true keeps the dialog visible in the preview.
    val visible = mutableStateOf(true)
    MainVersionUpdateDialog(
        isVisible = visible,
        onCLick = {},
        onDismiss = {},
    )
}
