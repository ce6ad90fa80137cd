/*
 * Shows the detail page for one troubleshooting option, chosen by the title string the caller
 * passes in. The screen asks getData for a model by matching that title against the localized
 * option titles. It then renders the title, the model's styled text and, when the model's flag is
 * set, a full-width image inside a scrolling column. Only option seven's text carries a string
 * annotation: a tap on it, while the device reports being online, navigates to a WebView screen
 * with the annotated link. A title that matches no option yields null, leaving only the toolbar
 * and heading.
 */
package com.bratevo.bratevo.presentation.new_onboarding.troubleshoot

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.isOnline
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * The title is both the visible heading and the lookup key, so the caller must pass the exact
 * localized option string, such as the resolved value of troubleshooting_option_2, for any body to
 * appear.
 */
@Composable
fun TroubleShootOptionsDetailScreen(navController: NavController, title: String) {
    // The context is captured during composition because the click handler runs later, outside
    // composition, and needs it for the online check and to resolve the tag and WebView title
    // strings.
    val context = LocalContext.current

    // Null when the title matches no option key; every later use goes through safe calls, so the
    // screen still renders the heading.
    val data = getData(title)

    Scaffold(
        containerColor = Design.Colors.Naturals.White.color,
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Naturals.White,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onClick = {
                        navController.navigateUp()
                    }
                )
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The heading shows the raw title passed in, even when no model matches it.
            Text(
                modifier = Modifier.padding(
                    horizontal = Design.Spacing.L.dp,
                    vertical = 0.dp
                ),
                text = title,
                style = Design
                    .StyleBuilder()
                    .size20()
                    .heightMedium()
                    .weightBold()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )
            // Together these two spacers leave a gap of SM plus M between the heading and the
            // body.
            Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            // Only this inner column scrolls, so the heading above stays fixed while long option
            // text and the image scroll beneath it.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = Design.Spacing.L.dp,
                        vertical = 0.dp
                    )
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ){
                // ClickableText is used so that a tap can be mapped to a character offset within
                // the annotated string.
                data?.text?.let { text ->
                    ClickableText(
                        text = text,
                        onClick = { offset ->
                            // Opens the link annotated under the order-eSIM tag, if one was tapped
                            if(context.isOnline()) {
                                // Querying with start and end both equal to the tapped offset
                                // returns only annotations whose range covers that character. For
                                // example, if the link spans offsets 120 to 140, a tap at 125
                                // matches, while a tap at 50 gives an empty list and nothing
                                // happens. Offline taps are ignored entirely. The tag must be
                                // resolved from the same resource that getData passes to
                                // pushStringAnnotation, or no annotation is found.
                                text.getStringAnnotations(
                                    tag = context.getString(R.string.troubleshooting_order_esim),
                                    start = offset,
                                    end = offset
                                ).firstOrNull()?.let { annotation ->
                                    navController.navigate(Screens.WebView(annotation.item, context.getString(R.string.troubleshooting_order_esim_solution_order)))
                                }
                            }
                        }
                    )
                }

                // Comparing with true treats a null model the same as false, so the image appears
                // only for options two, three and five; option three has empty text and shows just
                // the image.
                if(data?.shouldShowVpnSettings == true) {
                    // FillWidth scales the drawable to the column width and derives its height
                    // from the aspect ratio.
                    Image(
                        modifier = Modifier.fillMaxWidth(),
                        painter = painterResource(id = R.drawable.apn_info_ui2),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth
                    )
                }

                // Leaves a gap after the last scrolled item so content does not end flush at the
                // bottom.
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
            }
        }
    }
}

/**
 * Builds a map from each localized option title to its body and returns the entry for title. It
 * must be composable because stringResource only works during composition, so every string, keys
 * included, is resolved in the current locale.
 */
