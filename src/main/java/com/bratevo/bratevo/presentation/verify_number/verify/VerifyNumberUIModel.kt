/*
 * Pairs a persistent (immutable) list of dial-code entries with an optional selected country
 * entry, which may be null.
 */
package com.bratevo.bratevo.presentation.verify_number.verify

import com.bratevo.bratevo.presentation.verify_number.select_dial_code.SelectDialCodeUIModel
import kotlinx.collections.immutable.PersistentList

data class VerifyNumberUIModel(
    val list: PersistentList<SelectDialCodeUIModel>,
    val selectedCountry : SelectDialCodeUIModel?
 )
