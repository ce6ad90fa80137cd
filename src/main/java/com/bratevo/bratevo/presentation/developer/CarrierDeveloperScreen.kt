/*
 * Declares a composable that takes a dismiss callback, but its body is empty, so it draws nothing.
 */
package com.bratevo.bratevo.presentation.developer

import androidx.compose.runtime.Composable

@Composable
fun CarrierDeveloperScreen(onDismiss: () -> Unit) {
}
