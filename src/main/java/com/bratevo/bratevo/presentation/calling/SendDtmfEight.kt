/*
 * Sends DTMF digit '8' through the view model's linphone manager.
 */
package com.bratevo.bratevo.presentation.calling

suspend fun sendDtmfEight(viewModel: CallsViewModel){
    viewModel.linphoneManager.sendDTMF('8')
}
