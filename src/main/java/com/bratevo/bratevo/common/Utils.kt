/*
 * Loose top-level helpers for the app, mostly extension functions with no state between them: text
 * matching and cleanup, connectivity, lock and eSIM checks on a Context, chat date and duration
 * labels, navigation route checks, version comparison, call cost, payment card expiry, a shimmer
 * Modifier, and copying a bundled asset to disk. Each reads only its arguments and platform
 * services, so none needs another to be called first. The one link is that findCountry strips
 * accents through removeNonSpacingMarks.
 */
package com.bratevo.bratevo.common

import android.app.KeyguardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.PowerManager
import android.provider.Settings
import android.telephony.euicc.EuiccManager
import android.util.Patterns
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import com.crowdin.platform.Crowdin
import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.response.payment.PaymentMethodResponse
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.Screens
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import com.valentinilk.shimmer.shimmerSpec
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.time.YearMonth
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.reflect.KClass

/**
 * Any IOException becomes the connectivity message; every other Throwable becomes the generic
 * message.
 */
@Deprecated(
    message = "Will be removed",
    replaceWith = ReplaceWith("exceptionHandler", "com.bratevo.bratevo.data.repository.exceptionHandler")
)

fun <T> Throwable.getErrorResource(): Resource<T> = when (this) {
    is IOException -> Resource.Error("Couldn't reach the server. Check your internet connection.")
    else -> Resource.Error("An unexpected error occurred")
}

/**
 * LITERAL makes regex characters in needle match as plain text, and UNICODE_CASE makes the case
 * folding work beyond ASCII.
 */
fun find(haystack: String, needle: String): Boolean {
    return Pattern.compile(
        needle,
        Pattern.CASE_INSENSITIVE or Pattern.LITERAL or Pattern.UNICODE_CASE
    ).matcher(haystack).find()
}

/**
 * Both strings are uppercased and stripped of accents first, so a needle "curacao" finds
 * "Curaçao"; Pattern.quote keeps dashes and other symbols literal.
 */
fun findCountry(haystack: String, needle: String): Boolean {
    // For countries with dashes and accents
    val normalizedHaystack = haystack.uppercase().removeNonSpacingMarks() // Convert to uppercase and remove accents
    val normalizedNeedle = needle.uppercase().removeNonSpacingMarks() // Do the same for the needle
    return Pattern.compile(
        Pattern.quote(normalizedNeedle),
        Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
    ).matcher(normalizedHaystack).find()
}

/**
 * NFD splits a letter such as "Ñ" into "N" plus a combining mark of category Mn, and the regex
 * then deletes those marks, leaving "N".
 */
fun String.removeNonSpacingMarks(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace("\\p{Mn}+".toRegex(), "")



// check airplane mode
fun Context.isAirplaneModeOn(): Boolean =
    Settings.System.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

/**
 * Only a cellular, Wi-Fi or Ethernet transport counts, so a device using another transport reports
 * false; this looks at the transport type, not at whether the network actually reaches the
 * internet.
 */
fun Context.isOnline(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkCapabilities = connectivityManager.activeNetwork
    // With no active network the capabilities lookup yields null and the function returns false.
    val actNw = connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false

    return when {
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

/**
 * Only digits and dots survive, so "$1,234.50" becomes "1234.50".
 */
fun String.getDigitsFromString(): String {
    return Regex("[^\\d.]").replace(this, "")
}

/**
 * Composable only because the "yesterday" label comes from stringResource, and the when branches
 * are checked in order, so today and yesterday win over the weekday form.
 */
@Composable
fun Date.formatDate(): String {
    val calendar = Calendar.getInstance()

    val today = Calendar.getInstance()
    val yesterday = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -1)
    }

    // The copy is moved back to Monday of the current week and set to midnight; that is the lower
    // bound for showing a weekday name.
    val thisWeekStart = today.clone() as Calendar
    thisWeekStart.firstDayOfWeek = Calendar.MONDAY
    thisWeekStart[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
    listOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND).forEach { thisWeekStart[it] = 0 }

    val thisWeekEnd = thisWeekStart.clone() as Calendar
    thisWeekEnd.add(Calendar.DAY_OF_WEEK, 6)

    calendar.time = this

    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    val weekdayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    return when {
        isSameDay(calendar, today) -> timeFormat.format(this)
        isSameDay(calendar, yesterday) -> stringResource(R.string.chat_message_date_chip_yesterday)
        calendar.after(thisWeekStart) && calendar.before(thisWeekEnd) -> weekdayFormat.format(this)
        else -> dateFormat.format(this)
    }
}

/**
 * Year and day-of-year are both compared, so the same calendar day in different years does not
 * match.
 */
private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
}

/**
 * Example: 3725 gives 1 h, 2 min, 5 s and so "01:02:05", while 65 gives "01:05" because the hours
 * part only appears when it is above zero.
 */
