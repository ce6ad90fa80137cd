package com.bratevo.bratevo.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar

/**
 * Holds no state; it only groups the toolbar configuration types.
 */
data object BratevoToolbar {
    /**
     * Not sealed, so any type can implement this and a `when` over it needs an else branch; the
     * same holds for the other two configuration interfaces.
     */
    interface LeftSideConfiguration {
        /**
         * Equality compares the lambda by reference, so configurations built with a new lambda
         * instance are not equal even when they do the same thing.
         */
        data class BackButton(
            val onClick: () -> Unit
        ) : LeftSideConfiguration

        data class UserNumbersList(
            val selectedUserNumber: UserNumbersModel,
            val onClick: () -> Unit
        ) : LeftSideConfiguration

        data class Text(
            val text: String,
        ) : LeftSideConfiguration

        data object Logo : LeftSideConfiguration

    }

    interface RightSideConfiguration {
        data class Support(
            val onClick: () -> Unit,
            val isNotificationExist: Boolean,
        ) : RightSideConfiguration

        data class SkipButton(
            val onClick: () -> Unit,
        ) : RightSideConfiguration

        data class CustomIcon(
            val painter: Painter,
            val onClick: () -> Unit,
        ) : RightSideConfiguration

        data class CloseButton(
            val onClick: () -> Unit,
        ) : RightSideConfiguration

        data class Data(
            val isNotificationExist: Boolean,
            val onInfoClick: () -> Unit,
            val onSupportClick: () -> Unit,
        ) : RightSideConfiguration

        data class RatesAndCallInfoButtons(
            val onRatesClick: () -> Unit,
            val onCallInfoClick: () -> Unit,
        ) : RightSideConfiguration

        data class Home(
            val isNotificationExist: Boolean,
            val referAFriendAmount: Dollar,
            val onReferAFriendClick: () -> Unit,
            val onSupportClick: () -> Unit,
        ) : RightSideConfiguration
    }

    interface TitleConfiguration {
        data class Text(val title: String) : TitleConfiguration
        data class Custom(val content: @Composable () -> Unit) : TitleConfiguration
        data object CallConnected: TitleConfiguration
        data object CallNotConnected: TitleConfiguration
    }
}
