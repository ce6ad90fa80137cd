/*
 * Holds two cached composable lambdas as singletons so the set-password screen can reuse the same
 * instances. One draws a toolbar with a white background and the other is an empty slot.
 */
package com.bratevo.bratevo.presentation.guest_password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

internal object `ComposableSingletons$GuestSetPasswordUI2ScreenKt` {
  // Toolbar with white text and every other argument left at its default
  @Suppress("UNCHECKED_CAST")
  internal val `lambda$657372793`: Function2<Composer, Int, Unit> = composableLambdaInstance(
			657372793,
  false,
  @Composable {
    // The false flag passed to composableLambdaInstance marks this lambda as untracked, and the
    // fixed numeric key identifies it.
    BratevoToolbar(
      backgroundColor=Design.Colors.Naturals.White)
  }) as Function2<Composer, Int, Unit>

  // Empty content slot
  @Suppress("UNCHECKED_CAST")
  internal val `lambda$921069818`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(921069818, false, @Composable {
  }) as Function2<Composer, Int, Unit>
}