fun Int.convertToTimeFormat(): String {
    val hours = this / 3600
    val minutes = (this % 3600) / 60
    val seconds = this % 60

    val paddedMinutes = String.format("%02d", minutes)
    val paddedSeconds = String.format("%02d", seconds)

    return if (hours > 0) {
        val paddedHours = String.format("%02d", hours)
        "$paddedHours:$paddedMinutes:$paddedSeconds"
    } else {
        "$paddedMinutes:$paddedSeconds"
    }
}

/**
 * Example: 3725 appends the singular hour string, the minutes string with "2" and the seconds
 * string with "5"; input 0 still appends the seconds string with "0", because only exactly 1
 * second takes the singular form.
 */
fun Int.formatSeconds(context: Context): String {
    // Calculate hours, minutes, and seconds
    val hours = this / 3600
    val minutes = (this % 3600) / 60
    val remainingSeconds = this % 60

    return buildString {
        if (hours > 0) {
            if (hours > 1)
                append(context.getString(R.string.hours, hours.toString()))
            else
                append(context.getString(R.string.hour))
        }
        if (minutes > 0) {
            if (minutes > 1)
                append(context.getString(R.string.mins, minutes.toString()))
            else
                append(context.getString(R.string.min))

        }
        if (remainingSeconds >= 0) {
            if (remainingSeconds != 1)
                append(context.getString(R.string.secs, remainingSeconds.toString()))
            else
                append(context.getString(R.string.sec))

        }
    }.trim()
}

/**
 * True only when the eUICC service exists and reports itself enabled.
 */
fun Context.isDeviceESimCapable() =
    checkESimCompatibility()

/**
 * The safe cast returns null when the system service is missing or of another type.
 */
fun Context.getEuiccManager(): EuiccManager? {
    return this.getSystemService(Context.EUICC_SERVICE) as? EuiccManager
}

// Internal check
private fun Context.checkESimCompatibility(): Boolean {
    val euiccManager = this.getEuiccManager()
    return euiccManager?.isEnabled == true
}

fun isDeveloperBuild(): Boolean =
    false


/**
 * The JVM default locale and the resource configuration are both updated before Crowdin refreshes
 * its strings, and onForceUpdateDone runs only from inside Crowdin's completion callback.
 */
fun Locale.setLocale(context: Context, onForceUpdateDone: () -> Unit = {}) {
    Locale.setDefault(this)
    val config = context.resources.configuration
    config.setLocale(this)

    context.resources.updateConfiguration(config, context.resources.displayMetrics)

    Crowdin.forceUpdate(context) {
        onForceUpdateDone() // Callback when the update is complete
    }
}


/**
 * Returns the first, highest-priority locale of the current configuration.
 */
fun Context.getCurrentLocale(): Locale {
    return resources.configuration.locales[0]
}



/**
 * Replaces the marker token in either letter case with "@"; any other text passes through
 * unchanged.
 */
fun String.decodeEmailObfuscation(): String = this
    .replace("_A7g3T_", "@")
    .replace("_a7g3t_", "@")

// Header number looks like: "+15555550100" <tel:+15555550100>;tag=12345678
fun String.decodeANumberFromRemotePartyHeader(): String = this
    .substringAfter("<tel:")
    .substringBefore(">")

/**
 * Text with "@" or a leading "+" is returned as is, and only all-digit text gains a "+"; an empty
 * string passes the all() check and becomes "+".
 */
fun String.withPlus(): String =
    when {
        this.contains("@") -> this
        this.startsWith("+") -> this
        this.all { it.isDigit() } -> "+$this"
        else -> this
    }

/**
 * The text is trimmed before matching, so surrounding spaces do not fail validation.
 */
fun String.isEmailValid() =
    Patterns.EMAIL_ADDRESS.matcher(this.trim()).matches()

/**
 * The hierarchy includes the parent graphs, so passing a nested graph's class matches while any
 * screen inside it is shown; no current entry gives false.
 */
fun NavController.isOnThisScreen(screen: KClass<*>): Boolean {
    // Returns true if any destination in the hierarchy of the current entry matches the given screen.
    return currentBackStackEntry?.destination?.hierarchy?.any { destination ->
        destination.hasRoute(screen)
    } ?: false
}

/**
 * Prefix matching lets routes with appended arguments still match the class name; if qualifiedName
 * is null the empty prefix matches every non-null route.
 */
fun NavDestination.isOnThisScreen(screen: KClass<*>) =
    this.hierarchy.any { it.route?.startsWith(screen.qualifiedName ?: "") == true }


/**
 * Exact equality means a route that carries arguments after the class name never matches.
 */
