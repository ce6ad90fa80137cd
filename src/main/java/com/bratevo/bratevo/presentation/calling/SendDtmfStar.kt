/*
 * Sends the DTMF '*' key through the view model's linphone manager.
 */
package com.bratevo.bratevo.presentation.calling

suspend fun sendDtmfStar(viewModel: CallsViewModel){
    viewModel.linphoneManager.sendDTMF('*')
}
