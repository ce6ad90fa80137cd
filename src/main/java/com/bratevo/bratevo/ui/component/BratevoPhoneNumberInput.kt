package com.bratevo.bratevo.ui.component

data object BratevoPhoneNumberInput {
    sealed interface Status {
        /**
         * customError defaults to null, so Error() needs no text of its own.
         */
        data class Error(val customError: String? = null) : Status
        data object Default : Status
    }
}
