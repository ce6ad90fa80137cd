/*
 * Builds one centred sentence from five string resources and reports taps on its second and fourth
 * parts through two callbacks. The plain parts use the regular tertiary style, and the two link
 * parts use the bold link style. Each listener passes its callback the text read from the same
 * resource that is shown as that link's words.
 */
package com.bratevo.bratevo.ui.component.loginflow

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun PoliciesView(
    onTermsOfUseClick: (String) -> Unit,
    onPrivacyPolicyClick: (String) -> Unit
) {
    val termsOfUseUrlString: String = stringResource(id = R.string.ui2_create_account_policy_text_part_2)
    val privacyPolicyUrlString: String = stringResource(id = R.string.ui2_create_account_policy_text_part_4)

    // Both styles use size 10. They differ only in weight and colour, so the links stand out by
    // boldness and colour alone.
    val regularStyle: SpanStyle = Design.StyleBuilder().size10().weightRegular().setColor(Design.Colors.Text.Tertiary).build().toSpanStyle()
    val linkStyle: SpanStyle = Design.StyleBuilder().size10().weightBold().setColor(Design.Colors.Text.Link.Link_2).build().toSpanStyle()

    val annotatedString = buildAnnotatedString {
        withStyle(regularStyle) {
            append(stringResource(id = R.string.ui2_create_account_policy_text_part_1))
            append(" ")
        }
        // The Clickable annotation covers only the text appended inside this block. A tap there
        // calls onTermsOfUseClick rather than opening anything by itself.
        withLink(
            LinkAnnotation.Clickable(
                tag = "TERMS_OF_USE",
                linkInteractionListener = LinkInteractionListener { onTermsOfUseClick(termsOfUseUrlString) }
            )
        ) {
            withStyle(linkStyle) { append(stringResource(id = R.string.ui2_create_account_policy_text_part_2)) }
        }
        // The separating spaces are kept in regular spans so that the link styling stops exactly
        // at the link words.
        withStyle(regularStyle) {
            append(" ")
            append(stringResource(id = R.string.ui2_create_account_policy_text_part_3))
            append(" ")
        }
        withLink(
            LinkAnnotation.Clickable(
                tag = "PRIVACY_POLICY",
                linkInteractionListener = LinkInteractionListener { onPrivacyPolicyClick(privacyPolicyUrlString) }
            )
        ) {
            withStyle(linkStyle) { append(stringResource(id = R.string.ui2_create_account_policy_text_part_4)) }
        }
        withStyle(regularStyle) {
            append(" ")
            append(stringResource(id = R.string.ui2_create_account_policy_text_part_5))
        }
    }

    // Full width together with centre alignment makes wrapped lines centre within the width left
    // after M padding on each side.
    Text(
        text = annotatedString,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp),
        textAlign = TextAlign.Center
    )
}

@Preview
@Composable
private fun Preview() { PoliciesView(onTermsOfUseClick = {}, onPrivacyPolicyClick = {}) }
