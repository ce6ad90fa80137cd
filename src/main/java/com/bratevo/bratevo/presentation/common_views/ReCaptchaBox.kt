package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.checkedTextColor
import com.bratevo.bratevo.ui.theme.redTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.textFieldUnfocusedBorderColor

/**
 * Because state.value is read during composition, any write to it from outside triggers
 * recomposition and redraws the matching marker. errorText is shown only while the state is ERROR.
 */
@Composable
fun ReCaptchaBox(
    state: MutableState<ReCaptchaBoxState>,
    errorText : String = "",
    onClick : () -> Unit
){
    // IntrinsicSize.Min makes the box exactly as tall as its tallest child needs: either the
    // 44.5dp logo or the column, which grows when the error line is added. clickable comes before
    // padding, so the tap area includes the padded edges.
    Box(modifier = Modifier
        .height(IntrinsicSize.Min)
        .fillMaxWidth()
        .background(Color(0xFFFAFAFA))
        .border(1.dp , textFieldUnfocusedBorderColor , RoundedCornerShape(2.dp))
        .clickable {
            // The state is read when the tap happens, not when the view was drawn. A tap that
            // arrives while LOADING or SUCCESS is dropped without calling onClick, which keeps a
            // running or finished check from starting again.
            if(state.value==ReCaptchaBoxState.DEFAULT || state.value==ReCaptchaBoxState.ERROR){
                onClick.invoke()
            }
        }
        .padding(start = 12.dp, top = 8.25.dp, end = 17.dp, bottom = 7.25.dp),
        contentAlignment = Alignment.TopStart){
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center
            ) {
                // The error line sits above the checkbox row and pushes it down. offset(y = -2dp)
                // moves the drawn text up 2dp but leaves the space it takes in the layout
                // unchanged.
                if(state.value == ReCaptchaBoxState.ERROR){
                    Text(
                        text = errorText,
                        modifier = Modifier.offset(y = (-2).dp),
                        style = TextStyle(
                            color = redTextColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(
                                Font(R.font.manrope_regular)
                            ),
                            lineHeight = 13.sp
                        )
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // DEFAULT, LOADING, SUCCESS and ERROR each draw a 24dp marker, so the label
                    // stays at the same x position in those states. Any other value draws nothing,
                    // which moves the label left by 24dp.
                    when(state.value){
                        ReCaptchaBoxState.DEFAULT -> {
                            Box(
                                modifier = Modifier
                                    .size(24.dp)
                                    .background(Color.White)
                                    .border(
                                        1.dp,
                                        textFieldUnfocusedBorderColor,
                                        RoundedCornerShape(1.dp)
                                    )
                            )
                        }
                        // The spinner has no progress value, so it spins until the caller changes
                        // the state.
                        ReCaptchaBoxState.LOADING ->{
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = bratevoPrimaryColor
                            )
                        }
                        // contentDescription is null, so screen readers announce nothing for the
                        // check mark. Only the label text describes the control.
                        ReCaptchaBoxState.SUCCESS ->{
                            Icon(
                                imageVector = Icons.Default.Check,
                                contentDescription =null ,
                                modifier = Modifier.size(24.dp),
                                tint = checkedTextColor
                            )
                        }
                        // ERROR looks the same as DEFAULT except for the red border, and it stays
                        // tappable so the user can retry.
                        ReCaptchaBoxState.ERROR -> {
                            Box(
                                modifier = Modifier
                                    .size(24.dp)
                                    .background(Color.White)
                                    .border(
                                        1.dp,
                                        redTextColor,
                                        RoundedCornerShape(1.dp)
                                    )
                            )
                        }
                        else -> {}
                    }
                    // The 14dp gap plus the 24dp marker puts the label 38dp from the column's
                    // start.
                    Spacer(modifier = Modifier.width(14.dp))
                    Text(
                        text = "I’m not a robot",
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(R.font.manrope_regular))
                        )
                    )
                }
            }
            // SpaceBetween on the outer row pushes the logo to the right edge. Its null
            // contentDescription keeps it out of accessibility announcements.
            Image(
                painter = painterResource(id = R.drawable.recaptcha_logo),
                contentDescription = null,
                modifier = Modifier
                    .width(42.dp)
                    .height(44.5.dp)
            )
        }
    }
}
