/*
 * Wraps a list of transaction history entries in one model.
 */
package com.bratevo.bratevo.domain.model

data class TransactionHistoryDataModel(
    val transactions: List<TransactionHistoryModel>
)
