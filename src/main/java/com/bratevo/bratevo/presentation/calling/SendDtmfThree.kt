/*
 * Sends DTMF digit '3' through the view model's linphone manager.
 */
package com.bratevo.bratevo.presentation.calling

suspend fun sendDtmfThree(viewModel: CallsViewModel){
    viewModel.linphoneManager.sendDTMF('3')
}
