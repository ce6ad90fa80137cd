package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.domain.model.benefit.BenefitCode

/**
 * 사용자가 선택한 프로모션 코드를 관리하는 sealed class.
 */
sealed class PurchaseSummaryUserSelectedBenefitCode {

    /**
     * Either state may hold a null code. The subtype, not the value, records whether the code came
     * from the initial state or a user change.
     */
    abstract val benefitCode: BenefitCode?

    /**
     * 초기 상태를 나타냅니다.
     *
     * @property benefitCode 초기 상태에서 사용되는 benefit code.
     */
    data class Initial(override val benefitCode: BenefitCode?) : PurchaseSummaryUserSelectedBenefitCode()

    /**
     * 사용자가 직접 프로모션 코드를 변경한 상태를 나타냅니다.
     *
     * @property benefitCode 사용자가 선택한 benefit code.
     */
    data class UserChanged(override val benefitCode: BenefitCode?) : PurchaseSummaryUserSelectedBenefitCode()
}
