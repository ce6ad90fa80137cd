/*
 * Events that RemoveVerifiedNumberState can carry, where NavigateUp is the only case.
 */
package com.bratevo.bratevo.presentation.verify_number.remove

sealed interface RemoveVerifiedNumberEvent {
    data object NavigateUp : RemoveVerifiedNumberEvent
}
