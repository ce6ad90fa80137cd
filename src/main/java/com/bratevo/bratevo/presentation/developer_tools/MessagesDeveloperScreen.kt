/*
 * Declares a composable that takes a linphone manager and a dismiss callback, but its body is
 * empty, so it draws nothing and never calls either.
 */
package com.bratevo.bratevo.presentation.developer_tools

import androidx.compose.runtime.Composable
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager

@Composable
fun MessagesDeveloperScreen(
    linphoneManager: BratevoLinphoneManager,
    onDismiss: () -> Unit
) {
}
