/*
 * Collects app-wide helpers for calling: log tag constants, a missed-call notification, starting
 * the call notification service, checks for screen and Do Not Disturb state, audio device
 * filtering, and log file handling. Log handling is a chain. getLinphoneLogDirectory supplies the
 * internal folders. getAvailableLogFile decides which file the next write goes to, within a size
 * and count budget. saveLog captures logcat lines under LOG_TAG. shareLinphoneLogZipFileWithIntent
 * packs chosen files into one archive and wraps it in a send intent. FILE_DATE_FORMAT is the
 * single formatter behind every new log file name.
 */
package com.bratevo.bratevo.presentation.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bratevo.bratevo.MainActivity
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.withPlus
import com.bratevo.bratevo.presentation.calling.CustomPayloadType
import com.bratevo.bratevo.presentation.push_notification.CallNotificationService
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.linphone.core.AudioDevice

/**
 * saveLog filters logcat to exactly this tag, so only lines logged under it appear in the captured
 * text.
 */
const val LOG_TAG = "BratevoLinphone"

const val LOG_TITLE_ON_LOGIN = "[CUSTOM LOG][On Login]"
const val LOG_TITLE_ON_LOGIN_DONE = "[CUSTOM LOG][On Login Done]"
const val LOG_TITLE_ON_CALL_STATE_CHANGED = "[CUSTOM LOG][On Call State Changed]"
const val LOG_TITLE_ON_ACCOUNT_REGISTRATION_STATE_CHANGED =
    "[CUSTOM LOG][On Account Registration State Changed]"
const val LOG_TITLE_CORE_CREATION = "[CUSTOM LOG][On Core Creation]"
const val LOG_TITLE_CORE_CREATION_ALREADY_ACTIVE =
    "[CUSTOM LOG][On Core Creation] Core already Active"
const val LOG_TITLE_CORE_CREATION_DONE = "[CUSTOM LOG][On Core Creation Done]"
const val LOG_TITLE_CONFERENCE_FACTORY_URL_UPDATED =
    "[CUSTOM LOG][Conference Url Factory Updated]"
const val LOG_TITLE_ON_AUDIO_DEVICE_CHANGED = "[CUSTOM LOG][On Audio Device Changed]"
const val LOG_TITLE_ON_AUDIO_DEVICES_LIST_UPDATED =
    "[CUSTOM LOG][On Audio Devices List Updated]"
const val LOG_TITLE_ON_DTMF_RECEIVED = "[CUSTOM LOG][On Dtmf Received]"
const val LOG_TITLE_ON_DTMF_PRESSED = "[CUSTOM LOG][On Dtmf Pressed]"
const val LOG_TITLE_ON_MUTE_PRESSED = "[CUSTOM LOG][On Mute Pressed]"

/**
 * Compared with File.length() in bytes: a newest file of 1,048,575 bytes is still reused, while
 * one of 1,048,576 bytes leads to a new file.
 */
const val MAX_FILE_SIZE = 1024 * 1024  // 1 MB
/**
 * Checked before a new name is handed out. With 7 files present, the oldest is deleted first, so
 * the folder is back at 7 once the new file is written.
 */
const val MAX_FILE_COUNT = 7  // Maximum number of log files to keep

const val LINPHONE_LOGS_FOLDER_NAME = "linphone_logs"

/**
 * Names have one-second resolution in the device's default locale. Two new log files requested
 * within the same second get the same name.
 */
val FILE_DATE_FORMAT =
    SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault())

/**
 * Used as the EXTRA_EMAIL recipients of the log share intent.
 */
val DEVELOPERS_EMAILS =
    arrayOf(
        "dev.one@company.example",
        "dev.two@company.example",
        "dev.three@company.example"
    )

val BRATEVO_IDENTIFIERS =
    listOf("@company.example", "@partner.example", "person@mail-one.example", "person@mail-two.example")

/**
 * Each entry pairs a codec name with its usual RTP clock rate in Hz: 48 kHz for opus and 8 kHz for
 * the rest.
 */
val availableAudioPayloadList =
    listOf(
        CustomPayloadType("opus", 48000),
        CustomPayloadType("speex", 8000),
        CustomPayloadType("PCMU", 8000),
        CustomPayloadType("PCMA", 8000),
        CustomPayloadType("GSM", 8000)
    )

/**
 * Posts a high-priority notification that opens the call recents deep link in MainActivity. Its
 * title is the caller's name, or the formatted number when the name is null. The notification id
 * and the PendingIntent request code both come from parsedNumber.hashCode(). A second missed call
 * from the same number therefore replaces the earlier notification and, through
 * FLAG_UPDATE_CURRENT, its intent, while calls from other numbers stack.
 */
