/*
 * Closed set of user actions for the landing screen, holding only the refer-a-friend click.
 */
package com.bratevo.bratevo.presentation.landing

sealed interface LandingScreenIntent {
    data object OnReferAFriendClick : LandingScreenIntent
}
