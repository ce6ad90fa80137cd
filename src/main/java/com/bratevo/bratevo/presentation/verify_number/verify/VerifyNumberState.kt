/*
 * Holds the whole verify-number screen state as one immutable value. The defaults describe a fresh
 * screen: nothing loading, no error or event, both bottom sheets hidden, and empty phone fields.
 */
package com.bratevo.bratevo.presentation.verify_number.verify

import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.presentation.verify_number.select_dial_code.SelectDialCodeUIModel

data class VerifyNumberState(

    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val event: VerifyNumberEvent? = null,
    val isSelectDialNumberBottomSheetVisible : Boolean = false,
    val isApproveBottomSheetVisible : Boolean = false,
    val isLocalCallsPossible : Boolean = true,
    val isInitialized : Boolean = false,

    val allowedCallingDestinations: List<SelectDialCodeUIModel> = emptyList(),


    val isButtonActive : Boolean = false,
    val currentEnteredPhoneNumber : String  = "",
    val dialCode : String = "",
    val countryCode : String = "",
    val formattedPhoneNumber : String = ""

)
