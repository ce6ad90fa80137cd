/*
 * Renders a row of one-character numeric boxes for a one-time code and reports the joined code to
 * the caller after each edit. OtpView keeps one TextFieldValue state and one FocusRequester per
 * box. Its callbacks route edits through setFocus, nextFocus or preFocus, which read those shared
 * states to decide which box gets focus next. A typed character fills the current box, a
 * multi-character input is spread across the boxes from the first one, and Backspace clears a box
 * or steps back. After each handled change, otp rebuilds the string from all boxes in order.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.numericTextFieldTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.textFieldUnfocusedBorderColor

/**
 * Draws count boxes; with the default count of 0 no boxes are drawn. The string passed to
 * onValueChange can be shorter than count while some boxes are still empty.
 */
@Composable
fun OtpView(count: Int = 0, onValueChange : (otp :String) -> Unit) {

    // Both lists are indexed by box position, and the helper functions rely on index i meaning the
    // same box in each.
    val textList = ArrayList<MutableState<TextFieldValue>>()
    val requesterList = ArrayList<FocusRequester>()

    // Holds the box that last gained focus, so a repeated focus event on that box does not
    // redirect focus again.
    var lastIndex = -1

    for (i in 0 until count) {
        // Each remember call is keyed by its position in this loop, so box i keeps its text across
        // recompositions.
        val textState = remember {
            mutableStateOf(TextFieldValue("",TextRange(0, 0)))
        }
        textList.add(textState)
        requesterList.add(FocusRequester())
    }

    // Layout is forced left-to-right so box 0 is always leftmost and the code reads in typing
    // order even under a right-to-left locale.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr,
    ) {
        Row(modifier = Modifier
            .fillMaxWidth(),horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            for (index in textList.indices) {
                val text = textList[index]
                InputView(
                    modifier = Modifier
                        .onFocusChanged { focusState ->
                            if (focusState.isFocused) {
                                // Focusing a box sends focus to the first empty box. For example,
                                // with boxes "1","","" tapping box 2 moves focus to box 1; once
                                // all boxes are filled, focus goes to the last box.
                                if (lastIndex != index) {
                                    lastIndex = index
                                    setFocus(textList = textList, requesterList = requesterList)
                                }
                            }
                        }
                        .focusRequester(requesterList[index])
                        .onKeyEvent {
                            // Backspace is reported as consumed for both Down and Up, while every
                            // other key returns false and is left to the text field.
                            when (it.key) {
                                Key.Backspace -> {
                                    // Only KeyDown performs the deletion, so one press changes at
                                    // most one box.
                                    if (it.type == KeyEventType.KeyDown) {
                                        preFocus(
                                            index = index,
                                            textList = textList,
                                            requesterList = requesterList
                                        )
                                        onValueChange(otp(textList))
                                    }

                                    true
                                }

                                else -> {
                                    false
                                }
                            }
                        },
                    value = text.value,
                    onValueChange = {
                        if (it.text == "") {
                            //pass
                        } else {
                            // Empty input is ignored above, so clearing goes through Backspace. A
                            // box that already holds a character also ignores new input, which
                            // keeps one character per box.
                            if (textList[index].value.text == "") {
                                // 값 입력 중
                                if (it.text.length > 1) {
                                    // 여러 글자가 한 번에 들어오면 앞에서부터 자리마다 나눠 넣음

                                    for (inIndex in 0 until textList.size) {
                                        // Characters are written from box 0 whichever box received
                                        // them. With 4 boxes, "12" gives "1","2","","", and
                                        // characters beyond the last box are dropped.
                                        if (inIndex < it.text.length) {
                                            val p = TextFieldValue(
                                                text = it.text[inIndex].toString(),
                                                TextRange(1)
                                            )
                                            textList[inIndex].value = p
                                        } else {
                                            val p = TextFieldValue(
                                                text = "",
                                                TextRange(0)
                                            )
                                            textList[inIndex].value = p
                                        }
                                    }
                                    // After spreading, focus goes to the first empty box, which is
                                    // index 2 in the example above, or to the last box when every
                                    // box is filled.
                                    setFocus(textList = textList, requesterList = requesterList)
                                } else {
                                    // TextRange(1) puts the cursor after the single character.
                                    val p = TextFieldValue(text = it.text, TextRange(1))
                                    textList[index].value = p
                                    // nextFocus picks the first empty box, which is not
                                    // necessarily index + 1.
                                    nextFocus(textList = textList, requesterList = requesterList)
                                }
                            } else {
                                //pass
                            }
                        }
                        onValueChange(otp(textList))

                    },
                )
            }

        }
    }

}