fun showMissedCallNotification(context: Context, callerName: String?, callerPhoneNumber: String) {
    val parsedNumber = when {
        // A value containing @ is treated as a complete address and shown unchanged; anything else
        // goes through withPlus.
        callerPhoneNumber.contains("@") -> {//addressAsString
            callerPhoneNumber
        }

        else -> {
            callerPhoneNumber.withPlus()
        }
    }
    val displayName = callerName ?: parsedNumber

    // Create notification channel
    val notificationService = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // The channel is created on every call. Android keeps an existing channel's importance and
    // only refreshes its name and description, so changing IMPORTANCE_HIGH here does not affect
    // devices where the channel already exists.
    val channelId = "bratevo.bratevo.service.test"
    val channel = NotificationChannel(
        channelId,
        context.getString(R.string.incoming_call_missed_call_notif_label),
        NotificationManager.IMPORTANCE_HIGH
    ).apply {
        description = context.getString(R.string.incoming_call_missed_call_notif_label)
        enableLights(true)
        lightColor = ContextCompat.getColor(context, R.color.bratevoPrimaryColor)
    }
    notificationService.createNotificationChannel(channel)

    // Create intent for opening app
    val callRecentsIntent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("bratevo://callsRecents")
        setClass(context, MainActivity::class.java)
        // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TOP brings an
        // existing MainActivity to the front instead of stacking another one.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }

    val callRecentsIntentPending = PendingIntent.getActivity(
        context,
        parsedNumber.hashCode(), // Use phone number hash as request code
        callRecentsIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // Build notification
    val notification = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.bratevo_r_logo_white)
        .setColor(ContextCompat.getColor(context, R.color.bratevoPrimaryColor))
        .setContentTitle(displayName)
        .setContentText(context.getString(R.string.incoming_call_missed_call_notif_label))
        .setAutoCancel(true)
        .setContentIntent(callRecentsIntentPending)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .build()

    // Show notification
    notificationService.notify(parsedNumber.hashCode(), notification)
}

/**
 * Extras are added only when non-empty, so the service sees a missing extra rather than an empty
 * string. The phone number key is spelled callerphoneNumber, and the reading side must use the
 * same spelling.
 */
fun startCallNotificationService(context: Context, callerName: String?, callerPhoneNumber: String) {
    val intent = Intent(context, CallNotificationService::class.java)
    if (!callerName.isNullOrEmpty()) {
        intent.putExtra("callerName", callerName)
    }
    if (callerPhoneNumber.isNotEmpty()) {
        intent.putExtra("callerphoneNumber", callerPhoneNumber)
    }
    // startService is tried first. If it throws, for example when the platform refuses a
    // background service start, startForegroundService is tried instead, which obliges the service
    // to call startForeground shortly after it starts. Both failures are only printed, so the
    // caller gets no signal.
    runCatching {
        context.startService(intent)
    }.onFailure { e ->
        e.printStackTrace()
        runCatching {
            context.startForegroundService(intent)
        }.onFailure { e ->
            e.printStackTrace()
        }
    }
}

/**
 * True while the device is interactive, as reported by PowerManager, which normally means the
 * screen is on.
 */
fun isScreenInteractive(context: Context): Boolean {
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    return powerManager.isInteractive
}

/**
 * Returns a folder under the app's internal files directory: lmlogs for log files, or lmlogs_zip
 * for the shared archive. mkdirs is attempted when the folder is missing, but its result is not
 * checked.
 */
fun getLinphoneLogDirectory(context: Context, forZip: Boolean = false): File {
    val path =
        when {
            forZip -> "lmlogs_zip"

            else -> {
                "lmlogs"
            }
        }
    val directory = File(context.filesDir, path)

    if (!directory.exists()) {
        directory.mkdirs()
    }

    return directory
}

/**
 * Chooses the file for the next log write and returns only a path; no file is created here. The
 * most recently modified file is reused while it is under MAX_FILE_SIZE; otherwise a fresh
 * timestamped name is returned. Example: with 3 files and the newest at 2 MB, a new name is
 * returned because 3 < 7. With 7 files, the least recently modified one is deleted first. A null
 * listFiles result counts as an empty folder.
 */
