package com.bratevo.bratevo.presentation.number.manage.cancel

/**
 * Events the cancel screen raises, delivered through CancelBratevoNumberState.event.
 */
sealed interface CancelBratevoNumberEvent {
    data object NavigateUp : CancelBratevoNumberEvent
}
