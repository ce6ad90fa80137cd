/*
 * Keeps a ColumnScope composable lambda in a singleton that shows NumberLimitReachedDialog. Its
 * dismiss and upgrade callbacks are remembered no-ops, so neither action does anything here.
 */
package com.bratevo.bratevo.presentation.number

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ComposableSingletonsNumberLimitReachedDialogKt {
  public val lambda_1877128101: @Composable ColumnScope.() -> Unit = {
    val onDismiss: () -> Unit = remember { {} }
    val onUpgradeClick: () -> Unit = remember { {} }
    NumberLimitReachedDialog(onDismiss, onUpgradeClick)
  }
}
