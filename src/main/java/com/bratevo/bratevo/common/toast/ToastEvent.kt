package com.bratevo.bratevo.common.toast

import com.bratevo.bratevo.ui.component.BratevoToast
import kotlin.time.Duration

/**
 * 토스트 한 건을 토스터와 호스트 사이에서 전달하는 이벤트.
 *
 * 호스트는 [duration] 동안 토스트를 표시한다.
 */
data class ToastEvent(
    val message: BratevoToast.Message,
    val type: BratevoToast.Type,
    val duration: Duration,
)
