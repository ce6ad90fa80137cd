/*
 * Sends DTMF digit '5' through the view model's linphone manager.
 */
package com.bratevo.bratevo.presentation.calling

suspend fun sendDtmfFive(viewModel: CallsViewModel){
    viewModel.linphoneManager.sendDTMF('5')
}
