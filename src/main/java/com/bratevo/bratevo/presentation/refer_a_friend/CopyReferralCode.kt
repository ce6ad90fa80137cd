package com.bratevo.bratevo.presentation.refer_a_friend

import android.content.ClipData
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.toClipEntry
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.toast.Toaster
import com.bratevo.bratevo.ui.component.BratevoToast
import java.util.concurrent.CancellationException

/**
 * The success toast shows only after setClipEntry returns. Any other failure shows the code itself
 * in an error toast.
 */
internal suspend fun copyReferralCode(
    localClipboard: Clipboard,
    referralCode: String,
    toaster: Toaster
) {
    try {
        // The code serves as both the clip label and the copied text.
        val clipData = ClipData.newPlainText(
            referralCode, // Label
            referralCode    // Text
        )

        // Convert ClipData to ClipEntry
        val clipEntry = clipData.toClipEntry()

        // Set the ClipEntry on the clipboard
        localClipboard.setClipEntry(clipEntry)
        toaster.show(
            BratevoToast.Message.Res(R.string.ui2_refer_a_friend_code_copied),
            BratevoToast.Type.Success
        )
    } catch (e: Exception) {
        // Cancellation is rethrown; any other failure asks the user to copy by hand
        if (e is CancellationException) throw e
        toaster.show(
            BratevoToast.Message.Raw("Could not copy code. Please copy manually: $referralCode"),
            BratevoToast.Type.Error
        )
    }
}