fun NavBackStackEntry.isRouteOf(kClass: KClass<out Screens>): Boolean {
    val route = destination.route ?: return false

    // For object (non-parameterized) routes, the route is the class's qualified name
    return route == kClass.qualifiedName
}

//get rid of the .0 at the end but keep the other decimal points ex: 9.0 --> 9, 9.50 --> 9.5
fun removeDecimalIfPossible(value: Number): String {
    // The pattern keeps at most one decimal with the formatter's default half-even rounding, so
    // 9.56 gives "9.6", and the separator follows the default locale.
    val formatter = DecimalFormat("#.#")
    return formatter.format(value)
}

fun replaceUnderscoreWithSpace(text: String): String {
    return text.replace("_", " ")
}

/**
 * The receiver is the current version; parts are compared numerically and a missing part counts as
 * 0, so "1.2" against a minimum of "1.10" returns true, while "1.2.0" against "1.2" is equal and
 * returns false.
 */
fun String.isMinVersionGreaterThanCurrentVersion(minVersion: String): Boolean {
    val minVersionParts = minVersion.split(".")
    val currentVersionParts = this.split(".")

    val maxLength = maxOf(minVersionParts.size, currentVersionParts.size)

    for (i in 0 until maxLength) {
        val minPart = minVersionParts.getOrElse(i) { "0" }
        val currentPart = currentVersionParts.getOrElse(i) { "0" }
        // A part that is not a plain integer, such as "2-beta", makes toInt throw
        // NumberFormatException.
        val min = minPart.toInt()
        val current = currentPart.toInt()
        if (min < current) return false
        if (min > current) return true
    }
    // Versions are the same
    return false
}

fun calculateCallCost(durationSeconds: Int, pricePerMinute: Dollar): Dollar {
    // Zero or negative durations cost nothing; 120 seconds rounds to 2 minutes and 121 rounds to
    // 3.
    if (durationSeconds <= 0) return Dollar(0)
    // Round up to the nearest minute (1 sec to 59 sec is charged as 1 minute, 61 seconds is 2 minutes, etc.)
    val roundedMinutes = (durationSeconds + 59) / 60
    return pricePerMinute * Dollar(roundedMinutes)
}

fun List<String>.containsIgnoreCase(value: String) =
    if (this.isEmpty()) false else this.any { it.equals(value, ignoreCase = true) }


/**
 * A screen that is off counts as locked even when no keyguard is set.
 */
fun Context.isDeviceLocked(): Boolean {
    val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager

    val isKeyguardLocked = keyguardManager.isKeyguardLocked
    val isScreenOn = powerManager.isInteractive

    return isKeyguardLocked || !isScreenOn
}

/**
 * Reified T lets the cast be checked at runtime; for generic types only the erased class is
 * checked.
 */
inline fun <reified T> Any?.asTypeOrNull(): T? = this as? T

/**
 * Each use inside composed remembers its own shimmer, sized to that composable's bounds, and it
 * repeats forever with the given timing; all other default theme settings are kept.
 */
fun Modifier.customShimmer(
    durationMillis: Int = 800,
    delayMillis: Int = 100,
    easing: Easing = LinearEasing,
    repeatMode: RepeatMode = RepeatMode.Restart,
): Modifier = composed {
    shimmer(
        rememberShimmer(
            ShimmerBounds.View,
            theme = defaultShimmerTheme.copy(
                animationSpec = infiniteRepeatable(
                    animation = shimmerSpec(
                        durationMillis = durationMillis,
                        delayMillis = delayMillis,
                        easing = easing,
                    ),
                    repeatMode = repeatMode,
                )
            ),
        )
    )
}

/**
 * A missing or non-numeric month or year counts as not expired, and a card in the current month is
 * still valid because only earlier months are before now.
 */
fun PaymentMethodResponse.isExpired(): Boolean {
    val m = expMonth?.toIntOrNull() ?: return false
    val y = expYear?.toIntOrNull() ?: return false
    // A month outside 1 to 12 makes YearMonth.of throw DateTimeException.
    val cardDate = YearMonth.of(y, m)
    val now = YearMonth.now()
    return cardDate.isBefore(now)
}

/**
 * Runs blocking file I/O on the calling thread.
 */
fun Context.copyAssetToFileSync(
    assetFileName: String,
    destinationFile: File,
    overrideIfExists: Boolean
) {
    try {
        // An existing file is kept unless overrideIfExists is true.
        if (destinationFile.exists() && !overrideIfExists) return
        destinationFile.parentFile?.mkdirs()

        // Both streams are closed by use, even when the copy fails.
        assets.open(assetFileName).use { inputStream ->
            FileOutputStream(destinationFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    } catch (e: IOException) {
        // The IOException is logged and swallowed, so callers get no signal, and a partly written
        // file may be left behind.
        Timber.e("copyAssetToFileSync error $e")
        e.printStackTrace()
    }
}
