/*
 * A closed set of seven singleton states. A `when` over ESimDownloadStatus can therefore be
 * exhaustive without an else branch.
 */
package com.bratevo.bratevo.presentation.activate_esim

/**
 * Every subtype is a data object, so equality is by identity and toString gives the plain object
 * name.
 */
sealed class ESimDownloadStatus {
    data object CheckCarrierPrivilegesFailure : ESimDownloadStatus()
    data object MgrIsEnabledFailure : ESimDownloadStatus()
    data object ResultOK : ESimDownloadStatus()

    data object ResultResolvableError : ESimDownloadStatus()

    data object ResultError : ESimDownloadStatus()

    data object Loading : ESimDownloadStatus()

    data object Default : ESimDownloadStatus()

}
