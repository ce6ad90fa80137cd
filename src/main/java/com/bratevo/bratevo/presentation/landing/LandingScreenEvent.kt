/*
 * Closed set of navigation events that LandingScreenState.event can carry: refer-a-friend or up.
 */
package com.bratevo.bratevo.presentation.landing

sealed interface LandingScreenEvent {
    data object NavigateReferAFriend : LandingScreenEvent
    data object NavigateUp : LandingScreenEvent
}
