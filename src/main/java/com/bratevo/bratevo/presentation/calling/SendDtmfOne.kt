/*
 * Sends DTMF digit '1' through the view model's linphone manager.
 */
package com.bratevo.bratevo.presentation.calling

suspend fun sendDtmfOne(viewModel: CallsViewModel){
    viewModel.linphoneManager.sendDTMF('1')
}
