/*
 * Click handler for an annotated suggestion text: given a character offset, it replaces the email
 * field with the suggested address, but only when an "Email" annotation covers that offset.
 */
package com.bratevo.bratevo.presentation.sign_up

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class DidYouMeanSelector(private val annotatedText : AnnotatedString,private val emailTextState : MutableState<TextFieldValue>,private val didYouMeanEmail : MutableState<String>) : (Int) -> Unit{
    override fun invoke(index: Int) {
        annotatedText.getStringAnnotations(
            "Email", index, index
        ).firstOrNull()
            ?.let {
                // The cursor goes to the end of the suggestion, so further typing continues after
                // it.
                emailTextState.value = TextFieldValue(
                    text = didYouMeanEmail.value,
                    selection = TextRange(
                        didYouMeanEmail.value.length
                    )
                )
            }
    }
}
