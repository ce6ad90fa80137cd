/*
 * Collects files from two log directories, has the view model zip them into a share Intent, and
 * starts that Intent through the caller's launcher.
 */
package com.bratevo.bratevo.presentation.profile.main

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import java.io.File

fun shareLogs(
    context: Context,
    viewModel: ProfileViewModel,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    // listFiles returns null for a missing directory; the empty-list fallback keeps sharing going.
    val files = File(context.cacheDir, "linphone_logs").listFiles()?.toList() ?: emptyList()

    val linphoneFiles =
        viewModel.getLogDirectory(context).listFiles()?.toList() ?: emptyList()

    val shareIntent = viewModel.shareZipFileWithIntent(context, linphoneFiles + files)
    launcher.launch(shareIntent)
}
