package com.bratevo.bratevo.common.toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bratevo.bratevo.ui.component.BratevoToastView
import com.bratevo.bratevo.ui.theme.Design
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * 토스트를 표시하는 글로벌 호스트.
 *
 * [Toaster]의 이벤트를 구독해 화면 상단에 하나씩 그린다.
 * 이전 토스트가 사라지기 전엔 다음 토스트를 띄우지 않아 순서를 보장한다.
 *
 * 진입은 위에서 내려와 페이드인되고, 퇴장은 위로 올라가 페이드아웃된다.
 */
@Composable
internal fun ToastHost(toaster: Toaster) {
    // 현재 표시 중인 이벤트
    var currentEvent by remember { mutableStateOf<ToastEvent?>(null) }

    // 현재 카드가 드러나야 하는지
    var visible by remember { mutableStateOf(false) }

    // The Unit key starts collection once per composition; leaving composition cancels it, and the
    // toast shown at that moment is lost.
    LaunchedEffect(Unit) {
        // `collect`는 이벤트를 하나씩 처리하므로 다음 토스트는 이전 토스트가 끝난 뒤 표시된다
        toaster.events.collect { event ->
            currentEvent = event
            // currentEvent is set before visible so the entering card already has content.
            visible = true
            delay(event.duration) // 토스트의 Duration만큼 표시
            visible = false
            // Without this pause the next event would replace currentEvent while the old card is
            // still leaving.
            delay(300.milliseconds) // 카드가 퇴장하는 동안 대기
        }
    }

    // 위에서 내려오며 페이드인, 위로 올라가며 페이드아웃
    val enter = slideInVertically(initialOffsetY = { -it }) + fadeIn()
    // An offset of -it is the card's full height, so it moves fully above its resting spot.
    val exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut()

    AnimatedVisibility(
        visible = visible,
        modifier = Modifier
            .fillMaxWidth()
            .systemBarsPadding()
            .padding(top = Design.Spacing.M.dp)
            .wrapContentSize(Alignment.TopCenter),
        enter = enter,
        exit = exit,
    ) {
        // currentEvent is never cleared, so the leaving card keeps its message until it
        // disappears.
        currentEvent?.let { event ->
            BratevoToastView(
                message = event.message,
                type = event.type,
                duration = event.duration,
            )
        }
    }
}
