/*
 * Forwards a microphone toggle request to the view model's linphoneManager and keeps no state
 * here.
 */
package com.bratevo.bratevo.presentation.calling

fun toggleMicrophone(viewModel: CallsViewModel) {
    viewModel.linphoneManager.toggleMicrophone()
}
