/*
 * Keeps the Compose lambdas for a top app bar as single shared instances. The three empty lambdas
 * fill the bar's title, navigation icon and actions slots, so only the colored bar itself is
 * drawn.
 */
package com.bratevo.bratevo.presentation.new_onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.ui.theme.backgroundColor

internal object ComposableSingletonsPersonalInformationAfterSSOScreenKt {
  /**
   * Draws nothing, which leaves the centered title blank.
   */
  internal val lambda_1: @Composable () -> Unit = {}


  internal val lambda_2: @Composable () -> Unit = {}


  /**
   * Uses a RowScope receiver because the actions slot lays out its content in a row.
   */
  internal val lambda_3: @Composable RowScope.() -> Unit = {}


  // Top bar with empty title, navigation icon and actions on the screen background
  @OptIn(ExperimentalMaterial3Api::class)
  internal val lambda_4: @Composable () -> Unit = {
      CenterAlignedTopAppBar(
          title = lambda_1,
          navigationIcon = lambda_2,
          actions = lambda_3,
          colors = TopAppBarDefaults.topAppBarColors(
              containerColor = backgroundColor,
          )
      )
  }
}
