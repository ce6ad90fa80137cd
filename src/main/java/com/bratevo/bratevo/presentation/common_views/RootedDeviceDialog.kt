/*
 * Shows a modal warning that the device is rooted and that promo codes, referrals included, cannot
 * be redeemed on it. The caller decides when the dialog is on screen, and it gets two callbacks
 * back. One is for a dismiss request, the other for the confirm button. Both default to no-ops, so
 * with the defaults the dialog cannot close itself.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor

@Composable
fun RootedDeviceDialog(
    onDismiss: () -> Unit = {},
    onCLick: () -> Unit = {}
){
    // A back press or a tap outside the dialog calls onDismiss. The dialog stays visible until the
    // caller stops composing it, so a caller that keeps the default empty lambda leaves the user
    // stuck until the button's handler hides it.
    Dialog(
        onDismissRequest = {onDismiss()}
    ) {

        // The white surface with 8dp corners is the visible card. The column inside adds 24dp of
        // padding on every side.
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = Color.White
        ) {
            Box(
                contentAlignment= Alignment.Center,
            ){
                Column(
                    modifier = Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ){
                    // The title uses the primary color and a 24sp line height on 16sp text.
                    Text(
                        text = "Rooted Device",
                        style = TextStyle(
                            fontSize = 16.sp,
                            lineHeight = 24.sp,
                            fontFamily = FontFamily(Font(R.font.manrope_bold)),
                            fontWeight = FontWeight(700),
                            color = bratevoPrimaryColor,
                        )
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // The body is one Text built from three styled spans, so the sentences wrap as
                    // a single paragraph. The 21sp line height on 14sp text gives 1.5 times
                    // spacing.
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    fontSize = 14.sp,
                                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                                    fontWeight = FontWeight(400),
                                    color = boldTextColor,
                                )
                            ) {
                                // The trailing space keeps the first sentence from running into
                                // the emphasized one that follows.
                                append("It looks like you are on a rooted device. ")
                            }

                            // This span is set apart only by the bold font resource. Its weight
                            // stays 400, the same as the surrounding spans.
                            withStyle(
                                style = SpanStyle(
                                    fontSize = 14.sp,
                                    fontFamily = FontFamily(Font(R.font.manrope_bold)),
                                    fontWeight = FontWeight(400),
                                    color = boldTextColor,
                                )
                            ) {
                                // The two newlines leave a blank line before the closing thanks.
                                append("Please note that you won't be able to redeem any promo codes (including referrals) due to account security reasons.\n\n")
                            }

                            withStyle(
                                style = SpanStyle(
                                    fontSize = 14.sp,
                                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                                    fontWeight = FontWeight(400),
                                    color = boldTextColor,
                                )
                            ) {
                                append("Thank you for your understanding")
                            }
                        },
                        fontSize = 14.sp,
                        style = TextStyle(
                            lineHeight = 21.sp,
                        ),
                        textAlign = TextAlign.Start
                    )



                    Spacer(modifier = Modifier.height(24.dp))

                    // The button only forwards to onCLick. Closing the dialog after a tap is up to
                    // the caller.
                    BratevoButton(
                        text = "Got It",
                        onClick = { onCLick() }
                    )

                }


            }



        }

    }

}
