/*
 * Turns a submit-code response into a single BenefitCode and treats a missing payload as a client
 * error.
 */
package com.bratevo.bratevo.data.remote.mapper.benefit_code

import com.bratevo.bratevo.data.remote.response.SubmitBenefitCodeResponse
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.error.ClientError
import com.bratevo.bratevo.domain.throwable.ClientErrorThrowable

fun SubmitBenefitCodeResponse.toBenefitCode(): BenefitCode {
    // Throws ClientErrorThrowable with BenefitCodeNull when the payload is null.
    return this.payload?.toModel()
            ?: throw ClientErrorThrowable(ClientError.BenefitCodeNull)
}
