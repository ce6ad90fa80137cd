/*
 * Declares a composable that takes a dismiss callback, but its body is empty, so it draws nothing.
 */
package com.bratevo.bratevo.presentation.developer_tools

import androidx.compose.runtime.Composable

@Composable
fun StripeErrorCodesDeveloperScreen(onDismiss: () -> Unit) {
}
