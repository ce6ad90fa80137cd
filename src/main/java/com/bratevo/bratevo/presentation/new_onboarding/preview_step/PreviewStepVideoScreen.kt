/*
 * Shows the onboarding preview video, choosing what to draw from the view model's remote-config
 * fetch status: a centered spinner while loading, and an autoplaying embedded web video with a
 * title and Continue button on success or error. On success the video address comes from the
 * remote config manager and is held in remembered state that the web view's update step reads; on
 * error a fixed address is loaded instead. Continue pushes the one-time setup route, and the
 * system back action pops the back stack, both launched in a coroutine scope tied to this
 * composable.
 */
package com.bratevo.bratevo.presentation.new_onboarding.preview_step

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common_views.BratevoNegativeViewButton
import com.bratevo.bratevo.presentation.new_onboarding.NewOnboardingViewModel
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import kotlinx.coroutines.launch

/**
 * Takes the NavController used for both forward and back navigation; the view model defaults to
 * the Hilt-provided instance, and only its fetchingStatus and remoteConfigManager are read here.
 */
@Composable
fun PreviewStepVideoScreen(
    navController: NavController,
    viewModel: NewOnboardingViewModel = hiltViewModel(),
) {
    // Navigation calls are launched in this scope, which is cancelled when the composable leaves
    // composition, so a pending launch does not outlive the screen.
    val coroutineScope = rememberCoroutineScope()

    // Starts empty and is filled only in the SUCCESSFUL branch; remember keeps the value across
    // recompositions, and because the web view's update step reads it, a change causes another
    // loadUrl.
    val overTheTopPreviewVideUrlState = remember {
        mutableStateOf("")
    }

    // collectAsState subscribes to the status flow and returns its current value, so each new
    // emission recomposes this function and can switch the branch below.
    val fetchingStatus = viewModel.fetchingStatus.collectAsState().value

    // Each status builds its own full-screen tree, so moving from one branch to another creates a
    // fresh WebView; any status other than the three listed draws nothing.
    when (fetchingStatus) {
        RemoteConfigManager.FetchStatus.LOADING -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives this box all the column height, and with fillMaxSize the
                // spinner sits in the middle of the screen.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Spinner is 50 dp square and uses the app's primary color.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(50.dp)
                            .align(
                                alignment = Alignment.Center
                            ),
                        color = bratevoPrimaryColor
                    )
                }
            }
        }

        RemoteConfigManager.FetchStatus.SUCCESSFUL -> {
            // Copies the remote address into state on every composition of this branch; assigning
            // an equal string is not a state change, so that alone does not reload the web view.
            overTheTopPreviewVideUrlState.value =
                viewModel.remoteConfigManager.otsPreviewVideoUrl

            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                // The background image is stretched to the column bounds with FillBounds, and 24
                // dp side padding keeps the title, video and button off the screen edges.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .paint(
                            painterResource(R.drawable.bratevo_bg),
                            contentScale = ContentScale.FillBounds
                        )
                        .padding(
                            start = 24.dp,
                            top = 0.dp,
                            end = 24.dp,
                            bottom = 0.dp
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "Welcome to Bratevo",
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth()
                            .wrapContentSize(Alignment.Center),
                        style = TextStyle(
                            fontSize = 24.sp,
                            lineHeight = 36.sp,
                            fontFamily = FontFamily(Font(R.font.manrope_bold)),
                            fontWeight = FontWeight(700),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                        )
                    )
                    Spacer(modifier = Modifier.height(25.dp))
                    // weight(1f) lets the video take whatever height the title, spacers and button
                    // leave, and the 30 dp clip rounds its corners.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(30.dp))
                            .weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                            // factory builds the WebView once each time this node enters
                            // composition; update runs right after and again whenever the URL
                            // state changes, appending the autoplay query so an address A loads as
                            // A?autoplay=1.
                            AndroidView(
                                factory = { ctx ->
                                    WebView(ctx).apply {
                                        // MATCH_PARENT makes the native view fill the space that
                                        // the Compose modifier gives it.
                                        layoutParams = ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                        settings.apply {
                                            // Embedded video players are script driven, so the
                                            // page needs JavaScript to play.
                                            javaScriptEnabled = true
                                            // Lets the page start playback without a tap, which
                                            // the autoplay query depends on.
                                            mediaPlaybackRequiresUserGesture =
                                                false
                                        }
                                        // With a plain WebViewClient, links and redirects load
                                        // inside this WebView instead of being handed to an
                                        // outside browser app.
                                        webViewClient = WebViewClient()
                                    }

                                },
                                modifier = Modifier.fillMaxSize(),
                                update = {
                                    it.loadUrl("${overTheTopPreviewVideUrlState.value}?autoplay=1")
                                }
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // Caps the Continue button's container at 150 dp wide whatever the screen
                    // width.
                    Box(modifier = Modifier.width(150.dp), contentAlignment = Alignment.TopStart) {
                        BratevoNegativeViewButton("Continue") {
                            coroutineScope.launch {
                                // navigate pushes the setup route on top of this entry, so going
                                // back from setup returns to this screen.
                                navController.navigate(Screen.BeginOneTimeSetup.route)
                            }
                        }
                    }
                    // Bottom gap matches the 24 dp top padding of the title.
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }

        // Same layout as SUCCESSFUL; only the loaded address differs, and the remembered URL state
        // is neither read nor written here.
        RemoteConfigManager.FetchStatus.ERROR -> {
            // Remote config unavailable: show a fixed fallback preview video
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .paint(
                            painterResource(R.drawable.bratevo_bg),
                            contentScale = ContentScale.FillBounds
                        )
                        .padding(
                            start = 24.dp,
                            top = 0.dp,
                            end = 24.dp,
                            bottom = 0.dp
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "Welcome to Bratevo",
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth()
                            .wrapContentSize(Alignment.Center),
                        style = TextStyle(
                            fontSize = 24.sp,
                            lineHeight = 36.sp,
                            fontFamily = FontFamily(Font(R.font.manrope_bold)),
                            fontWeight = FontWeight(700),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                        )
                    )
                    Spacer(modifier = Modifier.height(25.dp))
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(30.dp))
                            .weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                            // Same WebView setup as the success branch, but update reads no state,
                            // so the fixed address loads when the view is created and is not
                            // reloaded by later state changes.
                            AndroidView(
                                factory = { ctx ->
                                    WebView(ctx).apply {
                                        layoutParams = ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                        settings.apply {
                                            javaScriptEnabled = true
                                            mediaPlaybackRequiresUserGesture =
                                                false
                                        }
                                        webViewClient = WebViewClient()
                                    }

                                },
                                modifier = Modifier.fillMaxSize(),
                                update = {
                                    it.loadUrl("https://www.youtube.com/embed/qaITlPjogCU?autoplay=1")
                                }
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Box(modifier = Modifier.width(150.dp), contentAlignment = Alignment.TopStart) {
                        BratevoNegativeViewButton("Continue") {
                            coroutineScope.launch {
                                // Identical to the success branch's Continue action, so both
                                // outcomes lead to the same setup route.
                                navController.navigate(Screen.BeginOneTimeSetup.route)
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }

        else -> {
        }
    }

    // Placed after the when block, so it is registered in every status, including loading and the
    // empty case, and overrides the default back behavior while this screen is composed.
    BackHandler(
        onBack = {
            coroutineScope.launch {
                // Returns to the previous back-stack entry; when there is none, popBackStack
                // returns false and nothing further happens.
                navController.popBackStack()
            }
        }
    )
}
