/*
 * Turns ISO alpha-2 country codes into display pieces: localized country names, flag emoji, a list
 * of home countries, the neighbouring territories in ICU's sub-region, and destination strings
 * split into a code plus localized text. Each composable overload reads Context (and LocalLocale
 * for names) from the composition and passes them to a plain overload, so the same logic runs
 * outside Compose. CountryWithIconView puts a FlagIcon next to the localized name and an optional
 * suffix. The previews render it under Locale.US.
 */
package com.bratevo.bratevo.common

import android.content.Context
import android.icu.util.Region
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.Destination
import com.bratevo.bratevo.domain.model.FakeAlpha2Codes
import com.bratevo.bratevo.ui.component.FlagIcon
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

/**
 * Must be called from composition, because it reads LocalContext and LocalLocale; non-composable
 * code should use the overload that takes them explicitly.
 */
@Composable
fun String.getCountryName(): String {
    val context = LocalContext.current
    val userLocale = LocalLocale.current
    return this.getCountryName(
        context = context,
        userLocale = userLocale
    )
}

fun String.getCountryName(
    context: Context,
    userLocale: Locale
): String {
    // Codes that FakeAlpha2Codes recognizes get their name from a string resource and never reach
    // Locale.
    val fakeCountry = FakeAlpha2Codes.isFake(this)
    if (fakeCountry != null) {
        return context.getString(fakeCountry.stringResourceId)
    }

    // Locale.Builder.setRegion rejects anything that is not two letters or three digits, for
    // example "USA". That failure is logged at info level and turned into null rather than thrown.
    val locale: Locale? = runCatching {
        Locale.Builder()
            .setRegion(this)
            .build()
    }.onFailure {
        Log.i("COUNTRY_NAME_ERROR", "country-code:$this")
    }.getOrNull()

    // A rejected code gives "". Otherwise the name is rendered in userLocale, so "DE" under
    // Locale.US gives "Germany".
    return locale?.getDisplayCountry(userLocale) ?: ""
}

fun Country.isSameCountry(
    countryCode: String
) : Boolean {
    // The comparison ignores case, so a country with code "TR" matches "tr".
    return this.isoAlpha2Code.equals(countryCode, true)
}

fun getHomeCountries(): List<Country> {
    // Every code in the JDK's ISO 3166 list becomes a Country whose name is left empty here.
    return Locale.getISOCountries()
        .map { Country(isoAlpha2Code = it, name = "") }
        .toMutableList()
        .apply {
            // "KK" is not in the ISO list, so it is appended by hand as the final entry.
            add(element = Country(isoAlpha2Code = "KK", name = ""))
        }
}

/**
 * The flag emoji of an ISO alpha-2 code: each letter becomes its regional-indicator symbol, so
 * "de" and "DE" both give the German flag. Anything but two letters gives "".
 */
fun countryCodeToEmojiFlag(countryCode: String): String {
    val code = countryCode.uppercase(Locale.ROOT)
    if (code.length != 2 || code.any { it !in 'A'..'Z' }) return ""
    // Each letter is offset from 'A' onto U+1F1E6. For "DE", 'D' gives 0x1F1E6 + 3 = 0x1F1E9 and
    // 'E' gives 0x1F1EA. Both lie above U+FFFF, so toChars returns a surrogate pair for each one.
    return code.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
}

/**
 * Composable wrapper that only supplies LocalContext to the plain overload.
 */
@Composable
fun parseDestination(destination: String): Destination {
    val context = LocalContext.current
    return parseDestination(
        context = context,
        destination = destination
    )
}

fun parseDestination(
    context: Context,
    destination: String
): Destination {
    // A blank input gives an empty code and empty text, so parts[0] below always holds at least
    // one character.
    if (destination.isBlank())  return Destination(alpha2Code = "", remainingText = "")
    // Source words are matched case-sensitively and replaced by their localized resource strings.
    val stringReplace = mapOf(
        "Mobile" to context.getString(R.string.destinations_tab_mobile_word),
        "Fixed" to context.getString(R.string.destinations_tab_fixed_word),
        "Others" to context.getString(R.string.destinations_tab_others_word)
    )
    val parts = destination.split(" ", limit = 2) // Split at the first space
    var code = parts[0] // Extract the ISO alpha-2 code
    // A lone code such as "BQ" has no remainder, so no replacement runs.
    if (parts.size == 1) return Destination(alpha2Code = code, remainingText = "")

    var remainingText = parts[1] // The rest of the string

    // Apply replacements only if the forbidden terms are not in the remaining text
    if (setOf(
            "T-Mobile"
    ).none { remainingText.contains(it) }) {
        // Every occurrence of each key is replaced. For example, "KR Fixed Alternative" gives code
        // "KR" and remainder "<localized fixed word> Alternative". If the text contains
        // "T-Mobile", no word is replaced at all, "Fixed" included.
        for ((key, value) in stringReplace) {
            if (remainingText.contains(key)) {
                remainingText = remainingText.replace(key, value)
            }
        }
    }
    return Destination(alpha2Code = code, remainingText = remainingText)
}

