package com.bratevo.bratevo.presentation.new_onboarding.troubleshoot

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

// Drag handle shown at the top of the troubleshoot bottom sheet, using all default parameters.
@OptIn(ExperimentalMaterial3Api::class)
internal val lambda1: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}
