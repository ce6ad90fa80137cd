/*
 * Compose helpers for drawing a rotated stripe pattern, forcing a fixed screen density, sizing
 * text independently of the user's font scale, looking up strings by name, building text with one
 * clickable span, marquee and long-press-copy modifiers, focus clearing when the keyboard hides,
 * and observing lifecycles and flows from composition. The functions are independent and share no
 * state with one another. Most read composition locals such as density, context, clipboard or
 * lifecycle owner, so they must run inside composition. Those that register observers or collect
 * flows stop when they leave composition.
 */
package com.bratevo.bratevo.common

import android.content.ClipData
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bratevo.bratevo.presentation.common.NoRippleInteractionSource
import com.bratevo.bratevo.ui.theme.Design
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

fun Modifier.hatchedOverlay(
    color: Color = Design.Colors.Stroke.Gray.ExtraLight.color,
    strokeWidth: Dp = 2.dp,
    spacing: Dp = 8.dp,
    angleDegrees: Float = -45f
): Modifier = this.then(
    Modifier.drawBehind {
        // Converts with the density of the current draw scope, so under AppWithFixedDensity the
        // stripes follow the fixed density rather than the device's.
        val strokeWidthPx = strokeWidth.toPx()
        val spacingPx = spacing.toPx()

        // Lines span twice the larger side so the rotated pattern covers the whole area
        val extent = maxOf(size.width, size.height) * 2f
        val center = this.center

        withTransform({ rotate(angleDegrees, center) }) {
            // spacingPx must be greater than zero or x never advances; for example, a 100x50 px
            // area gives extent 200, and 16 px spacing draws lines at -200, -184 and so on up to
            // 200, which is 26 lines.
            var x = -extent
            while (x <= extent) {
                drawLine(
                    color = color,
                    start = Offset(x = x, y = -extent),
                    end = Offset(x = x, y = extent),
                    strokeWidth = strokeWidthPx
                )
                x += spacingPx
            }
        }
    })

// Overrides the density with a fixed value chosen from the screen's pixel size
@Composable
fun AppWithFixedDensity(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val resources = context.resources
    val displayMetrics = resources.displayMetrics
    val width = displayMetrics.widthPixels
    val height = displayMetrics.heightPixels

    // Both conditions are strict, so borders fall to the middle value: 1440x3200 gives 3.38,
    // 720x1600 gives 1.75, and 1080x2400 or 1080x2340 give 2.5.
    val fixedDensity = when {
        height > 2400 && width > 1080 -> 3.38f
        height < 2400 && width < 1080 -> 1.75f
        else -> 2.5f
    }

    // Density built from one argument has a fontScale of 1, so content inside this provider also
    // ignores the system font scale.
    CompositionLocalProvider(
        LocalDensity provides Density(fixedDensity)
    ) {
        content()
    }
}

val Int.nonScaledSp
    /**
     * Dividing by fontScale cancels the scaling Compose applies to sp; with fontScale 1.3, 14
     * becomes about 10.77 sp, which renders like 14 sp at scale 1.
     */
    @Composable get() = (this / LocalDensity.current.fontScale).sp

val Float.nonScaledLineHeight
    @Composable get() = (this / LocalDensity.current.fontScale).sp

@Composable
fun getSafeStringResource(name: String, fallback: String = "Okay"): String {
    val context = LocalContext.current
    // getIdentifier returns 0 when no string resource with this name exists in the app package,
    // which selects the fallback; the lookup repeats on every recomposition.
    val resourceId = context.resources.getIdentifier(name, "string", context.packageName)
    return if (resourceId != 0) {
        context.getString(resourceId)
    } else {
        fallback
    }
}

