/*
 * Callbacks through which EsimHandler reports each stage and outcome of an eSIM download.
 */
package com.bratevo.bratevo.presentation.activate_esim

interface OnEsimDownloadListener {
    fun onDownloading()
    fun onCheckCarrierPrivilegesFailure()
    fun onMgrIsEnabledFailure()
    fun onResultOK()
    fun onResultError()
    fun onResultResolvableError()
}
