package com.bratevo.bratevo.domain.model

import androidx.annotation.StringRes
import com.bratevo.bratevo.R

/**
 * Every item has a field value and button state; only Normal also carries a button type.
 */
sealed interface AccountSettingsItemModel {
    val fieldValue: FieldValue
    val buttonState: ButtonState

    sealed interface FieldValue {
        data object NotExist : FieldValue

        data class Exist(
            val value: String,
        ) : FieldValue
    }

    sealed interface ButtonType {
        data object Edit : ButtonType

        data object Change : ButtonType

        data object Set : ButtonType
    }

    sealed interface ButtonState {
        data object Enabled : ButtonState

        /**
         * reason is a string resource id, not display text.
         */
        data class Disabled(
            @StringRes val reason: Int,
        ) : ButtonState
    }

    data class Normal(
        val buttonType: ButtonType,
        override val fieldValue: FieldValue,
        override val buttonState: ButtonState,
    ) : AccountSettingsItemModel {
        companion object {
            /**
             * Starting value: no field value and a disabled Set button, with okay_label as its
             * reason.
             */
            val DEFAULT =
                Normal(
                    buttonType = ButtonType.Set,
                    fieldValue = FieldValue.NotExist,
                    buttonState = ButtonState.Disabled(R.string.okay_label),
                )
        }
    }

    data class SSO(
        override val fieldValue: FieldValue,
        override val buttonState: ButtonState,
        val ssoProvider: SSOProvider,
    ) : AccountSettingsItemModel
}
