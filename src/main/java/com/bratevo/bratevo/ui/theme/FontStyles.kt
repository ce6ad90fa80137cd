/*
 * Defines the app's Compose text styles as top-level TextStyle values, grouped into headings,
 * body, links, input and other text, all built on two Manrope font resources. Each style is either
 * written out in full or derived from a sibling through copy. copy keeps every field of the base
 * and replaces only the named ones, so editing linkRegularStyle or buttonRegularStyle also changes
 * the styles derived from it. Every style sets letter spacing to zero and left alignment, except
 * the button styles, which center their text.
 */
package com.bratevo.bratevo.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

import com.bratevo.bratevo.R

// Headings
val headingsStandardHeroStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_regular)),
    fontSize = 48.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.Normal,
    lineHeight = 64.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
)

/**
 * Pairs with the standard hero style: both use 48sp text on a 64sp line, and they differ only in
 * the semibold font file and SemiBold weight. The same standard/emphasis pairing repeats for H1 to
 * H4, so a change to size or line height must go into both styles of a pair.
 */
val headingsEmphasisHeroStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_semibold)),
    fontSize = 48.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 64.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
)

/**
 * A 56sp line over 38sp text leaves 18sp of leading per line, which the emphasis H1 style repeats.
 */
val headingsStandardH1Style = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_regular)),
    fontSize = 38.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.Normal,
    lineHeight = 56.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
)

val headingsEmphasisH1Style = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_semibold)),
    fontSize = 38.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 56.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
)

/**
 * The line height is 1.5 times the size here (28sp to 42sp); the other heading levels each use
 * their own ratio.
 */
val headingsStandardH2Style = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_regular)),
    fontSize = 28.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.Normal,
    lineHeight = 42.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
)

val headingsEmphasisH2Style = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_semibold)),
    fontSize = 28.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 42.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
)

/**
 * H3 sets 24sp text on a 40sp line, a wider ratio than H2.
 */
val headingsStandardH3Style = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_regular)),
    fontSize = 24.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.Normal,
    lineHeight = 40.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
)

val headingsEmphasisH3Style = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_semibold)),
    fontSize = 24.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 40.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
)

/**
 * H4 sets 20sp text on a 32sp line, 1.6 times the size.
 */
val headingsStandardH4Style = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_regular)),
    fontSize = 20.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.Normal,
    lineHeight = 32.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
)

val headingsEmphasisH4Style = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_semibold)),
    fontSize = 20.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 32.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
)

// Body
val bodyRegularStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_regular)),
    fontSize = 16.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.Normal,
    lineHeight = 24.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
)

/**
 * Keeps the 16sp size and 24sp line height of bodyRegularStyle, so switching to emphasis within
 * body text does not change line spacing.
 */
val bodyRegularEmphasisStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_semibold)),
    fontSize = 16.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 24.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
)

/**
 * Small body text is 14sp on a 20sp line; its emphasis variant and linkSmallStyle use the same
 * metrics.
 */
val bodySmallStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_regular)),
    fontSize = 14.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.Normal,
    lineHeight = 20.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
)

val bodySmallEmphasisStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_semibold)),
    fontSize = 14.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 20.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
)

/**
 * Extra-small body text is 12sp on a 16sp line, matching bodyXSmallEmphasisStyle and
 * linkXSmallStyle.
 */
val bodyXSmallStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_regular)),
    fontSize = 12.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.Normal,
    lineHeight = 16.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
)

val bodyXSmallEmphasisStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_semibold)),
    fontSize = 12.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 16.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
)

//Links
val linkRegularStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_regular)),
    fontSize = 16.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.Medium,
    lineHeight = 24.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
    textDecoration = TextDecoration.Underline,
)

/**
 * Inherits the Medium weight, underline and regular font file from linkRegularStyle and overrides
 * only size and line height, to 14sp and 20sp, the same as bodySmallStyle.
 */
val linkSmallStyle = linkRegularStyle.copy(fontSize = 14.sp, lineHeight = 20.sp)

/**
 * Overrides size and line height to 12sp and 16sp, the same as bodyXSmallStyle; weight and
 * underline still come from linkRegularStyle.
 */
val linkXSmallStyle = linkRegularStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)

// Input
val inputPlaceholderStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_regular)),
    fontSize = 16.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.Medium,
    lineHeight = 16.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
)

/**
 * Matches inputPlaceholderStyle in every field. The line height equals the 16sp size, so lines get
 * no extra leading.
 */
val inputDataStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.manrope_regular)),
    fontSize = 16.sp,
    fontStyle = FontStyle.Normal,
    fontWeight = FontWeight.Medium,
    lineHeight = 16.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Left,
)

/**
 * Like the other input styles, the line height equals the font size, here 12sp.
 */
val inputLabelStyle =
    TextStyle(
        fontFamily = FontFamily(Font(R.font.manrope_regular)),
        fontSize = 12.sp,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.Medium,
        lineHeight = 12.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Left,
    )

// Other
val fundStyle =
    TextStyle(
        fontFamily = FontFamily(Font(R.font.manrope_regular)),
        fontSize = 24.sp,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 24.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Left,
    )

/**
 * This is the only base style with centered text, and the derived button styles inherit that
 * alignment. It requests Bold weight from the regular font file.
 */
val buttonRegularStyle =
    TextStyle(
        fontFamily = FontFamily(Font(R.font.manrope_regular)),
        fontSize = 16.sp,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.Bold,
        lineHeight = 16.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Center,
    )

/**
 * The overrides repeat the regular values of 16sp size and 16sp line height, so this style equals
 * buttonRegularStyle in every field.
 */
val buttonSmallStyle = buttonRegularStyle.copy(fontSize = 16.sp, lineHeight = 16.sp)

/**
 * Drops to 12sp size with a matching 12sp line height and lowers the weight to SemiBold. Font
 * family and centered alignment stay those of buttonRegularStyle.
 */
val buttonXSmallStyle = buttonRegularStyle.copy(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, lineHeight = 12.sp)
