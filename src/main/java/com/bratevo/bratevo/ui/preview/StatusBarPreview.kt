package com.bratevo.bratevo.ui.preview

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview that renders the composable inside the device frame, status bar included.
 */
@Preview(showBackground = true, showSystemUi = true)
annotation class StatusBarPreview
