/*
 * Renders a full-screen success confirmation: a check icon, a large bold title and a smaller
 * message, stacked in a vertically centered column, with a continue button pinned at the bottom.
 * CoreSuccessPage places this content in a Scaffold whose bottom bar is BottomButtonView, which
 * receives the caller's click callback and label unchanged. The Scaffold's inner padding keeps the
 * content clear of that bar. A preview fills the page with string resources and a sample address.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design

/**
 * Title and message are AnnotatedString, so callers can pass styled spans. The page holds no state
 * of its own, and tapping the button only invokes onContinueClick.
 */
@Composable
fun CoreSuccessPage(
    onContinueClick: () -> Unit,
    title: AnnotatedString,
    message: AnnotatedString,
    buttonTitle: String
    ) {
    Scaffold(
        topBar = { },
        bottomBar = {
            BottomButtonView(
                onClick = onContinueClick,
                buttonTitle = buttonTitle
            )
        },
        containerColor = Design.Colors.Fill.Gray.Light.color
    ) {
            // innerPadding is the space the Scaffold reserves for the bottom bar. Applying it
            // before fillMaxSize keeps the centered column from sliding under the button.
            innerPadding -> Column(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // This end padding adds to each child's own XL horizontal padding, so the right margin of
        // the texts is twice the left one.
        Column(
            modifier = Modifier.padding(end = Design.Spacing.XL.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null contentDescription marks the icon as decorative for accessibility services.
            // Its start padding matches the texts' horizontal padding, so all three share a left
            // edge.
            Image(
                painter = painterResource(R.drawable.check_circle_broken),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Design.Spacing.XL.dp)
                    .size(Design.IconSize.DeprecatedXLarge.dp)
            )
            Spacer(
                modifier = Modifier.height(Design.Spacing.M.dp)
            )
            // The title uses size 36 bold, while the message below uses size 14 regular; both
            // share the secondary text color.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.XL.dp),
                style = Design.StyleBuilder()
                    .size36()
                    .height2XLarge()
                    .weightBold()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )
            Spacer(
                modifier = Modifier.height(Design.Spacing.L.dp)
            )
            Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.XL.dp),
                style = Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )
        }
    }
    }
}

@Composable
private fun BottomButtonView(
    onClick: () -> Unit,
    buttonTitle: String
) {
    // The inset paddings come before background, so the white fill covers only the area inside the
    // navigation bar and keyboard insets. imePadding also lifts the button above an open keyboard.
    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
            .background(Design.Colors.Naturals.White.color),
        contentAlignment = Alignment.TopStart
    ) {
        // The divider and the button share the Box's top-start corner. The button's vertical
        // padding leaves the divider visible as a top border.
        HorizontalDivider(
            color = Design.Colors.Stroke.Gray.Light.color
        )
        BratevoButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Design.Spacing.L.dp,
                    vertical = Design.Spacing.M.dp
                ),
            type = BratevoButton.Type.Primary,
            state = BratevoButton.State.Default,
            onClick = onClick,
            title = buttonTitle
        )
    }
}
@Preview
@Composable
private fun Preview() {
    // The message format resource receives the sample address as its argument.
    CoreSuccessPage(
        onContinueClick = { },
        title = buildAnnotatedString {
            append(stringResource(R.string.ui2_verify_account_success_title))
        },
        message = buildAnnotatedString {
            append(annotatedStringResource(
                R.string.ui2_verify_account_success_description,
                "user@mail.example"
            ))
        },
        buttonTitle = stringResource(R.string.ui2_general_continue)
    )
}
