/*
 * Holds three shared composable lambdas, each rendering PurchaseSummaryCoreScreen with fixed
 * sample data: a number-based payment with a bonus, a credit payment with no bonus, and no model
 * at all. Each lambda is built once by composableLambdaInstance and kept in an object field, so
 * every caller shares one instance. When a run is not skipped, the body builds its sample model,
 * then reads or stores seven callbacks from the composer's remembered slots in a fixed order, and
 * hands them to the screen with the composer.
 */
package com.bratevo.bratevo.presentation.purchase.summary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.bratevo.bratevo.domain.model.PurchaseSummaryModel
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_NUMBER_SUBMITTED
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.ui.preview.PreviewSamples

// Preview content for the purchase summary screen; every no-op callback is cached in the composition.
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
object `ComposableSingletons$PurchaseSummaryUI2ScreenKt` {
    /**
     * Number-payment sample. The first argument is the key this lambda is registered under, and
     * the false argument turns tracking off; the body captures no outside values, so it has
     * nothing to track.
     */
    internal val `lambda$-1117105713`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1117105713,
        false,
    ) { composer: Composer, i: Int ->
        sourceInformation(composer, "C937@42049L2,938@42088L2,939@42136L2,933@41877L2,934@41919L2,935@41962L2,936@42013L2,901@40409L1740:PurchaseSummaryUI2Screen.kt#z6bj6o")
        // The body runs only when shouldExecute allows it; it is given whether the low two bits of
        // i differ from 2, plus the lowest bit. For example, i = 6 gives 6 and 3 = 2, so the first
        // argument is false and the composer may skip; i = 1 gives 1, so it is true.
        if (composer.shouldExecute((i and 3) != 2, i and 1)) {
            // Tracing is opened only while a trace is in progress, and the matching traceEventEnd
            // sits in the same branch, so a skipped run never leaves an open event.
            if (isTraceInProgress()) traceEventStart(
                -1117105713,
                i,
                -1,
                "com.bratevo.bratevo.presentation.purchase.summary.ComposableSingletons\$PurchaseSummaryUI2ScreenKt.lambda\$-1117105713.<anonymous> (PurchaseSummaryUI2Screen.kt:901)",
            )
            // Every amount is a literal; finalPayment is set directly rather than derived, so here
            // it reads 7 beside a price of 10 and a bonus credit of 3. The last two constructor
            // arguments are passed as null.
            val model = PurchaseSummaryModel(
                product = PurchaseSummaryModel.Product(
                    paymentType = PaymentType.Number(
                        price = Dollar(10),
                        subscriptionPeriod = SubscriptionPeriod.MONTHLY,
                        phoneNumber = PreviewSamples.BRATEVO_PHONE_NUMBER,
                    ),
                ),
                summary = PurchaseSummaryModel.Summary(
                    serviceFee = PurchaseSummaryModel.Summary.ServiceFee(
                        serviceFeePercentage = Dollar(3.50),
                        hideFee = true,
                        maxServiceFee = Dollar(20),
                    ),
                    bonus = PurchaseSummaryModel.Summary.Bonus(
                        bonusCredit = Dollar(3),
                        bonusAmountPaidToReferral = Dollar(1),
                        benefitCode = BENEFIT_SAMPLE_NUMBER_SUBMITTED,
                    ),
                    finalPayment = Dollar(7),
                ),
                null,
                null,
            )
            // Each remember group opens with a marker and closes with sourceInformationMarkerEnd;
            // the start and end calls must stay paired, or the recorded group structure goes out
            // of step.
            sourceInformationMarkerStart(composer, 203286609, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            // On first composition the slot holds Composer.Empty, so a new lambda is created and
            // stored. On recomposition the stored lambda comes back, so the screen receives the
            // same instance as before.
            var cached0 = composer.rememberedValue()
            if (cached0 === Composer.Empty) {
                cached0 = {}
                composer.updateRememberedValue(cached0)
            }
            // The cast is unchecked (see the Suppress list). Remembered slots are read by
            // position, so it is only the fixed order of these seven blocks that keeps each slot's
            // lambda shape matching its cast.
            val callback0 = cached0 as () -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 203287857, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached1 = composer.rememberedValue()
            if (cached1 === Composer.Empty) {
                cached1 = {}
                composer.updateRememberedValue(cached1)
            }
            val callback1 = cached1 as () -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 203289393, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached2 = composer.rememberedValue()
            if (cached2 === Composer.Empty) {
                // This slot alone takes a String parameter; it must stay third in the sequence,
                // since it is passed third among the callbacks and is cast to (String) -> Unit.
                cached2 = { _: String -> }
                composer.updateRememberedValue(cached2)
            }
            val callback2 = cached2 as (String) -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 203281105, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached3 = composer.rememberedValue()
            if (cached3 === Composer.Empty) {
                cached3 = {}
                composer.updateRememberedValue(cached3)
            }
            val callback3 = cached3 as () -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 203282449, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached4 = composer.rememberedValue()
            if (cached4 === Composer.Empty) {
                cached4 = {}
                composer.updateRememberedValue(cached4)
            }
            val callback4 = cached4 as () -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 203283825, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached5 = composer.rememberedValue()
            if (cached5 === Composer.Empty) {
                cached5 = {}
                composer.updateRememberedValue(cached5)
            }
            val callback5 = cached5 as () -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 203285457, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached6 = composer.rememberedValue()
            if (cached6 === Composer.Empty) {
                cached6 = {}
                composer.updateRememberedValue(cached6)
            }
            val callback6 = cached6 as () -> Unit
            sourceInformationMarkerEnd(composer)
            // Arguments are positional: the model, three false flags, four callbacks, a null,
            // three more callbacks, a fixed error text and a null, followed by the composer and
            // two integer flags. Callbacks 0 to 3 go before the null argument and 4 to 6 after it.
            PurchaseSummaryCoreScreen(
                model,
                false,
                false,
                false,
                callback0,
                callback1,
                callback2,
                callback3,
                null,
                callback4,
                callback5,
                callback6,
                "Payment method error",
                null,
                composer,
                920350128,
                3510,
            )
            // Closes the event opened above, and only when tracing is active.
            if (isTraceInProgress()) traceEventEnd()
        } else {
            // On the skip path the composer is moved past this lambda's whole group, so none of
            // the remembered slots above are read or written on that run.
            composer.skipToGroupEnd()
        }
        // The lambda's value is Unit, which matches the Function2<Composer, Int, Unit> type it is
        // cast to.
        Unit
    } as Function2<Composer, Int, Unit>

    /**
     * Credit-payment sample, built and registered the same way as the number-payment lambda but
     * under its own key.
     */
    internal val `lambda$-110479145`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -110479145,
        false,
    ) { composer: Composer, i: Int ->
        sourceInformation(composer, "C889@40131L2,890@40170L2,891@40218L2,892@40257L2,886@40001L2,887@40044L2,888@40095L2,860@38905L1365:PurchaseSummaryUI2Screen.kt#z6bj6o")
        if (composer.shouldExecute((i and 3) != 2, i and 1)) {
            if (isTraceInProgress()) traceEventStart(
                -110479145,
                i,
                -1,
                "com.bratevo.bratevo.presentation.purchase.summary.ComposableSingletons\$PurchaseSummaryUI2ScreenKt.lambda\$-110479145.<anonymous> (PurchaseSummaryUI2Screen.kt:860)",
            )
            // Differs from the number-payment sample only in the payment type, which is Credit
            // with just a price, and in a null bonus. finalPayment is still the literal 7, so with
            // no bonus it does not equal the price of 10.
            val model = PurchaseSummaryModel(
                product = PurchaseSummaryModel.Product(
                    paymentType = PaymentType.Credit(
                        price = Dollar(10),
                    ),
                ),
                summary = PurchaseSummaryModel.Summary(
                    serviceFee = PurchaseSummaryModel.Summary.ServiceFee(
                        serviceFeePercentage = Dollar(3.50),
                        hideFee = true,
                        maxServiceFee = Dollar(20),
                    ),
                    bonus = null,
                    finalPayment = Dollar(7),
                ),
                null,
                null,
            )
            // The same seven-slot sequence as in the first lambda, with different group keys. The
            // order and the cast types must line up in the same way, with slot 2 again the String
            // callback.
            sourceInformationMarkerStart(composer, 1203763609, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached0 = composer.rememberedValue()
            if (cached0 === Composer.Empty) {
                cached0 = {}
                composer.updateRememberedValue(cached0)
            }
            val callback0 = cached0 as () -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 1203764857, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached1 = composer.rememberedValue()
            if (cached1 === Composer.Empty) {
                cached1 = {}
                composer.updateRememberedValue(cached1)
            }
            val callback1 = cached1 as () -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 1203766393, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached2 = composer.rememberedValue()
            if (cached2 === Composer.Empty) {
                // String-taking callback, again in the third position so that it reaches the
                // screen's third callback parameter.
                cached2 = { _: String -> }
                composer.updateRememberedValue(cached2)
            }
            val callback2 = cached2 as (String) -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 1203767641, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached3 = composer.rememberedValue()
            if (cached3 === Composer.Empty) {
                cached3 = {}
                composer.updateRememberedValue(cached3)
            }
            val callback3 = cached3 as () -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 1203759449, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached4 = composer.rememberedValue()
            if (cached4 === Composer.Empty) {
                cached4 = {}
                composer.updateRememberedValue(cached4)
            }
            val callback4 = cached4 as () -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 1203760825, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached5 = composer.rememberedValue()
            if (cached5 === Composer.Empty) {
                cached5 = {}
                composer.updateRememberedValue(cached5)
            }
            val callback5 = cached5 as () -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 1203762457, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached6 = composer.rememberedValue()
            if (cached6 === Composer.Empty) {
                cached6 = {}
                composer.updateRememberedValue(cached6)
            }
            val callback6 = cached6 as () -> Unit
            sourceInformationMarkerEnd(composer)
            // The call mirrors the number-payment sample, so any change to
            // PurchaseSummaryCoreScreen's parameter order has to be made in all three lambdas.
            PurchaseSummaryCoreScreen(
                model,
                false,
                false,
                false,
                callback0,
                callback1,
                callback2,
                callback3,
                null,
                callback4,
                callback5,
                callback6,
                "Payment method error",
                null,
                composer,
                920350128,
                3510,
            )
            // Pairs with the traceEventStart that opened this run's trace event.
            if (isTraceInProgress()) traceEventEnd()
        } else {
            // The skip path leaves the model and callbacks unbuilt; the screen keeps whatever the
            // composer already holds for this group.
            composer.skipToGroupEnd()
        }
        Unit
    } as Function2<Composer, Int, Unit>

    /**
     * Sample with no model. It builds no PurchaseSummaryModel, so this run goes straight to the
     * remembered callbacks.
     */
    internal val `lambda$1407273709`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1407273709,
        false,
    ) { composer: Composer, i: Int ->
        sourceInformation(composer, "C956@42628L2,957@42667L2,958@42715L2,959@42754L2,960@42796L2,961@42839L2,962@42890L2,948@42280L623:PurchaseSummaryUI2Screen.kt#z6bj6o")
        if (composer.shouldExecute((i and 3) != 2, i and 1)) {
            if (isTraceInProgress()) traceEventStart(
                1407273709,
                i,
                -1,
                "com.bratevo.bratevo.presentation.purchase.summary.ComposableSingletons\$PurchaseSummaryUI2ScreenKt.lambda\$1407273709.<anonymous> (PurchaseSummaryUI2Screen.kt:948)",
            )
            // With no model built first, the remember groups are the first work this lambda does
            // inside its group. The slot order is still fixed and has to match the casts below.
            sourceInformationMarkerStart(composer, -524652433, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached0 = composer.rememberedValue()
            if (cached0 === Composer.Empty) {
                cached0 = {}
                composer.updateRememberedValue(cached0)
            }
            val callback0 = cached0 as () -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, -524651185, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached1 = composer.rememberedValue()
            if (cached1 === Composer.Empty) {
                cached1 = {}
                composer.updateRememberedValue(cached1)
            }
            val callback1 = cached1 as () -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, -524649649, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached2 = composer.rememberedValue()
            if (cached2 === Composer.Empty) {
                // The third slot again holds the String-taking callback, keeping the same position
                // as in the other two samples.
                cached2 = { _: String -> }
                composer.updateRememberedValue(cached2)
            }
            val callback2 = cached2 as (String) -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, -524648401, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached3 = composer.rememberedValue()
            if (cached3 === Composer.Empty) {
                cached3 = {}
                composer.updateRememberedValue(cached3)
            }
            val callback3 = cached3 as () -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, -524647057, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached4 = composer.rememberedValue()
            if (cached4 === Composer.Empty) {
                cached4 = {}
                composer.updateRememberedValue(cached4)
            }
            val callback4 = cached4 as () -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, -524645681, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached5 = composer.rememberedValue()
            if (cached5 === Composer.Empty) {
                cached5 = {}
                composer.updateRememberedValue(cached5)
            }
            val callback5 = cached5 as () -> Unit
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, -524644049, "CC(remember):PurchaseSummaryUI2Screen.kt#9igjgp")
            var cached6 = composer.rememberedValue()
            if (cached6 === Composer.Empty) {
                cached6 = {}
                composer.updateRememberedValue(cached6)
            }
            val callback6 = cached6 as () -> Unit
            sourceInformationMarkerEnd(composer)
            // The model argument is null here, so this preview shows how the screen renders
            // without a summary. The first integer flag differs from the other two calls; the
            // remaining arguments are the same.
            PurchaseSummaryCoreScreen(
                null,
                false,
                false,
                false,
                callback0,
                callback1,
                callback2,
                callback3,
                null,
                callback4,
                callback5,
                callback6,
                "Payment method error",
                null,
                composer,
                920350134,
                3510,
            )
            // Closes the trace event only if tracing was active when this run began.
            if (isTraceInProgress()) traceEventEnd()
        } else {
            // Skipping the group keeps the composer's position consistent even though no slots are
            // visited on this run.
            composer.skipToGroupEnd()
        }
        // Returns Unit to satisfy the Function2 signature shared by all three lambdas.
        Unit
    } as Function2<Composer, Int, Unit>
}
