package com.bratevo.bratevo.common

import android.text.Spanned
import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.core.text.HtmlCompat
import kotlin.math.min

/**
 * Takes a string resource with simple HTML tags (
 * `<u>`, `<b>`, and `<i>`),
 * and converts it to an AnnotatedString. This does NOT support any other HTML tags outside of the
 * ones supported by [fromHtml].
 */
@Composable
fun annotatedStringResource(@StringRes id: Int): AnnotatedString {
    val context = LocalContext.current
    // get the text (HTML string) from the string resource id
    val resource = context.resources.getText(id).let { text ->
        if (text is Spanned) {
            // Resources with markup come back as Spanned, so they are turned back into HTML for
            // fromHtml to restyle. Paragraph output can leave newlines at the end once parsed,
            // which removeTrailingNewlines strips.
            HtmlCompat.toHtml(text, HtmlCompat.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
        } else {
            // Plain resources go to fromHtml as they are, so any literal tags in them are still
            // parsed.
            text.toString()
        }
    }

    // convert the html into an annotated string
    return removeTrailingNewlines(AnnotatedString.fromHtml(resource))
}

/**
 * Takes a string resource as the format string and any number of format arguments.
 *
 * String arguments are HTML-encoded with android.text.TextUtils.htmlEncode() before formatting,
 * so that their content is shown as text and not confused with the HTML tags of the resource.
 */
@Composable
fun annotatedStringResource(
    @StringRes id: Int,
    vararg formatArgs: Any,
): AnnotatedString {
    val context = LocalContext.current
    // get the text (HTML string) from the string resource id
    val unformattedText = context.resources.getText(id).let { text ->
        if (text is Spanned) {
            HtmlCompat.toHtml(text, HtmlCompat.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
        } else {
            text.toString()
        }
    }
    // Only String arguments are escaped, so "a<b" becomes "a&lt;b" and shows literally. Numbers
    // and other types pass through unchanged.
    val htmlEncodedFormatArgs = formatArgs.map { formatArg ->
        // html encode all string arguments to not get messed up with any HTML
        if (formatArg is String) {
            TextUtils.htmlEncode(formatArg)
        } else {
            formatArg
        }
    }.toTypedArray()
    // add format arguments to the html
    val formattedText = String.format(unformattedText, *htmlEncodedFormatArgs)

    // convert the html into an annotated string
    return removeTrailingNewlines(AnnotatedString.fromHtml(formattedText))
}

/**
 * Takes in an AnnotatedString and removes any concluding newline characters
 * from the string, maintaining the span styles
 */
fun removeTrailingNewlines(annotatedString: AnnotatedString): AnnotatedString {
    // trimEnd drops all trailing whitespace, not only newlines. For example, "Hi \n\n" (length 5)
    // gives 2.
    val trimmedStringLength = annotatedString.text.trimEnd().length
    val builder = AnnotatedString.Builder()

    // append the trimmed annotated string
    builder.append(annotatedString.subSequence(0, trimmedStringLength))

    // reapply all spans
    annotatedString.spanStyles.forEach { range ->
        if (range.start < trimmedStringLength) {
            // Spans that start at or after the cut are dropped, and spans crossing it are clipped.
            // For example, 1..4 on a trimmed length of 2 becomes 1..2.
            builder.addStyle(
                range.item,
                range.start,
                min(range.end, trimmedStringLength),
            )
        }
    }
    return builder.toAnnotatedString()
}
