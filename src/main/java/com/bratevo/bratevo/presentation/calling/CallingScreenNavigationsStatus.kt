/*
 * Three singleton states form a closed sealed set, so a `when` over them can cover every case.
 */
package com.bratevo.bratevo.presentation.calling

sealed class CallingScreenNavigationsStatus {
    object Contacts : CallingScreenNavigationsStatus()
    object Wallet : CallingScreenNavigationsStatus()
    object Default : CallingScreenNavigationsStatus()
}
