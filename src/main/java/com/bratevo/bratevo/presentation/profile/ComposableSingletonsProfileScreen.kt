/*
 * Holds reusable composable lambdas for the profile screen as fields of one object, so each is
 * built once and then shared. lambda_3 draws a rounded, bordered popup surface, and its content is
 * whatever lambda_2 holds when it runs. Because the fields are vars, reassigning lambda_2 changes
 * that content. Padding comes before border and height, so the 1dp border wraps a 60dp box and the
 * surface spans 60 + 2×24 = 108dp vertically.
 */
package com.bratevo.bratevo.presentation.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.dividerColor
import com.bratevo.bratevo.ui.theme.profileInfoPopupBackgroundColor

@Suppress(
  "RedundantVisibilityModifier",
  "ObjectPropertyName",
  "ObjectPropertyNaming",
)
internal object `ComposableSingletons$ProfileScreenKt` {
  /**
   * Wraps the shared INSTANCE of its companion class under a fixed integer key, passing false as
   * the tracked flag.
   */
  internal var lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1153468650, false, `ComposableSingletons$ProfileScreenKt$1`.INSTANCE)
          as Function2<Composer, Int, Unit>

  /**
   * Built the same way as lambda_1. lambda_3 invokes it with the current composer and changed
   * flags of 0.
   */
  internal var lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1525581377, false, `ComposableSingletons$ProfileScreenKt$2`.INSTANCE)
          as Function2<Composer, Int, Unit>

  // Bordered, rounded popup surface that hosts lambda_2 as its content.
  internal var lambda_3: @Composable AnimatedVisibilityScope.() -> Unit = {
    Surface(
      modifier = Modifier
          .padding(24.dp)
          .fillMaxWidth()
          .border(1.dp, dividerColor, RoundedCornerShape(4.dp))
          .height(60.dp),
      shape = RoundedCornerShape(4.dp),
      color = profileInfoPopupBackgroundColor,
      content = { lambda_2(currentComposer, 0) },
    )
  }
}
