/*
 * Implements LedgerRepository by forwarding each call to the injected LedgerApi, passing any
 * request object through unchanged and returning the API's response type without mapping. The api
 * reference is the only state, and no results are cached, so every call invokes LedgerApi anew and
 * calls may be made in any order.
 */
package com.bratevo.bratevo.data.repository

import com.bratevo.bratevo.data.remote.LedgerApi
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
import com.bratevo.bratevo.domain.repository.LedgerRepository
import javax.inject.Inject

/**
 * Every call goes through exceptionHandler. An IOException from LedgerApi reaches callers either
 * as the error a BratevoIOException carries or as ClientError.NoInternet. Any other exception
 * passes through unchanged.
 */
class LedgerRepositoryImpl @Inject constructor(
    private val api: LedgerApi
): LedgerRepository {
    /**
     * Takes no arguments, so repeated calls simply repeat the same API request.
     */
    override suspend fun getReferralCode(): ReferralCodeResponse = exceptionHandler { api.getReferralCode() }

    override suspend fun getTransactionHistory(): TransactionHistoryResponse = exceptionHandler { api.getTransactionHistory() }

    override suspend fun getCreditHistory(): CreditHistoryResponse = exceptionHandler { api.getCreditHistory() }

    /**
     * The request is handed to the API as is; no field is checked or altered here.
     */
    override suspend fun submitBenefitCode(request: SubmitBenefitCodeRequest): SubmitBenefitCodeResponse = exceptionHandler { api.submitBenefitCode(request) }

    override suspend fun getAllBenefitCodes(): GetAllBenefitCodesResponse = exceptionHandler { api.getAllBenefitCodes() }

    override suspend fun listOfSubmittedCodes(request: ListOfSubmittedBenefitCodesRequest): ListOfSubmittedBenefitCodesResponse = exceptionHandler { api.listOfSubmittedCodes(request) }

    /**
     * As in every method here, a failure is thrown rather than returned, so callers must catch to
     * handle errors; no null or fallback response is produced.
     */
    override suspend fun purchaseSummary(request: PurchaseSummaryRequest): PurchaseSummaryResponse = exceptionHandler { api.purchaseSummary(request) }
}
