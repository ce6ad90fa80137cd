package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.compose.runtime.MutableState

// Stores the entered amount prefixed with a dollar sign
internal class InputValueChanged(
    private val inputValue: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The template adds a "$" in front, so "12" is stored as "$12".
        inputValue.value = "$$it"
    }
}
