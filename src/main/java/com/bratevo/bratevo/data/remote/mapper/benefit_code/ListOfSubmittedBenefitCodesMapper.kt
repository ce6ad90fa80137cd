/*
 * Maps the list of submitted benefit codes from the response into domain BenefitCode models.
 */
package com.bratevo.bratevo.data.remote.mapper.benefit_code

import com.bratevo.bratevo.data.remote.response.ListOfSubmittedBenefitCodesResponse
import com.bratevo.bratevo.domain.model.benefit.BenefitCode

fun ListOfSubmittedBenefitCodesResponse.toModel(): List<BenefitCode> {
    // A null payload or null code list yields an empty list.
    return this.payload?.codeResponses?.map { response ->
        response.toModel(
            BenefitCode.UsedPage.BottomSheet(false)
        )
    } ?: emptyList()
}
