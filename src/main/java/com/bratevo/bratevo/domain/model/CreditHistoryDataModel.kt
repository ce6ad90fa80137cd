/*
 * Wraps a list of credit history entries as one value.
 */
package com.bratevo.bratevo.domain.model

data class CreditHistoryDataModel(
    val history: List<CreditHistoryModel>,
)