@Composable
fun CountryWithIconView(
    modifier: Modifier = Modifier,
    spacingBetween: Design.Spacing = Design.Spacing.SM,
    countryCode: String,
    suffix: String = "",
    textStyle: Design.StyleBuilder = Design.StyleBuilder().size14().weightRegular().setColor(Design.Colors.Text.Primary).alignLeft()
) {
    // Lays out the flag, a gap of spacingBetween.dp, then the name, all centred on one vertical
    // line.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FlagIcon(countryCode = countryCode)
        Spacer(modifier = Modifier.size(size = spacingBetween.dp))
        // The suffix is joined with a single space only when it is non-empty, so a bare name has
        // no trailing space.
        Text(
            text = if (suffix.isNotEmpty()) "${countryCode.getCountryName()} $suffix" else countryCode.getCountryName(),
            style = textStyle.build()
        )
    }
}

/* PREVIEWS */

@Preview(name = "TR", showSystemUi = true, showBackground = true)
@Composable
private fun TR_Preview() {
    // Pinning LocalLocale makes the preview render country names in US English whatever the device
    // locale is.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        CountryWithIconView(
            countryCode = "TR",
        )
    }
}

@Preview(name = "Destination", showSystemUi = true, showBackground = true)
@Composable
private fun Destination_Preview() {
    // Runs parseDestination, so the suffix shows the localized "Fixed" word followed by
    // "Alternative".
    val destination = parseDestination(destination = "KR Fixed Alternative")
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        CountryWithIconView(
            modifier = Modifier.background(color = Design.Colors.Surface.Regular.color),
            countryCode = destination.alpha2Code,
            suffix = destination.remainingText
        )
    }
}

@Preview(name = "Destination - With Network", showSystemUi = true, showBackground = true)
@Composable
private fun With_Network_Preview() {
    val destination = parseDestination(destination = "RS Fixed Alternative")
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        CountryWithIconView(
            modifier = Modifier.background(color = Design.Colors.Surface.Regular.color),
            countryCode = destination.alpha2Code,
            suffix = destination.remainingText
        )
    }
}

@Preview(name = "InFlightAeroMobile - With Network", showSystemUi = true, showBackground = true)
@Composable
private fun InFlightAeroMobile_With_Network_Preview() {
    val destination = parseDestination(destination = "IA Fixed Alternative")
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        CountryWithIconView(
            modifier = Modifier.background(color = Design.Colors.Surface.Regular.color),
            countryCode = destination.alpha2Code,
            suffix = destination.remainingText
        )
    }
}

@Preview(name = "Bonaire", showSystemUi = true, showBackground = true)
@Composable
private fun Bonaire_Preview() {
    // With no space in the input, the suffix is empty and only the flag and name are shown.
    val destination = parseDestination(destination = "BQ")
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        CountryWithIconView(
            modifier = Modifier.background(color = Design.Colors.Surface.Regular.color),
            countryCode = destination.alpha2Code,
            suffix = destination.remainingText
        )
    }
}

@Preview(name = "KK", showSystemUi = true, showBackground = true)
@Composable
private fun KK_Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // Goes through the FakeAlpha2Codes branch, so the name comes from a string resource.
        CountryWithIconView(
            modifier = Modifier.background(color = Design.Colors.Surface.Regular.color),
            countryCode = FakeAlpha2Codes.NorthernCyprus().alpha2Code
        )
    }
}

/**
 * The countries of the sub-region (ICU's region data, e.g. Western Europe) that holds [countryCode], in code order;
 * empty for a code that ICU doesn't know.
 */
fun getRegionCountriesFromLocalCountryCode(countryCode: String): List<String> = runCatching {
    // Region.getInstance throws for codes ICU does not know, and that throw is turned into the
    // empty list. The contained territories include countryCode itself and are sorted as plain
    // code strings.
    Region.getInstance(countryCode).containingRegion
        .getContainedRegions(Region.RegionType.TERRITORY)
        .map { it.toString() }
        .sorted()
}.getOrDefault(emptyList())
