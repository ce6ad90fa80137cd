/*
 * Fetches the account's payment methods from the repository and reduces them to one
 * PaymentMethodsModel, emitted once on the injected dispatcher. The response payload supplies the
 * card list, a Google Pay flag and an optional wallet entry. These are turned into card models, a
 * single wallet variant and a fourth value that is either a Google wallet or the chosen credit
 * card. The caller's isGooglePayExist flag decides between those last two.
 */
package com.bratevo.bratevo.domain.usecase.payment

import com.bratevo.bratevo.common.isExpired
import com.bratevo.bratevo.data.remote.mapper.payment.toCreditCardModel
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.domain.model.payment.PaymentMethodsModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PaymentMethodsUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(
        isGooglePayExist: Boolean,
        paymentMethodId: String? = null,
    ): Flow<PaymentMethodsModel> =
        flow {
            val response = repository.paymentMethods(paymentMethodId)
            // A missing payload gives an empty card list, so later mapping and selection still run
            // and simply find no cards.
            val paymentMethods = response.payload?.paymentMethods ?: emptyList()
            val isGooglePayAvailable =
                response.payload?.googlePay == true
            val walletPaymentMethod =
                response.payload?.walletPaymentMethod
            // googlePay is checked before applePay, so an entry flagged as both becomes Google. An
            // entry flagged as neither leaves wallet null.
            val wallet =
                if (walletPaymentMethod?.googlePay == true) {
                    PaymentMethodModel.Wallet.Google(
                        last4 = walletPaymentMethod.last4 ?: "",
                        isExpired = walletPaymentMethod.isExpired(),
                    )
                } else if (walletPaymentMethod?.applePay == true) {
                    PaymentMethodModel.Wallet.Apple(
                        last4 = walletPaymentMethod.last4 ?: "",
                        isExpired = walletPaymentMethod.isExpired(),
                    )
                } else {
                    null
                }
            val creditCards =
                paymentMethods.map {
                    it.toCreditCardModel()
                }

            // The first card flagged as default is picked; otherwise the first card is used, and
            // the result is null when there are no cards. For example, with cards A, B (default),
            // C the result is B; with no defaults it is A.
            val selectedCreditCard =
                paymentMethods
                    .find {
                        it.isDefault ?: false
                    }?.toCreditCardModel() ?: creditCards.firstOrNull()

            // When both the caller and the response allow Google Pay, the fourth value is a Google
            // wallet built from walletPaymentMethod whatever its flags are. It defaults to an
            // empty last4 and not expired. Otherwise the fourth value is selectedCreditCard.
            if (isGooglePayExist && isGooglePayAvailable) {
                emit(
                    PaymentMethodsModel(
                        creditCards,
                        wallet as? PaymentMethodModel.Wallet.Google,
                        wallet as? PaymentMethodModel.Wallet.Apple,
                        PaymentMethodModel.Wallet.Google(
                            last4 = response.payload?.walletPaymentMethod?.last4 ?: "",
                            isExpired = response.payload?.walletPaymentMethod?.isExpired() ?: false,
                        )
                    )
                )
            } else {
                emit(
                    PaymentMethodsModel(
                        creditCards,
                        wallet as? PaymentMethodModel.Wallet.Google,
                        wallet as? PaymentMethodModel.Wallet.Apple,
                        selectedCreditCard,
                    )
                )
            }
        }.flowOn(dispatcher)
}
