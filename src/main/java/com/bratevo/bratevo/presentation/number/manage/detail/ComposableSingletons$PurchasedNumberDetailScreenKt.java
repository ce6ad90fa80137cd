/*
 * Renders the purchased-number detail screen in two fixed states, one with the first flag true and
 * no error and one with the flag false and an ErrorModel, for previewing. Each static field wraps
 * a method as a composable lambda, and the getters hand those out. Each method either skips,
 * reusing the previous output, or calls PurchasedNumberDetailCoreScreen with empty or null data
 * and callbacks that do nothing. The callbacks are stored with remember, so every recomposition
 * passes the same instances. The marker and trace calls must stay in start/end pairs, or the
 * composer's group structure breaks.
 */
package com.bratevo.bratevo.presentation.number.manage.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.bratevo.bratevo.domain.model.error.ErrorModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/* Singleton composable lambdas that render PurchasedNumberDetailCoreScreen with no-op callbacks. */
public final class ComposableSingletons$PurchasedNumberDetailScreenKt {
    /**
     * The one shared instance of the holder; every lambda and getter here is static or stateless.
     */
    public static final ComposableSingletons$PurchasedNumberDetailScreenKt INSTANCE = new ComposableSingletons$PurchasedNumberDetailScreenKt();

    /**
     * Built once, when the class initialises, and keyed by -1939185960, the same key that
     * previewWithoutError reports to traceEventStart.
     */
    private static Function2<Composer, Integer, Unit> _lambda$_1939185960 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1939185960,
            false,
            (Function2<Composer, Integer, Unit>) ComposableSingletons$PurchasedNumberDetailScreenKt::previewWithoutError);

    /**
     * Keyed by 1948773894, the key that previewWithError passes to traceEventStart.
     */
    private static Function2<Composer, Integer, Unit> lambda$1948773894 = (Function2) ComposableLambdaKt.composableLambdaInstance(1948773894,
            false,
            (Function2<Composer, Integer, Unit>) ComposableSingletons$PurchasedNumberDetailScreenKt::previewWithError);

    /**
     * Its body is the no-error preview; it returns Unit so that it fits Function2<Composer,
     * Integer, Unit>.
     */
    static final Unit previewWithoutError(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer,
                "C645@28748L2,646@28792L2,647@28840L2,648@28882L2,649@28925L2,650@28952L2,638@28476L488:PurchasedNumberDetailScreen.kt#j7tsec");
        // The body runs unless the low two bits of changed equal 2 and the composer allows
        // skipping; in that case the else branch calls skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing is reported only while a trace is in progress, and traceEventEnd below
                // has the same guard, so the two stay paired.
                ComposerKt.traceEventStart(-1939185960, changed, -1,
                        "com.bratevo.bratevo.presentation.number.manage.detail.ComposableSingletons$PurchasedNumberDetailScreenKt.lambda$-1939185960.<anonymous> (PurchasedNumberDetailScreen.kt:638)");
            }
            // Each of these remember groups is opened here and closed by
            // sourceInformationMarkerEnd; the order of the six groups must match on every
            // composition so each slot returns the same lambda.
            ComposerKt.sourceInformationMarkerStart(composer, 458107930,
                    "CC(remember):PurchasedNumberDetailScreen.kt#9igjgp");
            Object remembered = composer.rememberedValue();
            // On the first composition the slot is empty, so a new no-op is created and stored;
            // later compositions take the stored instance.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            Function0 noOp1 = (Function0) remembered;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, 458109338,
                    "CC(remember):PurchasedNumberDetailScreen.kt#9igjgp");
            Object remembered1 = composer.rememberedValue();
            if (remembered1 == Composer.Companion.getEmpty()) {
                remembered1 = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered1);
            }
            Function0 noOp2 = (Function0) remembered1;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, 458110874,
                    "CC(remember):PurchasedNumberDetailScreen.kt#9igjgp");
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == Composer.Companion.getEmpty()) {
                remembered2 = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered2);
            }
            Function0 noOp3 = (Function0) remembered2;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, 458112218,
                    "CC(remember):PurchasedNumberDetailScreen.kt#9igjgp");
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == Composer.Companion.getEmpty()) {
                remembered3 = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered3);
            }
            Function0 noOp4 = (Function0) remembered3;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, 458113594,
                    "CC(remember):PurchasedNumberDetailScreen.kt#9igjgp");
            Object remembered4 = composer.rememberedValue();
            if (remembered4 == Composer.Companion.getEmpty()) {
                remembered4 = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered4);
            }
            Function0 noOp5 = (Function0) remembered4;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, 458114458,
                    "CC(remember):PurchasedNumberDetailScreen.kt#9igjgp");
            Object remembered5 = composer.rememberedValue();
            if (remembered5 == Composer.Companion.getEmpty()) {
                // The intent callback ignores its argument, but Intrinsics.checkNotNullParameter
                // still makes it fail if called with null.
                remembered5 = (Function1<PurchasedNumberDetailIntent, Unit>) it -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(remembered5);
            }
            Function1 noOpIntent = (Function1) remembered5;
            ComposerKt.sourceInformationMarkerEnd(composer);
            // Five Function0 no-ops go to the five click-style parameters and the Function1 no-op
            // to the intent parameter; the last three arguments are the composer and its change
            // flags.
            PurchasedNumberDetailScreenKt.PurchasedNumberDetailCoreScreen(true, "", null, null, false, null, noOp1,
                    noOp2, noOp3, noOp4, noOp5, noOpIntent, composer, 920350134, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the output from the last composition and leaves out the remember
            // groups and the call.
            composer.skipToGroupEnd();
        }
        // Both paths return Unit.INSTANCE, so callers can't tell a skip from a render.
        return Unit.INSTANCE;
    }

    /**
     * Same steps as previewWithoutError, but it passes an ErrorModel and false as the first
     * argument.
     */
    static final Unit previewWithError(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer,
                "C666@29387L2,667@29431L2,668@29479L2,669@29521L2,670@29564L2,671@29591L2,659@29104L499:PurchasedNumberDetailScreen.kt#j7tsec");
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1948773894, changed, -1,
                        "com.bratevo.bratevo.presentation.number.manage.detail.ComposableSingletons$PurchasedNumberDetailScreenKt.lambda$1948773894.<anonymous> (PurchasedNumberDetailScreen.kt:659)");
            }
            // Created again on every run that isn't skipped, since it isn't wrapped in remember.
            ErrorModel errorModel = new ErrorModel("", null, null, 6, null);
            // These remember groups use different keys from the ones in previewWithoutError, so
            // the two previews keep separate slots.
            ComposerKt.sourceInformationMarkerStart(composer, 165980456,
                    "CC(remember):PurchasedNumberDetailScreen.kt#9igjgp");
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            Function0 noOp1 = (Function0) remembered;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, 165981864,
                    "CC(remember):PurchasedNumberDetailScreen.kt#9igjgp");
            Object remembered1 = composer.rememberedValue();
            if (remembered1 == Composer.Companion.getEmpty()) {
                remembered1 = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered1);
            }
            Function0 noOp2 = (Function0) remembered1;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, 165983400,
                    "CC(remember):PurchasedNumberDetailScreen.kt#9igjgp");
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == Composer.Companion.getEmpty()) {
                remembered2 = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered2);
            }
            Function0 noOp3 = (Function0) remembered2;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, 165984744,
                    "CC(remember):PurchasedNumberDetailScreen.kt#9igjgp");
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == Composer.Companion.getEmpty()) {
                remembered3 = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered3);
            }
            Function0 noOp4 = (Function0) remembered3;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, 165986120,
                    "CC(remember):PurchasedNumberDetailScreen.kt#9igjgp");
            Object remembered4 = composer.rememberedValue();
            if (remembered4 == Composer.Companion.getEmpty()) {
                remembered4 = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered4);
            }
            Function0 noOp5 = (Function0) remembered4;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, 165986984,
                    "CC(remember):PurchasedNumberDetailScreen.kt#9igjgp");
            Object remembered5 = composer.rememberedValue();
            if (remembered5 == Composer.Companion.getEmpty()) {
                remembered5 = (Function1<PurchasedNumberDetailIntent, Unit>) it -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(remembered5);
            }
            Function1 noOpIntent = (Function1) remembered5;
            ComposerKt.sourceInformationMarkerEnd(composer);
            // This differs from the no-error call only in the first argument, the third argument
            // and the first change-flag value.
            PurchasedNumberDetailScreenKt.PurchasedNumberDetailCoreScreen(false, "", errorModel, null, false, null, noOp1,
                    noOp2, noOp3, noOp4, noOp5, noOpIntent, composer, 920349750, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the errorModel isn't built either, because its construction is inside
            // the executing branch.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the no-error preview lambda that was built when the class initialised.
     */
    public final Function2<Composer, Integer, Unit> getLambda$_1939185960$app_prodRelease() {
        return _lambda$_1939185960;
    }

    /**
     * Returns the error preview lambda; both getters return the same static instance on every
     * call.
     */
    public final Function2<Composer, Integer, Unit> getLambda$1948773894$app_prodRelease() {
        return lambda$1948773894;
    }
}