fun getAvailableLogFile(context: Context): File {
    val directory = getLinphoneLogDirectory(context)

    val availableLogFileList =
        directory.listFiles()?.filter {
            it.isFile
        } ?: emptyList()



    if (availableLogFileList.isNotEmpty()) {

        val lastCreatedFile =
            availableLogFileList.maxByOrNull {
                it.lastModified()
            } ?: availableLogFileList.last()

        //check file size
        if (lastCreatedFile.length() < MAX_FILE_SIZE) {
            return lastCreatedFile
        } else if (availableLogFileList.size < MAX_FILE_COUNT) {

            return File(directory, "text_logger_${FILE_DATE_FORMAT.format(Date())}.txt")
        } else {

            //delete oldest file
            val oldestLogFile =
                availableLogFileList.minByOrNull {
                    it.lastModified()
                } ?: availableLogFileList.first()


            oldestLogFile.delete()

            return File(directory, "text_logger_${FILE_DATE_FORMAT.format(Date())}.txt")
        }
    } else {
        return File(directory, "text_logger_${FILE_DATE_FORMAT.format(Date())}.txt")
    }
}

/**
 * Runs logcat with -d, so it dumps the current buffer and exits instead of streaming, and with -s
 * LOG_TAG, so only that tag is kept. Each line gets a trailing newline, and an empty buffer gives
 * an empty builder. exec can throw IOException before the try block. The finally block destroys
 * the process even when reading fails.
 */
@Throws(IOException::class)
fun saveLog(): StringBuilder {
    val logs = StringBuilder()
    val process = Runtime.getRuntime().exec("logcat -d -s $LOG_TAG")
    try {
        val reader = BufferedReader(InputStreamReader(process.inputStream))
        reader.use {
            var line: String?
            while ((reader.readLine().also { line = it }) != null) {
                logs.append(line).append("\n")
            }
        }
    } finally {
        process.destroy()
    }
    return logs
}

/**
 * Writes each file as a top-level entry named only by its file name. Two inputs with the same name
 * from different folders therefore make putNextEntry throw a ZipException. use closes the stream
 * in every case, which finishes the archive.
 */
private fun zipFiles(files: List<File>, zipFile: File) {
    ZipOutputStream(FileOutputStream(zipFile)).use { zos ->
        files.forEach { file ->
            zos.putNextEntry(ZipEntry(file.name))
            FileInputStream(file).use { fis ->
                fis.copyTo(zos)
            }
            zos.closeEntry()
        }
    }
}

/**
 * Rebuilds logs.zip from the given files and returns an ACTION_SEND intent that carries it as a
 * content URI. Any earlier archive is deleted first, so entries from a previous share do not
 * remain. The authority must match a FileProvider declared for the app whose paths cover
 * lmlogs_zip; otherwise getUriForFile throws IllegalArgumentException.
 */
fun shareLinphoneLogZipFileWithIntent(
    context: Context,
    files: List<File>
): Intent {
    val zipFileDir = getLinphoneLogDirectory(context, true)

    val zipFile = File(zipFileDir, "logs.zip")

    if (zipFile.exists()) zipFile.delete()

    zipFiles(files, zipFile)

    return Intent(Intent.ACTION_SEND).apply {
        type = "application/zip"  // Set MIME type for zip file
        putExtra(Intent.EXTRA_SUBJECT, "Log Files")
        putExtra(Intent.EXTRA_TEXT, "Log files attached.")

        val uri = FileProvider.getUriForFile(
            context,
            "${context.applicationContext.packageName}.provider",
            zipFile
        )

        putExtra(Intent.EXTRA_STREAM, uri)
        putExtra(Intent.EXTRA_EMAIL, DEVELOPERS_EMAILS)
        // Assigning flags replaces any earlier flags. The read grant lets the receiving app open
        // the content URI.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }
}

/**
 * Speaker and earpiece devices always qualify. Bluetooth and headset devices qualify only when
 * their capability equals play or all, so record-only devices are left out. Every other type
 * returns false.
 */
fun AudioDevice.isListableDevice(): Boolean =
    (type == AudioDevice.Type.Speaker) ||
            ((type == AudioDevice.Type.Bluetooth) && ((capabilities == AudioDevice.Capabilities.CapabilityPlay) || (capabilities == AudioDevice.Capabilities.CapabilityAll))) ||
            ((type == AudioDevice.Type.Earpiece)) ||
            ((type == AudioDevice.Type.Headset) && ((capabilities == AudioDevice.Capabilities.CapabilityPlay) || (capabilities == AudioDevice.Capabilities.CapabilityAll)))


/**
 * Any filter that silences something (none, priority only, alarms only) counts as Do Not Disturb
 * on. The all filter, 0 and any other value count as off.
 */
fun checkIsDndEnabled(context: Context): Boolean {
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    return when (notificationManager.currentInterruptionFilter) {
        NotificationManager.INTERRUPTION_FILTER_NONE -> true
        NotificationManager.INTERRUPTION_FILTER_PRIORITY -> true
        NotificationManager.INTERRUPTION_FILTER_ALARMS -> true
        NotificationManager.INTERRUPTION_FILTER_ALL, 0 -> false
        else -> false
    }
}
