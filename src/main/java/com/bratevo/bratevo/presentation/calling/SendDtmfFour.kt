/*
 * Sends DTMF digit '4' through the view model's linphone manager.
 */
package com.bratevo.bratevo.presentation.calling

suspend fun sendDtmfFour(viewModel: CallsViewModel){
    viewModel.linphoneManager.sendDTMF('4')
}
