/*
 * Shows a confirmation screen after a support message or feedback has been sent. The heading and
 * body text are chosen by comparing the fromWhere string against SupportScreenType and
 * ForcedOnboardingScreenType values. For every caller except SHARE_FEEDBACK, it asks
 * SupportViewModel to load the user and, while the collected userState reports no error, shows a
 * hint naming the user's email address. The close icon pops the back stack down to the landing
 * route and keeps that route on the stack.
 */
package com.bratevo.bratevo.presentation.support

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.forced_onboarding.ForcedOnboardingScreenType
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.bodyRegularEmphasisStyle
import com.bratevo.bratevo.ui.theme.bodyRegularStyle
import com.bratevo.bratevo.ui.theme.colorDanube700
import com.bratevo.bratevo.ui.theme.headingsEmphasisH1Style
import com.bratevo.bratevo.ui.theme.nonBoldTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import kotlinx.coroutines.launch

/**
 * fromWhere alone decides the content. A value that matches none of the known names gets an empty
 * heading and body, but it still shows the email hint, because that block excludes only
 * SHARE_FEEDBACK.
 */
@Composable
fun SupportSuccessScreen(
    navController: NavController,
    fromWhere: String,
    supportViewModel: SupportViewModel = hiltViewModel()
) {
    // Used only to launch the close-icon navigation; the scope is cancelled when this screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    // Collection pauses while the lifecycle is below STARTED, so the email hint shows the latest
    // userState only while the screen is visible; the returned State is read through state.value
    // below.
    val state = supportViewModel.userState.collectAsStateWithLifecycle()
    // The 24dp horizontal padding wraps the whole Scaffold, top bar included, which is why the
    // close icon is given a 4dp x offset to sit slightly further right.
    Scaffold(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 0.dp),
        topBar = {
            CenterAlignedTopAppBar(
                title = { },
                navigationIcon = { },
                actions = {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                        modifier = Modifier
                            .offset(4.dp, 0.dp)
                            .clickable {
                                scope.launch {
                                    // With inclusive = false, every destination above
                                    // LandingScreen is removed and LandingScreen ends on top;
                                    // saveState = false drops the saved state of the popped
                                    // entries. If LandingScreen is not on the back stack, nothing
                                    // is popped and this screen stays.
                                    navController.popBackStack(
                                        Screen.LandingScreen.route, inclusive = false, saveState = false
                                    )
                                }
                            },
                        tint = Color.Black
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = backgroundColor
                )
            )
        },
        containerColor = backgroundColor
    ) {
        // padding(it) applies the Scaffold's inner padding so content starts below the top bar.
        // The extra 20dp start padding adds to the outer 24dp, giving 44dp from the left edge.
        // Vertical scrolling keeps the fixed spacers and text reachable on short screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .padding(start = 20.dp, end = 0.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(100.dp))
            Image(
                painterResource(R.drawable.verification_success), contentDescription = null,
                Modifier
                    .width(64.dp)
                    .height(64.dp)
            )
            Spacer(modifier = Modifier.height(36.dp))
            // SUPPORT and the onboarding types REFERRAL, ESIM_ACTIVATION and ESIM_CONFIGURATION
            // share the message wording, SHARE_FEEDBACK gets the feedback wording, and anything
            // else gets an empty string. Matching is exact string equality, case included.
            Text(
                if(fromWhere == SupportScreenType.SUPPORT.screenName ||
                    fromWhere == ForcedOnboardingScreenType.REFERRAL.stringValue ||
                    fromWhere == ForcedOnboardingScreenType.ESIM_ACTIVATION.stringValue ||
                    fromWhere == ForcedOnboardingScreenType.ESIM_CONFIGURATION.stringValue){
                    "We got your message!"
                }
                else if(fromWhere == SupportScreenType.SHARE_FEEDBACK.screenName){
                    "We got your feedback!"
                }
                else{
                    ""
                },
                style = headingsEmphasisH1Style
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Repeats the heading's test, so both conditions must change together to keep the
            // heading and body in agreement. The 240dp width makes the sentence wrap.
            Text(
                if(fromWhere == SupportScreenType.SUPPORT.screenName ||
                    fromWhere == ForcedOnboardingScreenType.REFERRAL.stringValue ||
                    fromWhere == ForcedOnboardingScreenType.ESIM_ACTIVATION.stringValue ||
                    fromWhere == ForcedOnboardingScreenType.ESIM_CONFIGURATION.stringValue){
                    "We will get back to you as soon as possible."
                }
                else if(fromWhere == SupportScreenType.SHARE_FEEDBACK.screenName){
                    "Your insights and support is greatly appreciated."
                }
                else{
                    ""
                },
                style = bodyRegularStyle,
                modifier = Modifier.width(240.dp)
            )
            Spacer(modifier = Modifier.height(35.dp))
            // contentEquals compares the characters, so the hint block is skipped only when
            // fromWhere is exactly the SHARE_FEEDBACK name.
            if(!fromWhere.contentEquals(SupportScreenType.SHARE_FEEDBACK.screenName)) {
                // The key is the remembered State object, which stays the same across
                // recompositions. getUser therefore runs once each time this block enters
                // composition, not on every userState emission.
                LaunchedEffect(state) {
                    supportViewModel.getUser()
                }
                // isError is also false before getUser finishes, so the hint can appear with
                // whatever emailId userState holds at that moment.
                if (!state.value.isError) {
                    Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.TopStart) {
                        Canvas(modifier = Modifier.fillMaxSize()) {
                            // In the 24dp box, half the minimum dimension is 12dp; minus 1.5dp
                            // gives a radius of 10.5dp. The 1.5dp stroke is centred on that radius
                            // and spans 9.75dp to 11.25dp, so it stays inside the box.
                            drawCircle(
                                color = nonBoldTextColor,
                                radius = size.minDimension / 2 - 1.5.dp.toPx(),
                                center = Offset(size.width / 2, size.height / 2),
                                style = Stroke(width = 1.5.dp.toPx())
                            )
                        }
                        // Centred over the circle; the 1dp bottom padding lifts the glyph slightly
                        // to balance it optically.
                        Text(
                            text = "i",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(bottom = 1.dp),
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = bratevoPrimaryColor,
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(R.font.manrope_bold))
                            ),
                        )
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    // All three spans use colorDanube700 and differ only in weight, so only the
                    // email address is bold. The surrounding spaces live in the literal strings,
                    // so emailId is inserted exactly as held.
                    Text(
                        buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = colorDanube700,
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                append("Please remember to check ")
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = colorDanube700,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append(state.value.emailId)
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = colorDanube700,
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                append(" for our team's responses.")
                            }
                        },
                        style = bodyRegularEmphasisStyle
                    )
                }
            }
            // Rendered for every fromWhere value, including when the email hint is skipped or
            // hidden by an error.
            Spacer(modifier = Modifier.height(30.dp))
            Text("Thank you", style = bodyRegularStyle)
        }
    }

    // Created with enabled = false, so this handler does not intercept back presses and its lambda
    // does not run while that stays false.
    BackHandler(enabled = false) {
        navController.popBackStack(Screen.LandingScreen.route, inclusive = false)
    }
}
