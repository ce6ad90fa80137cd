/*
 * Describes the four kinds of bottom sheet shown after a payment attempt on a number's detail
 * screen. Each variant fills in its sheet style and string resource IDs with defaults, while the
 * caller must always pass both callbacks. A caller can override any default through the
 * constructor.
 */
package com.bratevo.bratevo.presentation.number.manage.detail.views

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.BratevoBottomSheet

/**
 * Because the class is sealed, a `when` over its subclasses can be exhaustive without an else
 * branch.
 */
sealed class PaymentBottomSheetType {

    /**
     * Success and Security each use their own style, and both failure variants share Error.
     */
    abstract val type: BratevoBottomSheet.Type
    abstract val titleRes: Int
    /**
     * Null means the variant sets no resource for that slot. Success leaves this null and fills
     * only secondaryDescriptionRes. The failure variants do the reverse.
     */
    abstract val descriptionRes: Int?
    abstract val secondaryDescriptionRes: Int?
    abstract val buttonTitleRes: Int

    /**
     * Neither callback has a default. Because both sit in each data class constructor, equals and
     * hashCode include them, and lambdas compare by identity.
     */
    abstract val onDismiss: () -> Unit
    abstract val onButtonClick: () -> Unit

    /**
     * Success is the only variant that carries an amount. None of its default resources here
     * reference that amount.
     */
    data class Success(
        override val type: BratevoBottomSheet.Type = BratevoBottomSheet.Type.Success,
        override val titleRes: Int = R.string.bratevo_number_detail_payment_bottom_sheet_success_title,
        override val descriptionRes: Int? = null,
        override val secondaryDescriptionRes: Int? =
            R.string.bratevo_number_detail_payment_bottom_sheet_success_description,
        override val buttonTitleRes: Int = R.string.general_done,
        override val onDismiss: () -> Unit,
        override val onButtonClick: () -> Unit,
        val amount: Dollar
    ) : PaymentBottomSheetType()

    data class Security(
        override val type: BratevoBottomSheet.Type = BratevoBottomSheet.Type.Security,
        override val titleRes: Int = R.string.bratevo_number_detail_payment_bottom_sheet_security_title,
        override val descriptionRes: Int? =
            R.string.bratevo_number_detail_payment_bottom_sheet_security_description,
        override val secondaryDescriptionRes: Int? =
            R.string.bratevo_number_detail_payment_bottom_sheet_security_secondary_description,
        override val buttonTitleRes: Int = R.string.okay_label,
        override val onDismiss: () -> Unit,
        override val onButtonClick: () -> Unit
    ) : PaymentBottomSheetType()

    data class FailPayment(
        override val type: BratevoBottomSheet.Type = BratevoBottomSheet.Type.Error,
        override val titleRes: Int = R.string.bratevo_number_detail_payment_bottom_sheet_fail_payment_title,
        override val descriptionRes: Int? =
            R.string.bratevo_number_detail_payment_bottom_sheet_fail_description,
        override val secondaryDescriptionRes: Int? = null,
        override val buttonTitleRes: Int = R.string.okay_label,
        override val onDismiss: () -> Unit,
        override val onButtonClick: () -> Unit
    ) : PaymentBottomSheetType()

    /**
     * FailUpdate matches FailPayment in every default except titleRes.
     */
    data class FailUpdate(
        override val type: BratevoBottomSheet.Type = BratevoBottomSheet.Type.Error,
        override val titleRes: Int = R.string.bratevo_number_detail_payment_bottom_sheet_fail_update_title,
        override val descriptionRes: Int? =
            R.string.bratevo_number_detail_payment_bottom_sheet_fail_description,
        override val secondaryDescriptionRes: Int? = null,
        override val buttonTitleRes: Int = R.string.okay_label,
        override val onDismiss: () -> Unit,
        override val onButtonClick: () -> Unit
    ) : PaymentBottomSheetType()
}
