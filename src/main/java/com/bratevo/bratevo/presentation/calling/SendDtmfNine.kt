/*
 * Sends DTMF digit '9' through the view model's linphone manager.
 */
package com.bratevo.bratevo.presentation.calling

suspend fun sendDtmfNine(viewModel: CallsViewModel){
    viewModel.linphoneManager.sendDTMF('9')
}
