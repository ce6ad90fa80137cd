/*
 * Builds the emulator warning screen as two composables, a top bar and a body. The bar centres the
 * app's text logo on a white container and fills its navigation and action slots with composables
 * that draw nothing. The body takes the padding it is given and stacks a red alert icon, a bold
 * title and a three-part message in the centre of the free space. A support contact line is pinned
 * to the bottom of that same area. Nothing here holds state, and the only input is the padding
 * passed to the body.
 */
package com.bratevo.bratevo.presentation.emulator_warning

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.nonScaledSp
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun EmulatorWarningTopBar() {
    // CenterAlignedTopAppBar keeps the title centred whatever the side slots hold, and the two
    // empty composables keep both slots blank.
    CenterAlignedTopAppBar(
        title = {
            AppBarLogo()
        },
        navigationIcon = {
            EmptyNavigationIcon()
        },
        actions = {
            EmptyActions()
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Design.Colors.Naturals.White.color),
    )
}

@Composable
fun AppBarLogo() {
    // The app name string is the content description, so accessibility services announce the logo
    // as the app's name.
    Image(
        painter = painterResource(R.drawable.logo_bratevo_as_text),
        contentDescription = stringResource(R.string.app_name),
    )
}

/**
 * Draws nothing, so the bar shows no navigation button.
 */
@Composable
fun EmptyNavigationIcon() {
}

/**
 * Draws nothing, so the bar shows no action icons.
 */
@Composable
fun EmptyActions() {
}

@Composable
fun EmulatorWarningContent(innerPadding: PaddingValues) {
    // The incoming padding is applied to the full-size column before any children are laid out, so
    // content starts inside the space the caller leaves free.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this box all the column's remaining height. Both inner columns are
        // children of the box and share its area: the first is centred, and the second is aligned
        // to the bottom.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Error Icon and Main Message
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null content description marks the icon as decorative, because the title text
                // beneath it carries the meaning.
                Image(
                    painter = painterResource(R.drawable.alert_triangle_red),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.DeprecatedXLarge.dp)
                )

                Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

                Text(
                    text = stringResource(R.string.emulator_warning_title),
                    style = Design.StyleBuilder()
                        .size24()
                        .weightBold()
                        .heightLarge()
                        .setColor(Design.Colors.Text.Semantics.Sensitive)
                        .build()
                )

                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

                // All three spans use the same style and are appended with no separator, so any
                // spacing between the parts must come from the string resources themselves. The
                // outer style supplies the centre alignment for the whole paragraph.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = Design.Colors.Text.Primary.color,
                                fontSize = 14.nonScaledSp,
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily(Font(R.font.inter_regular))
                            )
                        ) {
                            append(stringResource(R.string.emulator_warning_message_1))
                        }
                        withStyle(
                            style = SpanStyle(
                                color = Design.Colors.Text.Primary.color,
                                fontSize = 14.nonScaledSp,
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily(Font(R.font.inter_regular))
                            )
                        ) {
                            append(stringResource(R.string.emulator_warning_message_2))
                        }
                        withStyle(
                            style = SpanStyle(
                                color = Design.Colors.Text.Primary.color,
                                fontSize = 14.nonScaledSp,
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily(Font(R.font.inter_regular))
                            )
                        ) {
                            append(stringResource(R.string.emulator_warning_message_3))
                        }
                    },
                    style = Design.StyleBuilder()
                        .size14()
                        .alignCenter()
                        .build()
                )
            }

            // Support Email at Bottom
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // BottomCenter alignment inside the shared box keeps this line at the bottom,
                // independent of where the centred message sits.
                Text(
                    text = "support@mail.example",
                    style = Design.StyleBuilder()
                        .size14()
                        .setColor(Design.Colors.Text.Primary)
                        .alignCenter()
                        .build()
                )

                // A fixed 30 dp spacer, not one of the Design.Spacing values, lifts the contact
                // line off the bottom edge of the box.
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
    }

}
