/*
 * Builds a purchase summary for a chosen payment type as a cold flow that emits one model per
 * collection. It turns the payment type into a package type, country code and subscription period,
 * then fetches the user's submitted benefit codes and picks the code to apply. It sends the
 * summary request to the ledger repository and maps the response into a PurchaseSummaryModel,
 * adding the service-fee threshold read from remote config. All of this runs on the injected
 * dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.purchase_summary

import com.bratevo.bratevo.data.remote.mapper.benefit_code.toModel
import com.bratevo.bratevo.data.remote.mapper.purchase_summary.toModel
import com.bratevo.bratevo.data.remote.request.BenefitCodePackageTypeRequest
import com.bratevo.bratevo.data.remote.request.ListOfSubmittedBenefitCodesRequest
import com.bratevo.bratevo.data.remote.request.PurchaseSummaryRequest
import com.bratevo.bratevo.domain.model.PurchaseSummaryModel
import com.bratevo.bratevo.domain.model.PurchaseSummaryUserSelectedBenefitCode
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.domain.repository.LedgerRepository
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class PurchaseSummaryUseCase @Inject constructor(
  private val ledgerRepository: LedgerRepository,
  private val remoteConfigManager: RemoteConfigManager,
  private val dispatcher: CoroutineDispatcher,
) {

  /**
   * Nothing runs until the flow is collected, and each collection repeats the config read and both
   * repository calls; any exception they throw reaches the collector.
   */
  operator fun invoke(
    paymentType: PaymentType,
    userBenefitCode: PurchaseSummaryUserSelectedBenefitCode,
    paymentMethodId: String,
  ): Flow<PurchaseSummaryModel> =
    flow {
        // Only the service-fee part of the model uses this threshold.
        val threshold = Dollar.fromString(remoteConfigManager.getAddFundsServiceFeeThreshold())
        val paymentAmount = paymentType.amount

        val packageType =
          when (paymentType) {
            is PaymentType.Plan -> BenefitCodePackageTypeRequest.PLAN
            is PaymentType.Credit -> BenefitCodePackageTypeRequest.CREDIT
            is PaymentType.Number -> BenefitCodePackageTypeRequest.NUMBER
          }.serverId

        // Only Number purchases limit the subscription period, and the same value goes into both
        // the code-list request and the summary request.
        val subscriptionPeriod =
          when (paymentType) {
            is PaymentType.Plan -> null
            is PaymentType.Credit -> null
            is PaymentType.Number -> paymentType.subscriptionPeriod
          }

        // This country filters the benefit-code list: a Plan uses its own country, and Credit is
        // not filtered by country.
        val countryCode =
          when (paymentType) {
            is PaymentType.Plan -> paymentType.countryCode
            is PaymentType.Credit -> null
            is PaymentType.Number -> paymentType.phoneNumber.countryCode
          }

        val requestBenefitCodes =
          ledgerRepository.listOfSubmittedCodes(
            ListOfSubmittedBenefitCodesRequest(
              packageType = packageType,
              alpha2Code = countryCode,
              validSubscriptionPeriod = subscriptionPeriod,
            )
          )

        // An empty string means no code and becomes a null promoCode in the request.
        var appliedBenefitCode = ""
        val options = requestBenefitCodes.toModel()

        when (userBenefitCode) {
          is PurchaseSummaryUserSelectedBenefitCode.Initial -> {
            // When the caller passed no code, this picks the first code marked last-submitted
            // whose minimum top-up the amount reaches, with a missing minimum counted as zero; for
            // example, an amount of 5 skips a code with a minimum of 10.
            val lastSubmitted =
              options.firstOrNull {
                userBenefitCode.benefitCode == null &&
                  paymentType.amount >= (it.type.minTopUpAmount ?: Dollar(0)) &&
                  it.isLastSubmitted
              }
            if (lastSubmitted != null) {
              appliedBenefitCode = lastSubmitted.name
            }
            // A code passed in makes the predicate above false, so that code is the one applied.
            userBenefitCode.benefitCode?.let { appliedBenefitCode = it.name }
          }

          is PurchaseSummaryUserSelectedBenefitCode.UserChanged -> {
            // If the user clears the code, none is applied and there is no fallback to the
            // last-submitted code.
            appliedBenefitCode = userBenefitCode.benefitCode?.name.orEmpty()
          }
        }

        // Unlike the list filter, the summary request gets a country only for Number, so a Plan's
        // country is not sent here.
        val paymentCountryCode =
          when (paymentType) {
            is PaymentType.Plan -> null
            is PaymentType.Credit -> null
            is PaymentType.Number -> paymentType.phoneNumber.countryCode
          }

        val request =
          PurchaseSummaryRequest(
            promoCode = appliedBenefitCode.takeIf { it.isNotEmpty() },
            packageType = packageType,
            amount = paymentAmount.toString(),
            paymentMethodId = paymentMethodId.takeIf { it.isNotEmpty() },
            alpha2Code = paymentCountryCode,
            validSubscriptionPeriod = subscriptionPeriod,
          )

        val purchaseSummary = ledgerRepository.purchaseSummary(request)

        val output = purchaseSummary.toModel()
        val model =
          PurchaseSummaryModel(
            product = PurchaseSummaryModel.Product(paymentType = paymentType),
            summary =
              PurchaseSummaryModel.Summary(
                serviceFee =
                  output.summary.serviceFee?.let {
                    PurchaseSummaryModel.Summary.ServiceFee(
                      amount = it.amount,
                      isApplied = it.isApplied,
                      threshold = threshold,
                    )
                  },
                bonus =
                  if (output.summary.benefitCode != null) {
                    PurchaseSummaryModel.Summary.Bonus(
                      discountAmount = output.summary.discountAmount,
                      rewardAmount = output.summary.rewardAmount,
                      benefitCode = output.summary.benefitCode,
                    )
                  } else {
                    null
                  },
                totalAmount = output.summary.totalAmount,
                totalBenefitCodeSize = options.size,
              ),
            promoCode =
              output.promoCode?.let {
                PurchaseSummaryModel.PromoCode(
                  benefitCode = it.benefitCode,
                  isApplied = it.isApplied,
                )
              },
            paymentMethodBenefitCode =
              output.paymentMethod?.let {
                PurchaseSummaryModel.PaymentMethodBenefitCode(
                  benefitCode = it.benefitCode,
                  isApplied = it.isApplied,
                )
              },
          )

        // This is the only emission, so collectors get exactly one value unless an earlier step
        // throws.
        emit(model)
      }
      .flowOn(dispatcher)
}
