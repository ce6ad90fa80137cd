/*
 * Queues toast requests in a buffered channel and exposes them as a flow that the host collects
 * one event at a time. Callers reach the Toaster through LocalToaster, which must be provided
 * above them.
 */
package com.bratevo.bratevo.common.toast

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.bratevo.bratevo.ui.component.BratevoToast
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * 전역 토스터. `CompositionLocal`로 제공되며 [ToastHost]가 구독한다.
 *
 * 사용: `LocalToaster.current.show(BratevoToast.Message(...), type)`
 */
class Toaster {
    /**
     * The BUFFERED capacity lets show() enqueue requests without suspending while the host is
     * still displaying an earlier toast.
     */
    private val channel = Channel<ToastEvent>(Channel.BUFFERED)

    /** 호스트가 수집하는 이벤트 스트림 */
    val events: Flow<ToastEvent> = channel.receiveAsFlow()

    /** 토스트를 요청한다. 다음 토스트는 직전 것이 사라진 뒤 순서대로 표시된다 */
    fun show(
        message: BratevoToast.Message,
        type: BratevoToast.Type,
        duration: Duration = 3.seconds,
    ) {
        // trySend never suspends, so if the buffer is full or the channel is closed, the request
        // is dropped without any error.
        channel.trySend(
            ToastEvent(
                message = message,
                type = type,
                duration = duration,
            ),
        )
    }
}

/**
 * Reading this without a provider throws through error(), so any composable that calls show needs
 * a CompositionLocalProvider ancestor.
 */
internal val LocalToaster: ProvidableCompositionLocal<Toaster> = staticCompositionLocalOf<Toaster> {
    error("Toaster not provided. Wrap your content with CompositionLocalProvider(LocalToaster provides ...)")
}