@Composable
fun ComponentActivity.LifecycleEventListener(event: (Lifecycle.Event) -> Unit) {
    // Holding the latest lambda in state lets the observer registered once call new callbacks
    // without being re-registered on each recomposition.
    val lifecycleEvent = rememberUpdatedState(newValue = event)

    // Keyed on lifecycle, so the observer is removed when this leaves composition or when the
    // lifecycle object changes.
    DisposableEffect(key1 = lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            lifecycleEvent.value(event)
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}

@Composable
fun annotatePartOfText(
    @StringRes fullTextId: Int,
    @StringRes annotatedTextId: Int,
    onClick: () -> Unit,
    clickTag: String = "CLICK_TAG",
    regularStyle: SpanStyle =
        Design
            .StyleBuilder()
            .size12()
            .weightMedium()
            .setColor(Design.Colors.Text.Tertiary)
            .build()
            .toSpanStyle(),
    annotatedStyle: SpanStyle =
        Design
            .StyleBuilder()
            .size12()
            .weightBold()
            .setColor(Design.Colors.Text.Link.Link_2)
            .build()
            .toSpanStyle()
): AnnotatedString {
    val fullText = stringResource(id = fullTextId)
    val annotatedText = stringResource(id = annotatedTextId)

    val linkStyles =
        TextLinkStyles(style = annotatedStyle)

    // Only the first occurrence is linked; for "Read terms here" and "terms", startIndex is 5 and
    // endIndex is 10. If the text is absent, indexOf gives -1, and the check below skips the link
    // so the text stays plain.
    val startIndex = fullText.indexOf(annotatedText)
    val endIndex = startIndex + annotatedText.length

    return buildAnnotatedString {
        withStyle(style = regularStyle) {
            // The whole text gets the regular style first; the link's own styles then apply to the
            // linked range only.
            append(fullText)
        }

        if (startIndex >= 0) {
            addLink(
                LinkAnnotation.Clickable(
                    tag = clickTag,
                    styles = linkStyles,
                    linkInteractionListener = { onClick() }
                ),
                startIndex,
                endIndex
            )
        }
    }
}

/**
 * Forwards every argument to basicMarquee, with defaults that repeat without end after a
 * one-second delay.
 */
fun Modifier.marqueeScroll(
    /**
     * The number of times to iterate the animation, or [Int.MAX_VALUE] to repeat indefinitely.
     */
    iterations: Int = Int.Companion.MAX_VALUE,
    /**
     * The strategy to use to determine when the next marquee iteration should be started,
     * and how animations between iterations should work.
     */
    animationMode: MarqueeAnimationMode = MarqueeAnimationMode.Immediately,
    /**
     * The duration to wait before starting the first iteration.
     */
    initialDelayMillis: Int = 1000,
    /**
     * The speed of the marquee animation in dp/s.
     */
    velocity: Dp = 50.dp,
    /**
     * The spacing in dp between the end of the content and the beginning of the next copy.
     */
    spacing: MarqueeSpacing = MarqueeSpacing(32.dp),
): Modifier = basicMarquee(
    iterations,
    animationMode,
    initialDelayMillis = initialDelayMillis,
    spacing = spacing,
    velocity = velocity
)

@Composable
fun Modifier.copyToClipboardOnLongClick(
    text: String,
    onNormalClick: () -> Unit = {},
): Modifier {
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current

    // Setting a clip entry suspends, so it runs in the remembered scope, while the haptic pulse
    // fires at once without waiting for the copy; the copied text is also used as the clip label.
    val onLongClick = {
        scope.launch {
            clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(text, text)))
        }
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    }

    return this.then(
        Modifier.combinedClickable(
            onClick = onNormalClick,
            onLongClick = onLongClick,
            interactionSource = NoRippleInteractionSource()
        )
    )
}

// Clears focus when the keyboard is hidden after having been shown while focused
@OptIn(ExperimentalLayoutApi::class)
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier =
    composed {
        // This flag stops focus being cleared when a field gains focus before the keyboard has
        // opened, because the first run of the effect sees the keyboard hidden.
        var isFocused by remember { mutableStateOf(false) }
        var keyboardAppearedSinceLastFocused by remember { mutableStateOf(false) }
        // The effect exists only while focused, so losing focus removes it and cancels any pending
        // delay.
        if (isFocused) {
            val imeIsVisible = WindowInsets.isImeVisible
            val focusManager = LocalFocusManager.current
            LaunchedEffect(imeIsVisible) {
                if (imeIsVisible) {
                    if (isFocused) keyboardAppearedSinceLastFocused = true
                } else {
                    if (keyboardAppearedSinceLastFocused) {
                        // The short wait and the focus check let a focus change arriving with the
                        // keyboard dismissal win instead of being overridden.
                        delay(100.milliseconds)
                        if (isFocused) focusManager.clearFocus()
                    }
                }
            }
        }
        onFocusEvent {
            if (isFocused != it.isFocused) {
                isFocused = it.isFocused
                // Each new gain of focus resets the flag, so only a keyboard shown during this
                // focus period can trigger clearing.
                if (isFocused) keyboardAppearedSinceLastFocused = false
            }
        }
    }

// True while the keyboard inset is shrinking or has not grown since the last change
@Composable
fun keyboardClosingAsState(): State<Boolean> {
    val density = LocalDensity.current
    val previousHeight = remember { mutableIntStateOf(0) }
    val currentHeight = WindowInsets.ime.getBottom(density)
    // Starts true, but the first effect run compares the current height with 0 and finds it not
    // smaller, so the value turns false until the inset shrinks.
    val isClosing = remember { mutableStateOf(true) }

    LaunchedEffect(currentHeight) {
        // For heights 0, 300, 800, 400, 0 the values are false, false, false, true, true; an
        // unchanged height does not restart the effect, so the last value is kept.
        isClosing.value = currentHeight < previousHeight.intValue
        previousHeight.intValue = currentHeight
    }

    return isClosing
}

@Composable
fun <T> ObserveAsEvents(
    flow: Flow<T>,
    vararg keys: Any?,
    onEvent: (T) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collection reads the latest callback, so passing a new lambda does not restart the flow.
    val latestOnEvent by rememberUpdatedState(newValue = onEvent)

    // Any change in lifecycle, flow or the extra keys cancels the running collection and starts a
    // new one.
    LaunchedEffect(lifecycleOwner.lifecycle, *keys, flow) {
        // Collects only while the owner is at least STARTED, cancelling when it stops and starting
        // again when it returns to STARTED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Events are handled on the main thread; the immediate dispatcher runs them at once
            // when already on it instead of posting them.
            withContext(Dispatchers.Main.immediate) {
                flow.collect { event ->
                    latestOnEvent(event)
                }
            }
        }
    }

}
