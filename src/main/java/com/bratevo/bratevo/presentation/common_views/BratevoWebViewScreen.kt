/*
 * Shows a web page in a padded, vertically scrolling Compose column, beneath a header row with
 * back and help icons and a bold title. A single WebView is remembered per context, handed to
 * onCreated, given its background colour, JavaScript and client in the AndroidView factory, and
 * pointed at webSite by the update block. The view is stopped and destroyed when it leaves
 * composition. Vertical drags on the view are turned into scrollTo calls on the WebView, and both
 * the back icon and the system back button pop the navigation stack.
 */
package com.bratevo.bratevo.presentation.common_views

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

/**
 * Both webSite and title are force-unwrapped, so a null for either throws when the screen
 * composes.
 */
@Composable
fun BratevoWebViewScreen(navController: NavController, webSite: String?, title: String?, fromWhere: String?, modifier: Modifier = Modifier, onCreated: (WebView) -> Unit = {}) {


    Column(
        modifier = Modifier
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "Back",
                modifier = Modifier.clickable {
                    navController.popBackStack()
                },
                tint = Color.Black
            )
            Icon(
                imageVector = Icons.Default.HelpOutline,
                contentDescription = "Help",
                modifier = Modifier.clickable {
                    // The {fromWhere} placeholder in the help route is replaced with an empty
                    // string, so that screen opens with no origin value.
                    navController.navigate(route = Screen.GetHelpScreen.route.replace("{fromWhere}", ""))
                },
                tint = Color.Black
            )
        }
        Text(
            title!!,
            style = TextStyle(
                fontSize = 24.sp,
                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                color = bratevoPrimaryColor
            )
        )
        Spacer(modifier = Modifier.height(17.dp))

        val context = LocalContext.current
        // Store the WebView instance in a remembered variable
        val webView = remember(context) { MyWebView(context).also { onCreated(it) } }

        // Ensure WebView is cleaned up when it's no longer needed
        DisposableEffect(webView) {
            // Loading is stopped before destroy, and the instance must not be touched after this
            // runs.
            onDispose {
                webView.stopLoading()
                webView.destroy()
            }
        }

        // Turns a drag delta into a WebView scroll and reports how much was used. A positive delta
        // moves content down, lowering scrollY: with scrollY 100 and delta 30 the target is 70 and
        // 30 is returned. The target is clamped to between 0 and verticalScrollRange, so with
        // scrollY 10 and delta 30 the target is 0 and only 10 is returned.
        val onScrollDeltaConsumer = remember(webView) {
            { delta: Float ->
                val oldY = webView.scrollY
                val newY = (oldY - delta).coerceIn(0f,
                    webView.verticalScrollRange.toFloat()
                )
                webView.scrollTo(0, newY.roundToInt())
                // The result is measured from scrollY after scrollTo, so it reflects where the
                // view actually ended up.
                val actualDelta = oldY - webView.scrollY
                actualDelta.toFloat()
            }
        }

        val scrollableState = rememberScrollableState(onScrollDeltaConsumer)

        Surface {
            // The factory reuses the remembered instance instead of building a new view, so the
            // dispose effect above cleans up the same object that is shown here.
            AndroidView(
                factory = { context ->
                    webView.apply {
                        setBackgroundColor(backgroundColor.toArgb())
                        settings.javaScriptEnabled = true
                        this.webViewClient = WebViewClient()
                    }
                },
                modifier = modifier.scrollable(
                    state = scrollableState,
                    orientation = Orientation.Vertical
                ),
                update = { view -> view.loadUrl(webSite!!) }
            )
        }
    }

    // The system back button is intercepted while this screen is composed and behaves like the
    // back icon.
    BackHandler {
        navController.popBackStack()
    }
}
