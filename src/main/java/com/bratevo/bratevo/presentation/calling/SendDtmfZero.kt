/*
 * Sends DTMF digit '0' through the view model's linphone manager.
 */
package com.bratevo.bratevo.presentation.calling

suspend fun sendDtmfZero(viewModel: CallsViewModel){
    viewModel.linphoneManager.sendDTMF('0')
}
