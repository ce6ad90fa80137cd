/*
 * Presence states: offline, online, or not installed with an optional Dollar reward.
 */
package com.bratevo.bratevo.ui.component

import com.bratevo.bratevo.domain.model.dollar.Dollar

object BratevoOnlineView {
    sealed interface Type {
        data object Offline : Type
        data object Online : Type
        data class NotInstalled(val rewardAmount: Dollar?) : Type
    }
}
