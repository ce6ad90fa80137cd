/*
 * Groups ledger reads and benefit-code submission into one suspending interface. Four calls take
 * no arguments and three take a typed request object, each returning its own response model, and
 * all must run inside a coroutine.
 */
package com.bratevo.bratevo.domain.repository

import com.bratevo.bratevo.data.remote.request.ListOfSubmittedBenefitCodesRequest
import com.bratevo.bratevo.data.remote.request.PurchaseSummaryRequest
import com.bratevo.bratevo.data.remote.request.SubmitBenefitCodeRequest
import com.bratevo.bratevo.data.remote.response.CreditHistoryResponse
import com.bratevo.bratevo.data.remote.response.GetAllBenefitCodesResponse
import com.bratevo.bratevo.data.remote.response.ListOfSubmittedBenefitCodesResponse
import com.bratevo.bratevo.data.remote.response.PurchaseSummaryResponse
import com.bratevo.bratevo.data.remote.response.ReferralCodeResponse
import com.bratevo.bratevo.data.remote.response.SubmitBenefitCodeResponse
import com.bratevo.bratevo.data.remote.response.TransactionHistoryResponse

interface LedgerRepository {
    suspend fun getTransactionHistory(): TransactionHistoryResponse
    suspend fun getAllBenefitCodes(): GetAllBenefitCodesResponse
    suspend fun getCreditHistory(): CreditHistoryResponse
    suspend fun getReferralCode(): ReferralCodeResponse
    /**
     * Unlike getAllBenefitCodes, which takes no arguments, this listing needs a
     * ListOfSubmittedBenefitCodesRequest.
     */
    suspend fun listOfSubmittedCodes(request: ListOfSubmittedBenefitCodesRequest): ListOfSubmittedBenefitCodesResponse
    suspend fun purchaseSummary(request: PurchaseSummaryRequest): PurchaseSummaryResponse
    /**
     * The only member here that sends a code to be submitted rather than fetching history, codes
     * or summaries.
     */
    suspend fun submitBenefitCode(request: SubmitBenefitCodeRequest): SubmitBenefitCodeResponse
}
