/*
 * Sends DTMF digit '7' through the view model's linphone manager.
 */
package com.bratevo.bratevo.presentation.calling

suspend fun sendDtmfSeven(viewModel: CallsViewModel){
    viewModel.linphoneManager.sendDTMF('7')
}
