/*
 * Sends DTMF digit '2' through the view model's linphone manager.
 */
package com.bratevo.bratevo.presentation.calling

suspend fun sendDtmfTwo(viewModel: CallsViewModel){
    viewModel.linphoneManager.sendDTMF('2')
}
