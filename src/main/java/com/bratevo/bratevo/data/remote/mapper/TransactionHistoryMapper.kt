/*
 * Converts a transaction history response into the domain data model, turning each payload entry
 * into a credit, plan or number transaction. Entries without a type are dropped, and other missing
 * fields fall back to defaults: the current time, zero dollars, empty strings, zero gigabytes and
 * an annual period. Number entries are kept only if the phone number library can parse them. A
 * null payload yields an empty transaction list.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.data.remote.response.TransactionHistoryResponse
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.TransactionHistoryDataModel
import com.bratevo.bratevo.domain.model.TransactionHistoryModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumberType
import java.time.LocalDateTime

fun TransactionHistoryResponse.toModel(): TransactionHistoryDataModel {
    val items =
        payload?.mapNotNull { item ->
            val type = item.type ?: return@mapNotNull null
            // A missing payment date is stamped with the time of mapping, so it differs each time
            // the same response is mapped.
            val date = item.paymentDate ?: LocalDateTime.now()
            val amount = Dollar(item.amount ?: 0.0)
            val totalAmount = Dollar(item.totalAmount ?: 0.0)
            val countryCode = item.alpha2Code ?: ""
            val usageGb = item.usageGB ?: 0.0
            val number = item.number ?: ""
            val period = item.subscriptionPeriod ?: SubscriptionPeriod.ANNUALLY
            when (type) {
                TransactionHistoryResponse.Type.CREDIT -> {
                    TransactionHistoryModel.Credits(
                        date = date,
                        chargedAmount = amount,
                        grantedAmount = totalAmount,
                        isFromAutoTopUp = false,
                    )
                }

                TransactionHistoryResponse.Type.AUTO_TOP_UP -> {
                    TransactionHistoryModel.Credits(
                        date = date,
                        chargedAmount = amount,
                        grantedAmount = totalAmount,
                        isFromAutoTopUp = true,
                    )
                }

                TransactionHistoryResponse.Type.PLAN -> {
                    TransactionHistoryModel.Plan(
                        date = date,
                        countryCode = countryCode,
                        usageGB = "${usageGb.toInt()}",
                        chargedAmount = amount,
                    )
                }

                // Recurring and one-off number purchases map to the same Number model, and that
                // distinction is not carried over.
                TransactionHistoryResponse.Type.NUMBERS_RECURRING,
                TransactionHistoryResponse.Type.NUMBERS,
                -> {
                    val phoneNumber =
                        runCatching {
                            // The number is stored without a leading plus, so one is added to
                            // parse it in international form. A parse failure throws, and
                            // runCatching turns it into null.
                            PhoneNumberUtil.getInstance().parse("+$number", countryCode)
                        }.getOrNull()

                    // A null parse result makes this branch return null, so the entry is dropped.
                    phoneNumber?.let {
                        TransactionHistoryModel.Number(
                            date = date,
                            chargedAmount = amount,
                            phoneNumber =
                                PhoneNumber(
                                    countryCode = countryCode,
                                    number = phoneNumber,
                                    type = PhoneNumberType.Bratevo,
                                ),
                            period = period,
                        )
                    }
                }
            }
        } ?: emptyList()

    return TransactionHistoryDataModel(
        transactions = items,
    )
}
