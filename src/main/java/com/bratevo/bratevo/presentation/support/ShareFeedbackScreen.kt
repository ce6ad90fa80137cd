/*
 * Builds the feedback form, where a user picks a 1–5 star rating, writes free text and sends both
 * through SupportViewModel.postShareFeedback. Rating and text live in remembered local state and
 * gate the Send button, while the outcome comes back through viewModel.shareFeedbackState, which
 * this composable reads after drawing the form. A success response navigates to the support
 * success screen and then resets the state, an error shows a dialog whose dismissal resets it, and
 * loading overlays a spinner. RatingStar draws each of the five stars and reports taps back to the
 * rating state.
 */
package com.bratevo.bratevo.presentation.support

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.common_views.BratevoLongOutlinedTextField
import com.bratevo.bratevo.presentation.common_views.BratevoNegativeViewButton
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.bratevoSecondaryColor
import kotlin.math.abs
import kotlinx.coroutines.launch

@Composable
fun ShareFeedbackScreen(
    navController: NavController,
    viewModel: SupportViewModel = hiltViewModel()
) {
    // Scope tied to this composition; the top bar's back and close actions launch their navigation
    // calls on it.
    val coroutineScope = rememberCoroutineScope()
    // Zero means no star chosen yet, which keeps Send disabled; taps set it to a value from 1 to
    // 5.
    var rating by remember { mutableIntStateOf(0) }
    // Held as a MutableState so the text field can write into it and the Send button's enabled
    // check sees each edit on recomposition.
    val longTextState = remember { mutableStateOf(TextFieldValue()) }

    val keyboardController = LocalSoftwareKeyboardController.current
    // Tapping anywhere outside the text field dismisses the keyboard
    val modifier = Modifier
        .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp)
        .pointerInput(Unit) {
            // Keyed on Unit, so the tap detector is installed once and is not restarted when the
            // screen recomposes.
            detectTapGestures(onTap = {
                keyboardController?.hide()
            })
        }

    Scaffold(
        modifier = modifier, topBar = {
            CenterAlignedTopAppBar(title = {}, navigationIcon = {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    modifier = Modifier
                        .offset(x = -4.dp)
                        .clickable {
                            // Plain back: pops only the top entry, returning to whichever screen
                            // opened this one.
                            coroutineScope.launch {
                                navController.popBackStack()
                            }
                        },
                    tint = Color.Black)
            }, actions = {
                Icon(imageVector = Icons.Filled.Close,
                    contentDescription = "Close",
                    modifier = Modifier
                        .offset(x = 4.dp)
                        .clickable {
                            coroutineScope.launch {
                                // Pops everything above the landing screen while keeping it
                                // (inclusive = false), so close leaves the whole support flow at
                                // once.
                                navController.popBackStack(
                                    route = Screen.LandingScreen.route,
                                    inclusive = false,
                                    saveState = false
                                )
                            }
                        },
                    tint = Color.Black)
            }, colors = TopAppBarDefaults.topAppBarColors(
                containerColor = backgroundColor
            )
            )
        }, containerColor = backgroundColor
    ) { innerPadding ->
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
        ) {
            Image(
                painter = painterResource(id = R.drawable.face_smile_colorized),
                contentDescription = null,
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = "Share Feedback",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = bratevoPrimaryColor,
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_bold)),
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(text = "We're all ears! ", style = TextStyle(
                color = boldTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                lineHeight = 21.sp
            ))
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = "Tell us your experience and how we can improve.", style = TextStyle(
                color = Color(0xFF6B6B6B),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.manrope_regular)),
                lineHeight = 21.sp
            ))
            Spacer(modifier = Modifier.height(24.dp))
            Text(text = "How would you rate our app on a scale of 1-5?", style = TextStyle(
                color = boldTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                lineHeight = 21.sp
            ))
            Spacer(modifier = Modifier.height(8.dp))
            LazyRow {
                // Each star's filled state is derived from the shared rating. For example, tapping
                // the third star (index 2) sets rating to 3, and indices 0, 1 and 2 pass index <
                // 3, so the first three stars are filled.
                items(5) { index ->
                    RatingStar(
                        isFilled = index < rating
                    ) {
                        // Converts the zero-based index into the 1–5 rating, so tapping the first
                        // star gives 1, never 0.
                        rating = index + 1
                    }
                }
            }
            Spacer(modifier = Modifier.height(32.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "Share your thoughts",
                    style = TextStyle(
                        color = boldTextColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.manrope_bold)),
                        lineHeight = 18.sp
                    )
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The field reads and updates longTextState directly; its text is what Send submits.
            BratevoLongOutlinedTextField(state = longTextState,
                hint = "",
                charactersToDisplay = 168)
            Spacer(modifier = Modifier.weight(1f))
            // Enabled only when a star is chosen and the text is non-empty; a single space counts
            // as text here, since isNotEmpty does not trim. The click passes the current rating
            // and text to the view model, which drives shareFeedbackState.
            BratevoNegativeViewButton(
                text = "Send",
                isEnabled = abs(rating) > 0 && longTextState.value.text.isNotEmpty(),
                onClick = {
                    viewModel.postShareFeedback(abs(rating), longTextState.value.text)
                },
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
    // Read after the Scaffold so that whatever this branch draws, such as the spinner box,
    // composes on top of the form. Success is checked first, then error, then loading, so only one
    // of them shows at a time.
    val state = viewModel.shareFeedbackState.value
    if (state.successResponse != null) {
        // Keyed on Unit, so the navigation runs once while the success response stays non-null,
        // not again on every recomposition. The state is then reset so returning here does not
        // navigate again.
        LaunchedEffect(Unit) {
            // Fills the route's {fromWhere} placeholder with the feedback screen name so the
            // success screen knows which support flow sent the user there.
            navController.navigate(Screen.SupportSuccessScreen.route.replace(
                "{fromWhere}",
                SupportScreenType.SHARE_FEEDBACK.screenName)
            )
            // Runs after navigate is called, clearing the success response so this branch stops
            // matching on later recompositions.
            viewModel.resetShareFeedbackState()
        }
    } else if (state.error.isNotBlank()) {
        // Shown while the error string is non-blank; dismissing resets the state, which clears the
        // message and closes the dialog.
        ErrorDialogBox(title = "Error!",
            message = state.error,
            onDismiss = {
                viewModel.resetShareFeedbackState()
            }
        )
    } else if (state.isLoading) {
        // Full-size transparent box that centers the spinner over the form while the request is in
        // progress.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = bratevoPrimaryColor, strokeWidth = 4.dp
            )
        }
    }

    // Registered with enabled = false, so this handler does not intercept back presses and the
    // system back is handled as if it were absent.
    BackHandler(enabled = false) {
        navController.popBackStack()
    }
}

/**
 * Both branches share the same 24 dp size, tint and click handler; only the icon, filled or
 * outlined, changes with isFilled.
 */
@Composable
fun RatingStar(isFilled: Boolean, onRatingChanged: () -> Unit) {
    if (isFilled) {
        Icon(
            imageVector = Icons.Outlined.Star,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable { onRatingChanged() },
            tint = bratevoSecondaryColor
        )
    } else {
        Icon(
            imageVector = Icons.Outlined.StarOutline,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable { onRatingChanged() },
            tint = bratevoSecondaryColor
        )
    }
}
