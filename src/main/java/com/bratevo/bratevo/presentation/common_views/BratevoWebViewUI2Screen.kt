/*
 * Shows a web page inside a scaffold whose toolbar carries a title and a back button. The screen
 * keeps one MyWebView2 per context, releases it when it leaves composition, and only adds it to
 * the layout outside inspection mode. Vertical drags on the hosted view are turned into scrollTo
 * calls on the web view. The back button and system back both pop the navigation stack.
 */
package com.bratevo.bratevo.presentation.common_views

import android.content.res.Configuration
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import kotlin.math.roundToInt

@Composable
fun BratevoWebViewUI2Screen(
    navController: NavController,
    url: String,
    title: String?,
) {
    // True when rendered by tooling such as a preview; used below to leave the web view out of the
    // layout.
    val inspectionMode = LocalInspectionMode.current

    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(title = title ?: ""),
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton {
                    navController.popBackStack()
                },
            )
        },
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            val context = LocalContext.current
            // Keyed on context, so a new context yields a new web view, which is created even in
            // inspection mode.
            val webView = remember(context) { MyWebView2(context) }

            // Keyed on the same web view, so a replaced or departing instance is stopped before it
            // is destroyed.
            DisposableEffect(webView) {
                onDispose {
                    webView.stopLoading()
                    webView.destroy()
                }
            }

            if (!inspectionMode) {
                // Forwards vertical scroll deltas to the web view and reports the amount consumed
                val scrollState = rememberScrollableState { delta ->
                    val oldScrollY = webView.scrollY
                    // Example: scrollY 100 and delta 30 gives 70, so 30 is consumed; scrollY 10
                    // and delta 30 clamps to 0, so only 10 is consumed and the rest is left for
                    // the parent.
                    val newScrollY =
                        (webView.scrollY - delta).coerceIn(0f, webView.verticalScrollRange.toFloat())
                    webView.scrollTo(0, newScrollY.roundToInt())
                    // Reads scrollY after scrollTo, so the value reported is the movement the web
                    // view actually made.
                    return@rememberScrollableState (oldScrollY - webView.scrollY).toFloat()
                }

                Surface {
                    AndroidView(
                        modifier = Modifier.scrollable(
                            scrollState,
                            orientation = Orientation.Vertical
                        ),
                        factory = {
                            webView.apply {
                                // Factory returns the remembered instance, configured with a white
                                // background, JavaScript and a default client.
                                setBackgroundColor(Design.Colors.Naturals.White.color.toArgb())
                                settings.javaScriptEnabled = true
                                webViewClient = WebViewClient()
                            }
                        },
                        update = { webView -> webView.loadUrl(url) }
                    )
                }
            }
        }
    }

    // Mirrors the toolbar back button.
    BackHandler { navController.popBackStack() }
}

@Preview(
    name = "RoamlessWebViewUI2Screen",
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    showSystemUi = true,
    showBackground = true,
)
@Composable
private fun BratevoWebViewUI2ScreenPreview() {
    // Inspection mode is on here, so only the toolbar and empty content render.
    BratevoWebViewUI2Screen(
        navController = rememberNavController(),
        url = "https://test.com",
        title = "Title",
    )
}
