/*
 * Shows a feedback form where the user picks a one to five star rating and writes a message of up
 * to 560 characters, then sends both through SupportViewModel. ShareFeedbackScreen owns the rating
 * and message state and observes the view model's share state. ShareFeedbackCoreScreen lays out
 * the form and writes the user's input straight into the MutableState objects it is given. When
 * the observed state reports success, the screen asks the view model to reset and navigates on. An
 * error opens a dialog, and loading shows an overlay and a loading send button.
 */
package com.bratevo.bratevo.presentation.support.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.BratevoLongOutlinedTextField
import com.bratevo.bratevo.presentation.support.SupportViewModel
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import kotlin.math.abs

@Composable
fun ShareFeedbackScreen(
    navController: NavController,
    viewModel: SupportViewModel = hiltViewModel()
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Collected with the lifecycle, so updates arrive only while the screen is at least started.
    // Each new value recomposes the screen and restarts the effect below.
    val shareFeedbackState = viewModel.shareFeedbackState.collectAsStateWithLifecycle()

    // Zero means no star has been picked yet. Star taps set it to 1 through 5. A MutableIntState
    // is also a MutableState<Int>, so it can be passed to the core screen's rating parameter as it
    // is.
    val rating = remember { mutableIntStateOf(0) }
    val message = remember {
        mutableStateOf(TextFieldValue(""))
    }

    // Copies the error status into local state so it can be passed to the dialog as its visibility
    // state.
    val hasError = remember { mutableStateOf(false) }

    // Recomputed on every recomposition. For example, rating 3 with message "Hi" gives true, while
    // rating 0 or an empty message gives false, and the send button turns passive.
    val isEnabled = abs(rating.intValue) > 0 && message.value.text.isNotEmpty()

    // Keyed on the whole state value, so the effect runs again whenever the view model emits a
    // different state, not only when the error or success flag changes.
    LaunchedEffect(key1 = shareFeedbackState.value) {
        hasError.value = shareFeedbackState.value.errorModel != null

        // The reset is requested before navigating, so the success flag is handed back to the view
        // model rather than left set on this screen's state.
        if (shareFeedbackState.value.isSuccess) {
            viewModel.resetShareFeedbackState()
            navController.navigate(Screens.ShareFeedbackSuccess)
        }
    }

    // The counter label and the field limit both use 560. For example, 42 typed characters give
    // "42/560". Changing the limit means editing both values.
    ShareFeedbackCoreScreen(
        message = message,
        onHideKeyboardClick = {
            keyboardController?.hide()
        },
        isLoading = shareFeedbackState.value.isLoading,
        isSendButtonEnabled = isEnabled,
        onBackClick = {
            navController.popBackStack()
        },
        onSendClick = {
            viewModel.sendFeedback(abs(rating.intValue), message.value.text)
        },
        rating = rating,
        totalCharCount = "${message.value.text.length}/560",
        maxChar = 560
    )

    // Only one of the dialog and the loading view is shown, and the error wins. Both buttons and
    // dismissal reset the view model state. When errorModel is null, the title and description
    // fall back to empty strings.
    if (hasError.value) {
        BratevoDialog(
            isVisible = hasError,
            title = shareFeedbackState.value.errorModel?.getTitle() ?: "",
            description = BratevoDialog.Message.Default(shareFeedbackState.value.errorModel?.message ?: ""),
            imageConfiguration = BratevoDialog.ImageConfiguration(
                painter = painterResource(id = R.drawable.alert_circle)
            ),
            positiveButton = BratevoDialog.ButtonConfiguration(
                title = stringResource(id = R.string.okay_label),
                onClick = {
                    viewModel.resetShareFeedbackState()
                }
            ),
            onDismissRequest = {
                viewModel.resetShareFeedbackState()
            },
            negativeButton = null
        )
    } else if (shareFeedbackState.value.isLoading) {
        // Shown only while loading and no error is flagged. The send button also switches to its
        // loading state through isLoading.
        LoadingView()
    }
}

/**
 * Lays out the title, the star row, the character counter and the message field inside a Scaffold
 * with a toolbar and a bottom send button. It reads and writes rating and message through the
 * shared MutableState objects, so the caller's enable check and counter follow each edit.
 */
