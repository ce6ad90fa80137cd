/*
 * Declares the Retrofit interface for the /ledger endpoints: referral code, benefit codes,
 * transaction and credit history, and purchase summaries. Four GETs take no arguments. Three POSTs
 * send a JSON request object and decode a matching response type. All paths start with a slash, so
 * they resolve from the base URL's host root.
 */
package com.bratevo.bratevo.data.remote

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface LedgerApi {

    @GET("/ledger/codes/referrals")
    suspend fun getReferralCode(
    ): ReferralCodeResponse

    /**
     * Reads from codes/v2/submitted with no filter. The POST listOfSubmittedCodes below instead
     * sends a request body to the applicable/submitted path.
     */
    @GET("/ledger/codes/v2/submitted")
    suspend fun getAllBenefitCodes(
    ): GetAllBenefitCodesResponse

    @GET("/ledger/v1/transactions")
    suspend fun getTransactionHistory(
    ): TransactionHistoryResponse

    @GET("/ledger/v1/credits")
    suspend fun getCreditHistory(
    ): CreditHistoryResponse

    @POST("/ledger/codes/v2/applicable/submitted")
    suspend fun listOfSubmittedCodes(
        @Body request: ListOfSubmittedBenefitCodesRequest
    ): ListOfSubmittedBenefitCodesResponse

    /**
     * Submission uses the v4 uses endpoint, while the other code endpoints here are v2 or
     * unversioned.
     */
    @POST("/ledger/codes/v4/uses")
    suspend fun submitBenefitCode(
        @Body request: SubmitBenefitCodeRequest
    ): SubmitBenefitCodeResponse

    /**
     * POSTs the caller's purchase summary request and decodes the reply as a
     * PurchaseSummaryResponse.
     */
    @POST("/ledger/codes/v2/purchase-summary")
    suspend fun purchaseSummary(
        @Body request: PurchaseSummaryRequest
    ): PurchaseSummaryResponse
}
