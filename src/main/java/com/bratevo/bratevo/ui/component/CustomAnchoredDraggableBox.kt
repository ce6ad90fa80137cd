package com.bratevo.bratevo.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * A row whose [foreground] can be dragged toward the start to reveal [background] behind it (e.g.
 * a delete action). The foreground rests at one of two anchors: [DragAnchor.Center] (closed, no
 * offset) or [DragAnchor.End] (open, moved by [revealWidth]). On release it settles at the nearer
 * one; it cannot be dragged past either.
 */
@Composable
fun CustomAnchoredDraggableBox(
    modifier: Modifier = Modifier,
    revealWidth: Dp = 80.dp,
    background: @Composable () -> Unit,
    foreground: @Composable () -> Unit,
) {
    val revealPx = with(LocalDensity.current) { revealWidth.toPx() }
    val offsetX = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    val draggableState = rememberDraggableState { delta ->
        scope.launch { offsetX.snapTo((offsetX.value + delta).coerceIn(-revealPx, 0f)) }
    }

    Box(modifier = modifier) {
        // The background spans the row and is covered by the foreground until it is dragged.
        Box(modifier = Modifier.matchParentSize()) {
            background()
        }
        Box(
            modifier = Modifier
                .offset { IntOffset(offsetX.value.roundToInt(), 0) }
                .draggable(
                    state = draggableState,
                    orientation = Orientation.Horizontal,
                    onDragStopped = {
                        val anchor = settleAnchor(offsetX.value, revealPx)
                        offsetX.animateTo(if (anchor == DragAnchor.End) -revealPx else 0f)
                    }
                )
        ) {
            foreground()
        }
    }
}

/**
 * The anchor a drag released at [offset] (0 closed, -[revealPx] fully open) settles at: End once
 * the foreground is moved past half of the reveal width, Center otherwise.
 */
fun settleAnchor(offset: Float, revealPx: Float): DragAnchor =
    if (offset <= -revealPx / 2f) DragAnchor.End else DragAnchor.Center
