/*
 * Holds ready-made composable lambdas that render MessageDetailsCoreScreen with sample data. Both
 * build an existing conversation on the last sample user number, with the same call and SMS rates
 * and no-op callbacks. They differ only in which friend sample they use, so the two screens can be
 * compared directly.
 */
package com.bratevo.bratevo.presentation.landing.messages.details

import androidx.compose.runtime.Composable

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import com.bratevo.bratevo.ui.preview.PreviewSamples

/**
 * Being an object, its lambdas are created once on first access and then shared as single
 * instances.
 */
object ComposableSingletonsMessageDetailsScreen {
    /**
     * Existing conversation with R2R_DOMAIN_FRIEND on the last user number; call rate 0.18
     * against SMS rate 0.2.
     */
    internal val lambda1: @Composable () -> Unit = {
        MessageDetailsCoreScreen(
            onEnd2EndEncryptedClick = {},
            screenType = ConversationScreenType.Existing(
                domainFriend = PreviewSamples.R2R_DOMAIN_FRIEND,
                selectedANumber = PreviewSamples.userNumbersPersistentList.last(),
            ),
            callRate = Dollar(0.18),
            smsRate = Dollar(0.2),
            userNumbers = PreviewSamples.userNumbersPersistentList,
            onBackClick = {},
            onCallClick = {},
            onContactDetailsClick = {},
            onNumberSelectClick = {},
        )
    }
    /**
     * Same setup as lambda1 but with SMS_DOMAIN_FRIEND, showing the screen for an SMS
     * conversation.
     */
    internal val lambda2: @Composable () -> Unit = {
        MessageDetailsCoreScreen(
            onEnd2EndEncryptedClick = {},
            screenType = ConversationScreenType.Existing(
                domainFriend = PreviewSamples.SMS_DOMAIN_FRIEND,
                selectedANumber = PreviewSamples.userNumbersPersistentList.last(),
            ),
            callRate = Dollar(0.18),
            smsRate = Dollar(0.2),
            userNumbers = PreviewSamples.userNumbersPersistentList,
            onBackClick = {},
            onCallClick = {},
            onContactDetailsClick = {},
            onNumberSelectClick = {},
        )
    }
}