@Composable
private fun getData(title: String): TroubleshootOptionsDetailsUIModel? {
    // The keys come from the same resources the caller is expected to resolve for title, which is
    // what lets the lookup match in any language.
    val optionOnce = stringResource(id = R.string.troubleshooting_option_1)
    val optionTwo = stringResource(id = R.string.troubleshooting_option_2)
    val optionThree = stringResource(id = R.string.troubleshooting_option_3)
    val optionFour = stringResource(id = R.string.troubleshooting_option_4)
    val optionFive = stringResource(id = R.string.troubleshooting_option_5)
    val optionSix = stringResource(id = R.string.troubleshooting_option_6)
    val optionSeven = stringResource(id = R.string.troubleshooting_option_7)

    // Heading style for sections; toSpanStyle lets it be applied to ranges of one AnnotatedString
    // rather than to separate Text nodes.
    val titleStyle = Design
        .StyleBuilder()
        .size16()
        .heightRegular()
        .weightBold()
        .setColor(Design.Colors.Text.Secondary)
        .build()
        .toSpanStyle()

    // Body style for tips, kept distinct from headings by smaller size, regular weight and the
    // tertiary colour.
    val tipStyle = Design
        .StyleBuilder()
        .size14()
        .heightRegular()
        .weightRegular()
        .setColor(Design.Colors.Text.Tertiary)
        .build()
        .toSpanStyle()

    // mapOf keeps the last value when two keys are equal, so option titles must stay distinct in
    // every locale or an earlier option's body is lost.
    val options = mapOf(
        optionOnce to TroubleshootOptionsDetailsUIModel(
            text = buildAnnotatedString {
                // Each option alternates heading spans and tip spans, and the pieces are appended
                // with no separators, so any spacing or line breaks must come from the string
                // resources themselves.
                withStyle(titleStyle) {
                    append(stringResource(id = R.string.troubleshooting_option_1_message_1))
                }
                withStyle(tipStyle) {
                    append(stringResource(id = R.string.troubleshooting_option_1_message_2))
                    append(stringResource(id = R.string.troubleshooting_option_1_message_3))
                    append(stringResource(id = R.string.troubleshooting_option_1_message_4))
                    append(stringResource(id = R.string.troubleshooting_option_1_message_5))
                    append(stringResource(id = R.string.troubleshooting_option_1_message_6))
                }
                withStyle(titleStyle) {
                    append(stringResource(id = R.string.troubleshooting_option_1_message_7))
                }
                withStyle(tipStyle) {
                    append(stringResource(id = R.string.troubleshooting_option_1_message_8))
                    append(stringResource(id = R.string.troubleshooting_option_1_message_9))
                    append(stringResource(id = R.string.troubleshooting_option_1_message_10))
                    append(stringResource(id = R.string.troubleshooting_option_1_message_11))
                    append(stringResource(id = R.string.troubleshooting_option_1_message_12))
                }
                withStyle(titleStyle) {
                    append(stringResource(id = R.string.troubleshooting_option_1_message_13))
                }
                withStyle(tipStyle) {
                    append(stringResource(id = R.string.troubleshooting_option_1_message_14))
                    append(stringResource(id = R.string.troubleshooting_option_1_message_15))
                    append(stringResource(id = R.string.troubleshooting_option_1_message_16))
                    append(stringResource(id = R.string.troubleshooting_option_1_message_17))
                    append(stringResource(id = R.string.troubleshooting_option_1_message_18))
                }
            },
            shouldShowVpnSettings = false
        ),
        optionTwo to TroubleshootOptionsDetailsUIModel(
            text = buildAnnotatedString {
                withStyle(titleStyle) {
                    append(stringResource(id = R.string.troubleshooting_option_2_message_1))
                }
                withStyle(tipStyle) {
                    append(stringResource(id = R.string.troubleshooting_option_2_message_2))
                    append(stringResource(id = R.string.troubleshooting_option_2_message_3))
                    append(stringResource(id = R.string.troubleshooting_option_2_message_4))
                }
            },
            shouldShowVpnSettings = true
        ),
        optionThree to TroubleshootOptionsDetailsUIModel(
            text = buildAnnotatedString {  },
            shouldShowVpnSettings = true
        ),
        optionFour to TroubleshootOptionsDetailsUIModel(
            text = buildAnnotatedString {
                // Option four is a single unstyled block, so it renders in ClickableText's default
                // text style.
                append(stringResource(id = R.string.troubleshooting_option_4_message_1))
            },
            shouldShowVpnSettings = false
        ),
        optionFive to TroubleshootOptionsDetailsUIModel(
            text = buildAnnotatedString {
                withStyle(titleStyle) {
                    append(stringResource(id = R.string.troubleshooting_option_5_message_1))
                }
                withStyle(tipStyle) {
                    append(stringResource(id = R.string.troubleshooting_option_5_message_2))
                    append(stringResource(id = R.string.troubleshooting_option_5_message_3))
                    append(stringResource(id = R.string.troubleshooting_option_5_message_4))
                    append(stringResource(id = R.string.troubleshooting_option_5_message_5))
                }
            },
            shouldShowVpnSettings = true
        ),
        optionSix to TroubleshootOptionsDetailsUIModel(
            text = buildAnnotatedString {
                withStyle(titleStyle) {
                    append(stringResource(id = R.string.troubleshooting_option_6_message_1))
                }
                withStyle(tipStyle) {
                    append(stringResource(id = R.string.troubleshooting_option_6_message_2))
                    append(stringResource(id = R.string.troubleshooting_option_6_message_3))
                    append(stringResource(id = R.string.troubleshooting_option_6_message_4))
                }
                withStyle(titleStyle) {
                    append(stringResource(id = R.string.troubleshooting_option_6_message_5))
                }
                withStyle(tipStyle) {
                    append(stringResource(id = R.string.troubleshooting_option_6_message_6))
                    append(stringResource(id = R.string.troubleshooting_option_6_message_7))
                }

            },
            shouldShowVpnSettings = false
        ),
        optionSeven to TroubleshootOptionsDetailsUIModel(
            text = buildAnnotatedString {
                withStyle(tipStyle) {
                    append(stringResource(id = R.string.troubleshooting_option_7_message_1))
                    append(stringResource(id = R.string.troubleshooting_option_7_message_2))
                }

                // The annotation opened here covers only the text appended before pop(), so taps
                // on the surrounding tips match nothing; the click handler looks up this same tag.
                pushStringAnnotation(tag = stringResource(id = R.string.troubleshooting_order_esim), annotation = "https://esim.me/eSIM-for-your-smartphone?tracking=YOUR_TRACKING_ID")
                // The link gets its own inline style using the link colour in place of tipStyle.
                withStyle(Design.StyleBuilder().size14().heightRegular().weightRegular().setColor(Design.Colors.Text.Link.Link_2).build().toSpanStyle()) {
                    append(stringResource(id = R.string.troubleshooting_option_7_message_3))
                }
                // pop() closes the annotation; without it the fourth message would also fall
                // inside the clickable range.
                pop()

                withStyle(tipStyle) {
                    append(stringResource(id = R.string.troubleshooting_option_7_message_4))
                }
            },
            shouldShowVpnSettings = false
        )
    )


    // Exact string match, so a title resolved in another locale or with different whitespace
    // returns null.
    return options[title]
}

/**
 * Renders one preview per resource id from PagesParameterProvider, resolving each id to the title
 * string the real screen expects.
 */
@Composable
@Preview(showSystemUi = false, showBackground = true)
private fun Preview(@PreviewParameter(PagesParameterProvider::class) @StringRes page: Int) {
    TroubleShootOptionsDetailScreen(
        navController = rememberNavController(),
        title = stringResource(page)
    )
}
