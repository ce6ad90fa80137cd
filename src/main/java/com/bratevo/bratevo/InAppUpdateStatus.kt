package com.bratevo.bratevo

/**
 * Status of the Play in-app (flexible) update flow, set from the install state listener and shown
 * by launchInAppUpdateStatus. Sealed, so a when over it needs no else branch.
 */
sealed class InAppUpdateStatus {
    object UpdateNotAvailable : InAppUpdateStatus()
    object UpdateDownloading : InAppUpdateStatus()
    object UpdateDownloadCompleted : InAppUpdateStatus()
    object UpdateSuccessful : InAppUpdateStatus()
    object UpdateFailed : InAppUpdateStatus()
    object UpdateCancelled : InAppUpdateStatus()
}
