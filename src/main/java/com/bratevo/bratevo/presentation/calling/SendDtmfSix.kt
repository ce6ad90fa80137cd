/*
 * Sends DTMF digit '6' through the view model's linphone manager.
 */
package com.bratevo.bratevo.presentation.calling

suspend fun sendDtmfSix(viewModel: CallsViewModel){
    viewModel.linphoneManager.sendDTMF('6')
}
