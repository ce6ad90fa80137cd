@file:Suppress("ktlint:standard:function-naming", "ktlint:standard:max-line-length", "ktlint:standard:annotation", "ktlint:standard:wildcard-import", "ktlint:standard:discouraged-comment-location", "ktlint:standard:trailing-comma-on-call-site", "ktlint:standard:argument-list-wrapping", "ktlint:standard:chain-method-continuation", "ktlint:standard:line-indent")

package com.bratevo.bratevo.presentation.calling

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.common.CallCases
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design
import org.linphone.core.Call

/**
 * Being an object, each property below is one shared lambda instance that every caller reuses, so
 * passing it as a slot hands Compose the same reference on each recomposition.
 */
object ComposableSingletons_CallingV3ScreenKt {
    /**
     * Keypad icon at the Large design size; its content description is a fixed English literal,
     * not a string resource, so it is not localized.
     */
    internal val lambda_605471399: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.keypad_v3),
            contentDescription = "Keypad",
            modifier = Modifier.size(Design.IconSize.Large.dp),
        )
    }
    /**
     * End-call icon at X2Large, the biggest size used in this object, so the hang-up control
     * stands out from the Medium and Large icons.
     */
    internal val lambda_197441812: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.call_end_v3),
            contentDescription = "Call end",
            modifier = Modifier.size(Design.IconSize.X2Large.dp),
        )
    }
    /**
     * Close icon at Medium size labelled "Cancel", sized the same as the call-back icon that
     * follows.
     */
    internal val lambda_1738569613: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.x_close),
            contentDescription = "Cancel",
            modifier = Modifier.size(Design.IconSize.Medium.dp),
        )
    }
    /**
     * Phone icon at Medium size labelled "Call back".
     */
    internal val lambda_1915164452: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.phone_icon_v3),
            contentDescription = "Call back",
            modifier = Modifier.size(Design.IconSize.Medium.dp),
        )
    }
    /**
     * Same drawable, description and X2Large size as lambda_197441812, so the two render
     * identically and either can fill an end-call slot.
     */
    internal val lambda_291403717: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.call_end_v3),
            contentDescription = "Call end",
            modifier = Modifier.size(Design.IconSize.X2Large.dp),
        )
    }
    /**
     * Outgoing ringing state: status text comes from a string resource, Call.State is
     * OutgoingRinging with CallCases.DEFAULT, and the 13th, 14th, 15th and 21st arguments are all
     * true; every callback is an empty lambda, so taps in this rendering do nothing.
     */
    internal val lambda_1624168738: @Composable () -> Unit = @Composable {
        // --- State: Outgoing Call Ringing ---
        CallingV3CoreScreen(
            stringResource(id = R.string.calling_call_calling_text),
            UserNumbersModel.Verified(PreviewSamples.VERIFIED_NUMBER),
            true,
            false,
            "905000000000",
            Call.State.OutgoingRinging,
            1,
            CallCases.DEFAULT.case,
            InternetConnectionType.WIFI,
            ContactInfo(-1, "Alex Sample", "MOBILE"),
            false,
            "",
            true,
            true,
            true,
            null,
            "TR Turkcell",
            Dollar(0.18),
            {},
            {},
            true,
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
    /**
     * Matches lambda_1624168738 argument for argument except that the third argument is false,
     * isolating what that single flag changes on the ringing screen.
     */
    internal val lambda_386244725: @Composable () -> Unit = @Composable {
        // --- State: Outgoing Call Ringing ---
        CallingV3CoreScreen(
            stringResource(id = R.string.calling_call_calling_text),
            UserNumbersModel.Verified(PreviewSamples.VERIFIED_NUMBER),
            false,
            false,
            "905000000000",
            Call.State.OutgoingRinging,
            1,
            CallCases.DEFAULT.case,
            InternetConnectionType.WIFI,
            ContactInfo(-1, "Alex Sample", "MOBILE"),
            false,
            "",
            true,
            true,
            true,
            null,
            "TR Turkcell",
            Dollar(0.18),
            {},
            {},
            true,
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
    /**
     * Connected state: the first argument is a literal elapsed time instead of a resource string,
     * Call.State is StreamsRunning, and, compared with the ringing renderings, the 13th, 15th and
     * 21st arguments switch to false while the 14th stays true.
     */
    internal val lambda_1281347879: @Composable () -> Unit = @Composable {
        // --- State: Call Connected (Streams Running) ---
        CallingV3CoreScreen(
            "00:02", // Example call duration
            UserNumbersModel.Verified(PreviewSamples.VERIFIED_NUMBER),
            true,
            false,
            "905000000000",
            Call.State.StreamsRunning,
            1,
            CallCases.DEFAULT.case,
            InternetConnectionType.WIFI,
            ContactInfo(-1, "Alex Sample", "MOBILE"),
            false,
            "",
            false,
            true,
            false,
            null,
            "TR Turkcell",
            Dollar(0.18),
            {},
            {},
            false,
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
    /**
     * Same connected state as lambda_1281347879 except the 11th argument is true, so the pair
     * shows that flag off and on during a running call.
     */
    internal val lambda_1926659808: @Composable () -> Unit = @Composable {
        // --- State: Call Connected (Streams Running) ---
        CallingV3CoreScreen(
            "00:02", // Example call duration
            UserNumbersModel.Verified(PreviewSamples.VERIFIED_NUMBER),
            true,
            false,
            "905000000000",
            Call.State.StreamsRunning,
            1,
            CallCases.DEFAULT.case,
            InternetConnectionType.WIFI,
            ContactInfo(-1, "Alex Sample", "MOBILE"),
            true,
            "",
            false,
            true,
            false,
            null,
            "TR Turkcell",
            Dollar(0.18),
            {},
            {},
            false,
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
    /**
     * Connected state with the 11th argument true, an empty first argument and a non-empty 12th
     * string, showing the screen when that string is filled in and no time text is given.
     */
    internal val lambda_476691263: @Composable () -> Unit = @Composable {
        // --- State: Call Connected (Streams Running) ---
        CallingV3CoreScreen(
            "",
            UserNumbersModel.Verified(PreviewSamples.VERIFIED_NUMBER),
            true,
            false,
            "905000000000",
            Call.State.StreamsRunning,
            1,
            CallCases.DEFAULT.case,
            InternetConnectionType.WIFI,
            ContactInfo(-1, "Alex Sample", "MOBILE"),
            true,
            "#5678765432",
            false,
            true,
            false,
            null,
            "TR Turkcell",
            Dollar(0.18),
            {},
            {},
            false,
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
    /**
     * Failed state: Call.State is Released with CallCases.FAILED_401, and the 13th to 15th and
     * 21st arguments are all false, as in the other Released renderings below; only the status
     * text and case value separate these from each other.
     */
    internal val lambda_632859964: @Composable () -> Unit = @Composable {
        // --- State: Call Failed (Failed 401) ---
        CallingV3CoreScreen(
            stringResource(id = R.string.calling_call_failed_status_text),
            UserNumbersModel.Verified(PreviewSamples.VERIFIED_NUMBER),
            true,
            false,
            "905000000000",
            Call.State.Released,
            1,
            CallCases.FAILED_401.case,
            InternetConnectionType.WIFI,
            ContactInfo(-1, "Alex Sample", "MOBILE"),
            false,
            "",
            false,
            false,
            false,
            null,
            "TR Turkcell",
            Dollar(0.18),
            {},
            {},
            false,
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
    /**
     * Released call with CallCases.NO_ANSWER and the no-answer status string; every other argument
     * matches lambda_632859964.
     */
    internal val lambda_258081376: @Composable () -> Unit = @Composable {
        // --- State: Call Ended - No Answer ---
        CallingV3CoreScreen(
            stringResource(id = R.string.calling_call_no_answer_status_text),
            UserNumbersModel.Verified(PreviewSamples.VERIFIED_NUMBER),
            true,
            false,
            "905000000000",
            Call.State.Released,
            1,
            CallCases.NO_ANSWER.case,
            InternetConnectionType.WIFI,
            ContactInfo(-1, "Alex Sample", "MOBILE"),
            false,
            "",
            false,
            false,
            false,
            null,
            "TR Turkcell",
            Dollar(0.18),
            {},
            {},
            false,
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
    /**
     * Released call with CallCases.BUSY and the busy status string; every other argument matches
     * lambda_632859964.
     */
    internal val lambda_2042672325: @Composable () -> Unit = @Composable {
        // --- State: Call Ended - Busy ---
        CallingV3CoreScreen(
            stringResource(id = R.string.calling_call_busy_status_text),
            UserNumbersModel.Verified(PreviewSamples.VERIFIED_NUMBER),
            true,
            false,
            "905000000000",
            Call.State.Released,
            1,
            CallCases.BUSY.case,
            InternetConnectionType.WIFI,
            ContactInfo(-1, "Alex Sample", "MOBILE"),
            false,
            "",
            false,
            false,
            false,
            null,
            "TR Turkcell",
            Dollar(0.18),
            {},
            {},
            false,
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
    /**
     * Ended state: unlike the three Released renderings, this one uses Call.State.End with
     * CallCases.DEFAULT, so it shows a normal finish rather than a specific failure case, with the
     * call-ended status string.
     */
    internal val lambda_1159047034: @Composable () -> Unit = @Composable {
        // --- State: Call Ended ---
        CallingV3CoreScreen(
            stringResource(id = R.string.calling_call_call_ended_text),
            UserNumbersModel.Verified(PreviewSamples.VERIFIED_NUMBER),
            true,
            false,
            "905000000000",
            Call.State.End,
            1,
            CallCases.DEFAULT.case,
            InternetConnectionType.WIFI,
            ContactInfo(-1, "Alex Sample", "MOBILE"),
            false,
            "",
            false,
            false,
            false,
            null,
            "TR Turkcell",
            Dollar(0.18),
            {},
            {},
            false,
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}