@Composable
private fun ShareFeedbackCoreScreen(
    message: MutableState<TextFieldValue>,
    onHideKeyboardClick: () -> Unit,
    isLoading: Boolean,
    isSendButtonEnabled: Boolean,
    onBackClick: () -> Unit,
    onSendClick: () -> Unit,
    rating: MutableState<Int>,
    totalCharCount: String,
    maxChar: Int
) {
    Scaffold(
        modifier = Modifier.pointerInput(Unit) {
            detectTapGestures { onHideKeyboardClick() }
        },
        topBar = {
            BratevoToolbar(
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onClick = onBackClick
                )
            )
        },
        bottomBar = {
            BottomButton(
                isSendButtonEnabled = isSendButtonEnabled,
                isLoading = isLoading,
                onSendClick = onSendClick
            )
        },
        containerColor = Design.Colors.Surface.Regular.color,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top
            ) {
                BratevoTitle(title = stringResource(id = R.string.share_feedback_title))
                Spacer(Modifier.height(Design.Spacing.XS.dp))
                Text(
                    modifier = Modifier.padding(
                        horizontal = Design.Spacing.L.dp
                    ),
                    text = stringResource(id = R.string.share_feedback_subtitle),
                    style = Design.StyleBuilder()
                        .size16()
                        .heightRegular()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build()
                )
                Spacer(Modifier.height(Design.Spacing.SM.dp))
                // Rating Column
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Design.Colors.Fill.Gray.Light.color)
                ) {
                    Spacer(Modifier.height(Design.Spacing.L.dp))
                    Text(
                        modifier = Modifier.padding(start = Design.Spacing.L.dp),
                        text = stringResource(id = R.string.share_feedback_rating_prompt),
                        style = Design.StyleBuilder()
                            .size14()
                            .heightRegular()
                            .weightBold()
                            .setColor(Design.Colors.Text.Secondary)
                            .build()
                    )
                    Spacer(Modifier.height(Design.Spacing.SM.dp))
                    LazyRow(
                        modifier = Modifier.padding(start = Design.Spacing.L.dp)
                    ) {
                        // Star indices run from 0 to 4, and a star is filled when its index is
                        // below the rating. Tapping index 2 sets the rating to 3, so the first
                        // three stars fill. Tapping a star always sets a rating from 1 to 5, so
                        // the rating cannot be cleared back to 0 from here.
                        items(5) { index ->
                            val isFilled = index < rating.value
                            RatingStar(
                                isFilled = isFilled,
                                onRatingChanged = { rating.value = index + 1 }
                            )
                            // Sits inside each item, so a gap also follows the fifth star.
                            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
                        }
                    }
                    Spacer(Modifier.height(Design.Spacing.L.dp))
                }
                // Message Column
                Spacer(Modifier.height(Design.Spacing.M.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Design.Spacing.L.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = stringResource(id = R.string.share_feedback_thoughts_label),
                        style = Design.StyleBuilder()
                            .size14()
                            .heightRegular()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Secondary)
                            .build()
                    )
                    Text(
                        text = totalCharCount,
                        style = Design.StyleBuilder()
                            .size14()
                            .heightRegular()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Secondary)
                            .build()
                    )
                }
                Spacer(Modifier.height(Design.Spacing.S.dp))
                // Shares the message state with the caller, so each edit updates the counter text
                // and the send enable check on the next recomposition.
                BratevoLongOutlinedTextField(
                    modifier = Modifier
                        .padding(horizontal = Design.Spacing.L.dp),
                    state = message,
                    placeholderText = stringResource(id = R.string.get_help_hint),
                    maxChar = maxChar,
                    height = 172
                )
            }
        }
    )

}

/**
 * Draws either a full star in the warning tint or an empty star in gray. Both are clickable and
 * report through the same callback, so the parent decides the new rating. No content description
 * is set.
 */
@Composable
fun RatingStar(isFilled: Boolean, onRatingChanged: () -> Unit) {
    if (isFilled) {
        Icon(
            painter = painterResource(id = R.drawable.star_full),
            contentDescription = null,
            modifier = Modifier
                .size(Design.IconSize.Medium.dp)
                .clickable { onRatingChanged() },
            tint = Design.Colors.Icon.Semantics.Warning.color
        )
    } else {
        Icon(
            painter = painterResource(id = R.drawable.star_empty),
            contentDescription = null,
            modifier = Modifier
                .size(Design.IconSize.Medium.dp)
                .clickable { onRatingChanged() },
            tint = Design.Colors.Fill.Gray.High.color
        )
    }
}

@Composable
private fun BottomButton(isSendButtonEnabled: Boolean, isLoading: Boolean, onSendClick: () -> Unit) {
    // Navigation bar and IME padding keep the send button above the system bar and the soft
    // keyboard when the keyboard opens.
    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
    ) {
        BratevoButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Design.Spacing.L.dp, vertical = Design.Spacing.S.dp),
            type = BratevoButton.Type.Primary,
            state = when {
                isLoading -> BratevoButton.State.Loading
                isSendButtonEnabled -> BratevoButton.State.Default
                else -> BratevoButton.State.Passive
            },
            title = stringResource(id = R.string.get_help_send_button),
            onClick = onSendClick
        )
    }
}

/**
 * Renders the core screen in its starting state, with an empty message, no rating, a disabled send
 * button, the counter at "0/560" and callbacks that do nothing.
 */
@Preview
@Composable
private fun Preview() {
    val message = remember {
        mutableStateOf(TextFieldValue(""))
    }
    val rating = remember { mutableIntStateOf(0) }
    ShareFeedbackCoreScreen(
        message = message,
        onHideKeyboardClick = {
        },
        isLoading = false,
        isSendButtonEnabled = false,
        onBackClick = {
        },
        onSendClick = {
        },
        rating = rating,
        totalCharCount = "0/560",
        maxChar = 560
    )
}
