/*
 * Renders a pill-shaped toast whose colored bar fills from the start edge over the given duration,
 * with the color chosen by toast type. The Message and Type sealed interfaces in BratevoToast pick
 * the text source and the color. BratevoToastView resolves both, runs the fill animation in a
 * LaunchedEffect, and stacks a dimmed track, the progress bar and the text in one Box.
 */
package com.bratevo.bratevo.ui.component

import androidx.annotation.StringRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.ui.theme.Design
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

object BratevoToast {

    sealed interface Message {
        /**
         * id must be a string resource; it is resolved with stringResource during composition, so
         * it follows the current locale.
         */
        data class Res(@param:StringRes val id: Int) : Message
        data class Raw(val text: String) : Message
    }

    sealed interface Type {
        data object Info : Type
        data object Success : Type
        data object Error : Type
    }
}

/**
 * Reaching full progress only ends the animation. The view stays on screen as long as the caller
 * keeps it in composition, so the caller decides when to dismiss it. Example: the default 3
 * seconds gives a linear tween of 3000 ms.
 */
@Composable
fun BratevoToastView(
    message: BratevoToast.Message,
    type: BratevoToast.Type,
    duration: Duration = 3.seconds
) {
    val color = when (type) {
        BratevoToast.Type.Info -> Design.Colors.Fill.Gray.ExtraHigh
        BratevoToast.Type.Success -> Design.Colors.Fill.Semantics.Success.High
        BratevoToast.Type.Error -> Design.Colors.Fill.Semantics.Error.High
    }
    // Remembered across recompositions, so the bar keeps its position when only other inputs
    // change.
    val progress = remember { Animatable(0f) }
    // Keyed on message and duration: a new message restarts the fill from 0, while a change of
    // type alone only recolors the toast.
    LaunchedEffect(message, duration) {
        // Resets the bar instantly, without animating back, whenever the effect restarts.
        progress.snapTo(0f)
        progress.animateTo(1f, animationSpec = tween(duration.inWholeMilliseconds.toInt(), easing = LinearEasing))
    }
    // The outer box takes its size from the Text, because matchParentSize children do not affect
    // it. Over the outer fill, the track adds a 20% surface tint, and the progress box paints the
    // full type color back over the filled fraction.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(Design.Radius.Full.dp))
            .background(color.color)
            .semantics { liveRegion = LiveRegionMode.Polite }
    ) {
        // Background of the bar
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(Design.Colors.Surface.Regular.color.copy(alpha = 0.2f))
        ) {
            // Progress
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxHeight()
                    .fillMaxWidth(progress.value)
                    .background(color.color)
            )
        }


        // Drawn last, so it sits above the track and the bar.
        Text(
            text = when (message) {
                is BratevoToast.Message.Raw -> message.text
                is BratevoToast.Message.Res -> stringResource(message.id)
            },
            modifier = Modifier.padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.S.dp),
            style = Design.StyleBuilder()
                .size14()
                .heightRegular()
                .weightMedium()
                .setColor(Design.Colors.Text.Negative)
                .build()
        )
    }
}

/**
 * Shows all three types stacked so their colors can be compared.
 */
@Composable
@Preview
private fun Preview() {
    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BratevoToastView(message = BratevoToast.Message.Raw("Saved successfully"), type = BratevoToast.Type.Success)
        BratevoToastView(message = BratevoToast.Message.Raw("Info successfully"), type = BratevoToast.Type.Info)
        BratevoToastView(message = BratevoToast.Message.Raw("Error successfully"), type = BratevoToast.Type.Error)
    }
}
