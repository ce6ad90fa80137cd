/*
 * Holds one composable lambda with an empty body, built once when the object initializes, so it
 * can fill a required composable slot while drawing nothing.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached empty composable slot used by ConversationsToolbar.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ConversationsToolbarKt` {
  internal val `lambda$-665460715`: Function2<Composer, Int, Unit> = composableLambdaInstance(-665460715, false, @Composable {
  }) as Function2<Composer, Int, Unit>
}
