/*
 * Holds two shared composable lambdas. Each is created once when the class loads and is handed out
 * through a getter, so every caller receives the same instance. The first draws a BratevoToolbar
 * with a white colour from Design.Colors.Naturals. The second has an empty body and renders
 * nothing. Both follow one pattern: record source information, skip when the composer allows it,
 * and wrap the body in optional trace events tagged with the lambda's numeric key.
 */
package com.bratevo.bratevo.presentation.missing_information;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.bratevo.bratevo.ui.component.BratevoToolbarKt;
import com.bratevo.bratevo.ui.theme.Design;
import com.bratevo.bratevo.ui.theme.BratevoColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$MissingInformationUI2ScreenKt {
    public static final ComposableSingletons$MissingInformationUI2ScreenKt INSTANCE = new ComposableSingletons$MissingInformationUI2ScreenKt();

    /**
     * Created with composableLambdaInstance under key 1171074760, the same number later passed to
     * traceEventStart for this lambda.
     */
    private static Function2<Composer, Integer, Unit> lambda$1171074760 = (Function2) ComposableLambdaKt.composableLambdaInstance(1171074760, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer num) {
            // This boxed Function2 entry point unboxes the Integer, delegates to the int overload
            // and returns Unit.
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer $composer, int $changed) {
            ComposerKt.sourceInformation($composer, "C149@5801L94:MissingInformationUI2Screen.kt#5kzvgs");
            // If the low two bits of $changed equal 2 and shouldExecute returns false, the body is
            // skipped and the composer jumps to the group end.
            if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                $composer.skipToGroupEnd();
                return;
            }
            // Tracing is checked separately before and after the body, so the start and end events
            // appear only while a trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1171074760, $changed, -1, "com.bratevo.bratevo.presentation.missing_information.ComposableSingletons$MissingInformationUI2ScreenKt.lambda$1171074760.<anonymous> (MissingInformationUI2Screen.kt:149)");
            }
            BratevoToolbarKt.BratevoToolbar(null, (BratevoColor) Design.Colors.Naturals.White.INSTANCE, null, null, null, $composer, 48, 29);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    });

    private static Function2<Composer, Integer, Unit> lambda$1036492071 = (Function2) ComposableLambdaKt.composableLambdaInstance(1036492071, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer $composer, int $changed) {
            ComposerKt.sourceInformation($composer, "C:MissingInformationUI2Screen.kt#5kzvgs");
            // This uses the same skip rule as the toolbar lambda with the branches inverted. The
            // executing path only opens and closes a trace event and emits no UI.
            if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1036492071, $changed, -1, "com.bratevo.bratevo.presentation.missing_information.ComposableSingletons$MissingInformationUI2ScreenKt.lambda$1036492071.<anonymous> (MissingInformationUI2Screen.kt:200)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return;
            }
            $composer.skipToGroupEnd();
        }
    });

    /**
     * Returns the stored field instead of building a new lambda, so repeated reads yield one
     * identical object.
     */
    public final Function2<Composer, Integer, Unit> getLambda$1036492071$app_prodRelease() {
        return lambda$1036492071;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1171074760$app_prodRelease() {
        return lambda$1171074760;
    }
}
