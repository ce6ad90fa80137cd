package com.bratevo.bratevo.ui.component

data object BratevoOTPView {
    sealed interface Type {
        data object Default : Type
        data object Error : Type
        /**
         * Only Disabled carries a message; Default and Error hold no data.
         */
        data class Disabled(val message: String) : Type
    }

    const val VERIFICATION_CODE_SIZE = 6
}
