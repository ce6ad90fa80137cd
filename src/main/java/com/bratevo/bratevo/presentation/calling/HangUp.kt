/*
 * Forwards a hang-up request to the view model's linphoneManager and keeps no state of its own.
 */
package com.bratevo.bratevo.presentation.calling

fun hangUp(viewModel: CallsViewModel) {
    viewModel.linphoneManager.hangUp()
}