/**
 * Concatenates the box texts in order. Empty boxes add nothing, so "1","","3" yields "13" rather
 * than a fixed-length string.
 */
fun otp(textList: List<MutableState<TextFieldValue>>) : String {
    var otp = ""
    textList.forEach {
        otp += it.value.text
    }
    return otp
}

/**
 * Draws one 50 by 64 dp cell around an outlined field. maxLines limits lines only, so the
 * one-character rule comes from the callback in OtpView. The caller's modifier carries the focus
 * and key handling, and clip matches the 8 dp shape.
 */
@Composable
fun InputView(
    modifier: Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit
) {
    Row(modifier = Modifier.width(50.dp).height(64.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            modifier = modifier.clip(RoundedCornerShape(8.dp)),
            maxLines = 1,
            value = value,
            onValueChange = onValueChange,
            textStyle = TextStyle(
                color = numericTextFieldTextColor,
                fontSize = 24.sp,
                fontFamily = FontFamily(Font(R.font.manrope_regular)),
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(),
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                selectionColors = TextSelectionColors(bratevoPrimaryColor, bratevoPrimaryColor),
                cursorColor = bratevoPrimaryColor,
                focusedBorderColor = bratevoPrimaryColor,
                unfocusedBorderColor = textFieldUnfocusedBorderColor
            )
        )

    }

}


/**
 * Scans from index 0 and focuses the first empty box, or the last box when every box has text. In
 * that second case requesterList must be non-empty, since size - 1 is used as the index.
 */
fun setFocus(
    textList: List<MutableState<TextFieldValue>>,
    requesterList: List<FocusRequester>
) {
    var nextFocusIndex = -1

    for (i in textList.indices) {
        if (textList[i].value.text == "") {
            nextFocusIndex = i
            requesterList[i].requestFocus()
            break
        }
    }

    if (nextFocusIndex != -1) {
        requesterList[nextFocusIndex].requestFocus()
    } else {
        requesterList[requesterList.size - 1].requestFocus()
    }

}


/**
 * Handles Backspace for the box at index, which the caller always passes in range. At index 0 with
 * an empty box, nothing changes.
 */
fun preFocus(
    index: Int,
    textList: List<MutableState<TextFieldValue>>,
    requesterList: List<FocusRequester>
) {
    if (index == 0 && textList[0].value.text == "") {
        // pass
    } else {
        if ( (index >= 0 && index < textList.size) && textList[index].value.text != "") {
            // 현재 입력상태인 경우 현재 자리값 제거
            val p = TextFieldValue(text = "", TextRange(0))
            // A filled box is cleared in place and keeps focus.
            textList[index].value = p
        } else if (1 <= index && index <= textList.size - 2 || textList[index].value.text == "") {
            // 현재 입력상태가 아닌 경우 이전 자리 제거 및 이전 자리로 포커스 이동
            val p = TextFieldValue(text = "", TextRange(0))
            // Reached only when the current box is empty and index is at least 1, so the previous
            // box is cleared and focused. For example, boxes "1","2","" with focus on box 2 become
            // "1","","" with focus on box 1.
            textList[index-1].value = p
            requesterList[index-1].requestFocus()
        }
    }

}


/**
 * Focuses the first empty box. When every box is filled, no focus request is made, so focus stays
 * where it is.
 */
fun nextFocus(
    textList: List<MutableState<TextFieldValue>>,
    requesterList: List<FocusRequester>
) {

    for (i in textList.indices) {
        if (textList[i].value.text != "") {
            // pass
        } else {
            if (i < textList.size) {
                requesterList[i].requestFocus()
            }
            break
        }
    }
}
