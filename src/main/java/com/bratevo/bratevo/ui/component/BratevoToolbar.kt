/*
 * Builds the app's shared top bar. Callers describe the title, the left slot and the right slot
 * with small configuration values, and the BratevoToolbar composable turns each value into content
 * inside a Material 3 CenterAlignedTopAppBar. Each slot is picked on its own by a when over its
 * configuration type, and a null configuration leaves that slot empty. Click handling comes in as
 * lambdas inside the configurations, so the toolbar keeps no state of its own beyond remembered
 * interaction sources. NotifiedButton and RatesButton are pieces drawn on the right side, and the
 * previews render one configuration each.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumberType
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.ui.component.home_card.HomeCardButton
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.theme.BratevoColor
import java.time.LocalDateTime

/**
 * Namespace for the configuration types. It has the same name as the BratevoToolbar composable
 * below, so call sites write BratevoToolbar.LeftSideConfiguration.BackButton and similar. Because
 * these are data classes holding lambdas, two configurations are equal only when their lambda
 * instances are equal.
 */
data object BratevoToolbar {
    /**
     * Left-slot options. The interface is not sealed and the when below has no else, so an
     * implementation not listed here draws only the leading spacer.
     */
    interface LeftSideConfiguration {
        data class BackButton(
            val onClick: () -> Unit
        ) : LeftSideConfiguration

        /**
         * The selected number is passed unchanged to UserNumbersListBadge, which decides how to
         * show it; its onClick is wrapped in a new lambda that forwards to this one.
         */
        data class UserNumbersList(
            val selectedUserNumber: UserNumbersModel,
            val onClick: () -> Unit
        ) : LeftSideConfiguration

        /**
         * Shown with the same bold 16 style as the text title, but placed at the start instead of
         * centred.
         */
        data class Text(
            val text: String,
        ) : LeftSideConfiguration

        /**
         * A singleton, so the toolbar matches it with == instead of an is check; it takes no click
         * handler and draws the logo image only.
         */
        data object Logo : LeftSideConfiguration

    }

    /**
     * Right-slot options for the actions area. Almost every branch ends with a small SM-width
     * spacer so the content does not touch the screen edge; the spacer is drawn inside a Row in
     * some branches and directly in the actions row in others.
     */
    interface RightSideConfiguration {
        /**
         * Only the help icon, with an optional notification dot, and no ripple on tap.
         */
        data class Support(
            val onClick: () -> Unit,
            val isNotificationExist: Boolean,
        ) : RightSideConfiguration

        data class SkipButton(
            val onClick: () -> Unit,
        ) : RightSideConfiguration

        /**
         * The caller supplies the painter, but the toolbar tints it with the primary icon colour,
         * so any colours inside the painter are replaced.
         */
        data class CustomIcon(
            val painter: Painter,
            val onClick: () -> Unit,
        ) : RightSideConfiguration

        data class CloseButton(
            val onClick: () -> Unit,
        ) : RightSideConfiguration

        /**
         * Draws an info icon followed by the support help icon; the two clicks go to separate
         * lambdas.
         */
        data class Data(
            val isNotificationExist: Boolean,
            val onInfoClick: () -> Unit,
            val onSupportClick: () -> Unit,
        ) : RightSideConfiguration

        /**
         * Draws the pill-shaped rates label and then an info icon.
         */
        data class RatesAndCallInfoButtons(
            val onRatesClick: () -> Unit,
            val onCallInfoClick: () -> Unit,
        ) : RightSideConfiguration

        /**
         * Draws a refer-a-friend button whose label embeds referAFriendAmount, followed by the
         * support help icon with its notification dot.
         */
        data class Home(
            val isNotificationExist: Boolean,
            val referAFriendAmount: Dollar,
            val onReferAFriendClick: () -> Unit,
            val onSupportClick: () -> Unit,
        ) : RightSideConfiguration
    }

    /**
     * Options for the centred title slot. Like the other configurations, the interface is not
     * sealed, so the when over it needs an else branch.
     */
    interface TitleConfiguration {
        data class Text(val title: String) : TitleConfiguration
        /**
         * The composable lambda is invoked directly inside the title slot, so the caller controls
         * everything drawn there.
         */
        data class Custom(val content: @Composable () -> Unit) : TitleConfiguration
        /**
         * No branch matches this object. It falls through to else together with null, so the title
         * slot stays empty.
         */
        data object CallConnected: TitleConfiguration
        data object CallNotConnected: TitleConfiguration
    }
}

/**
 * Every parameter has a default. Calling BratevoToolbar() gives a white bar with the default
 * top-app-bar window insets and three empty slots. The background is a BratevoColor and is turned
 * into a Compose colour through its color property.
 */
@Composable
fun BratevoToolbar(
    titleConfiguration: BratevoToolbar.TitleConfiguration? = null,
    backgroundColor: BratevoColor = Design.Colors.Naturals.White,
    leftSideConfiguration: BratevoToolbar.LeftSideConfiguration? = null,
    rightSideConfiguration: BratevoToolbar.RightSideConfiguration? = null,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
) {
    // Only the container colour is overridden. Other colours come from TopAppBarDefaults, and this
    // component sets its own colours on every text and icon it draws.
    CenterAlignedTopAppBar(
        title = {
            when (titleConfiguration) {
                // A large error badge with an alert icon and the "no service" string. It is the
                // only title state driven by call connectivity that draws anything.
                BratevoToolbar.TitleConfiguration.CallNotConnected -> {
                    BratevoBadge(
                        title = stringResource(id = R.string.general_no_service),
                        type = BratevoBadge.Type.Error,
                        size = BratevoBadge.Size.Large,
                        imageConfiguration = BratevoBadge.ImageConfiguration(R.drawable.alert_circle),
                    )
                }

                is BratevoToolbar.TitleConfiguration.Text -> {
                    Text(
                        text = titleConfiguration.title,
                        style = Design.StyleBuilder().size16().heightRegular().weightBold()
                            .setColor(Design.Colors.Text.Primary).build()
                    )
                }

                is BratevoToolbar.TitleConfiguration.Custom -> {
                    titleConfiguration.content.invoke()
                }

                else -> Unit
            }
        },
        navigationIcon = {
            Row(Modifier) {
                // This leading spacer is drawn before the when, so it appears even when
                // leftSideConfiguration is null.
                Spacer(
                    modifier = Modifier
                        .width(Design.Spacing.SM.dp)
                )
                when (leftSideConfiguration) {
                    BratevoToolbar.LeftSideConfiguration.Logo -> {
                        Image(
                            painter = painterResource(id = R.drawable.logo_bratevo_as_text),
                            contentDescription = null,
                        )
                    }

                    is BratevoToolbar.LeftSideConfiguration.Text -> {
                        Text(
                            text = leftSideConfiguration.text,
                            style = Design.StyleBuilder().size16().heightRegular().weightBold()
                                .setColor(Design.Colors.Text.Primary).build()
                        )
                    }

                    is BratevoToolbar.LeftSideConfiguration.BackButton -> {
                        // The back arrow uses plain clickable, so it gets the default ripple,
                        // unlike the right-side buttons that pass indication = null. Size is
                        // applied before clickable, so the touch area is the Medium icon size.
                        Icon(
                            painter = painterResource(R.drawable.arrow_left), null,
                            Modifier
                                .size(Design.IconSize.Medium.dp)
                                .clickable {
                                    leftSideConfiguration.onClick()
                                },
                            tint = Design.Colors.Icon.Primary.color,
                        )
                    }

                    is BratevoToolbar.LeftSideConfiguration.UserNumbersList -> {
                        // The badge gets its own lambda that calls the configuration's onClick at
                        // tap time.
                        UserNumbersListBadge(
                            selectedUserNumber = leftSideConfiguration.selectedUserNumber,
                            onClick = { leftSideConfiguration.onClick() },
                        )
                    }

                    // A null left configuration leaves just the spacer in the navigation slot.
                    null -> Unit
                }
            }

        },
        actions = {
            when (rightSideConfiguration) {
                is BratevoToolbar.RightSideConfiguration.Data -> {
                    // Here clickable comes before size. Both modifiers cover the same bounds, so
                    // the touch area still equals the Medium icon size.
                    Icon(
                        painter = painterResource(R.drawable.info_circle_custom), null,
                        Modifier
                            .clickable { rightSideConfiguration.onInfoClick() }
                            .size(Design.IconSize.Medium.dp),
                        tint = Design.Colors.Icon.Primary.color,
                    )
                    // A square spacer of size M. Inside the actions row only its width matters, so
                    // it works as a horizontal gap between the info icon and the help icon.
                    Spacer(
                        modifier = Modifier
                            .size(Design.Spacing.M.dp)
                    )
                    // Passing an interaction source with indication = null makes the tap show no
                    // ripple. The source is remembered at this call position, so it survives
                    // recomposition while the Data branch stays selected and is new if the branch
                    // changes.
                    val interactionSource = remember { MutableInteractionSource() }
                    Box(
                        modifier = Modifier
                            .clickable(interactionSource = interactionSource, indication = null) {
                                rightSideConfiguration.onSupportClick()
                            },
                    ) {
                        // isNotificationExist goes straight into showBadge, so true adds the
                        // red-style dot to the help icon.
                        NotifiedButton(rightSideConfiguration.isNotificationExist)
                    }
                    Spacer(
                        modifier = Modifier
                            .width(Design.Spacing.SM.dp)
                    )
                }

                is BratevoToolbar.RightSideConfiguration.RatesAndCallInfoButtons -> {
                    // The trailing lambda forwards to onRatesClick when the pill is tapped.
                    RatesButton { rightSideConfiguration.onRatesClick() }
                    Spacer(
                        modifier = Modifier
                            .width(Design.Spacing.M.dp)
                    )
                    Icon(
                        painter = painterResource(R.drawable.info_circle_custom), null,
                        Modifier
                            .clickable { rightSideConfiguration.onCallInfoClick() }
                            .size(Design.IconSize.Medium.dp),
                        tint = Design.Colors.Icon.Primary.color,
                    )
                    Spacer(
                        modifier = Modifier
                            .width(Design.Spacing.SM.dp)
                    )
                }

                is BratevoToolbar.RightSideConfiguration.Home -> {
                    // The amount is formatted by Dollar.toStringWithSign(true) and inserted as the
                    // argument of the earn-x-dollar string resource. The resource decides where
                    // the amount sits in the label.
                    val amountText = stringResource(
                        R.string.ui3_home_earn_x_dollar_button,
                        rightSideConfiguration.referAFriendAmount.toStringWithSign(true)
                    )
                    // HomeCardButton is reused here as a compact toolbar button; the click is
                    // forwarded through a new lambda.
                    HomeCardButton(
                        text = amountText,
                        onClick = { rightSideConfiguration.onReferAFriendClick() },
                    )
                    Spacer(
                        modifier = Modifier
                            .size(Design.Spacing.M.dp)
                    )
                    // Same no-ripple pattern as the Data branch, with its own remembered source
                    // because it is a different call position.
                    val interactionSource = remember { MutableInteractionSource() }
                    Box(
                        modifier = Modifier
                            .clickable(interactionSource = interactionSource, indication = null) {
                                rightSideConfiguration.onSupportClick()
                            },
                    ) {
                        NotifiedButton(rightSideConfiguration.isNotificationExist)
                    }
                    Spacer(
                        modifier = Modifier
                            .width(Design.Spacing.SM.dp)
                    )
                }

                is BratevoToolbar.RightSideConfiguration.SkipButton -> {
                    // The skip label is clickable with the default ripple and uses the tertiary
                    // text colour, so it looks quieter than the titles.
                    Text(
                        text = stringResource(R.string.ui3_launcher_slides_skip),
                        modifier = Modifier.clickable {
                            rightSideConfiguration.onClick()
                        },
                        style = Design.StyleBuilder().size16()
                            .weightBold().heightRegular().setColor(Design.Colors.Text.Tertiary)
                            .build(),
                    )

                    Spacer(
                        modifier = Modifier
                            .width(Design.Spacing.SM.dp)
                    )
                }

                is BratevoToolbar.RightSideConfiguration.CloseButton -> {
                    // The close icon and its trailing spacer are grouped in a Row, so they stay
                    // together as one item in the actions area.
                    Row {
                        val interactionSource =
                            remember { MutableInteractionSource() }
                        // Only the Box is clickable, so the trailing spacer is not part of the
                        // touch target.
                        Box(modifier = Modifier.clickable(interactionSource = interactionSource,
                            indication = null,
                            onClick = { rightSideConfiguration.onClick() }
                        )) {
                            // Uses the Material Close vector instead of a drawable resource,
                            // wrapped with rememberVectorPainter so the painter is reused across
                            // recompositions.
                            Icon(
                                painter = rememberVectorPainter(image = Icons.Default.Close),
                                contentDescription = null,
                                modifier = Modifier.size(Design.IconSize.Medium.dp),
                                tint = Design.Colors.Icon.Primary.color,
                            )
                        }
                        Spacer(
                            modifier = Modifier
                                .width(Design.Spacing.SM.dp)
                        )
                    }
                }

                is BratevoToolbar.RightSideConfiguration.CustomIcon -> {
                    Row {
                        val interactionSource =
                            remember { MutableInteractionSource() }
                        Box(modifier = Modifier.clickable(interactionSource = interactionSource,
                            indication = null,
                            onClick = { rightSideConfiguration.onClick() }
                        )) {
                            // Tinted with the primary icon colour like the other toolbar icons,
                            // whatever colours the supplied painter has.
                            Icon(
                                painter = rightSideConfiguration.painter,
                                contentDescription = null,
                                modifier = Modifier.size(Design.IconSize.Medium.dp),
                                tint = Design.Colors.Icon.Primary.color,
                            )
                        }
                        Spacer(
                            modifier = Modifier
                                .width(Design.Spacing.SM.dp)
                        )
                    }

                }

                is BratevoToolbar.RightSideConfiguration.Support -> {
                    // Same structure as the close and custom-icon branches, but the Box holds
                    // NotifiedButton instead of an Icon.
                    Row {
                        val interactionSource =
                            remember { MutableInteractionSource() }
                        Box(modifier = Modifier.clickable(interactionSource = interactionSource,
                            indication = null,
                            onClick = { rightSideConfiguration.onClick() }
                        )) {

                            NotifiedButton(rightSideConfiguration.isNotificationExist)
                        }
                        Spacer(
                            modifier = Modifier
                                .width(Design.Spacing.SM.dp)
                        )
                    }
                }

                // A null right configuration leaves the actions area empty, with no trailing
                // spacer either.
                null -> Unit
            }
        },
        windowInsets = windowInsets,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor.color)
    )
}

/**
 * A Box stacks the help icon and, when asked, a dot over the icon's corner. Tap handling is left
 * to the caller's wrapping Box, so this composable is not clickable itself.
 */
@Composable
private fun NotifiedButton(showBadge: Boolean) = Box {
    Icon(
        painter = painterResource(R.drawable.help_circle_black), null,
        Modifier
            .size(Design.IconSize.Medium.dp),
        tint = Design.Colors.Icon.Secondary.color,
    )
    // The 9 dp circle is aligned to TopEnd of the Box. The Box takes the icon's size, so the dot
    // overlaps the icon's top-right corner and adds no width.
    if (showBadge) {
        Box(
            modifier = Modifier
                .size(9.dp)
                .background(
                    color = Design.Colors.Icon.Semantics.Sensitive.color, shape = CircleShape
                )
                .align(Alignment.TopEnd),
        )
    }
}

/**
 * A pill-shaped "rates" label. The modifier order matters. Clip comes before background, so the
 * fill gets the full-radius rounded shape. Padding comes last, so it sits inside the coloured area
 * and widens the pill around the text instead of adding a transparent margin. Clickable comes
 * first and covers the whole padded pill.
 */
@Composable
fun RatesButton(onClick: () -> Unit) {
    Text(
        text = stringResource(R.string.calls_tab_rates),
        modifier = Modifier
            .clickable { onClick() }
            .clip(RoundedCornerShape(Design.Radius.Full.dp))
            .background(Design.Colors.Fill.Accents.Purple.Light.color)
            .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.XS.dp),
        style = Design.StyleBuilder()
            .size14().weightBold().setColor(Design.Colors.Button.Secondary.Idle.Text)
            .build(),
    )
}

/**
 * Each preview renders the toolbar with one configuration set and the rest left at defaults. This
 * way every branch can be checked on its own in the IDE with system UI shown.
 */
@Preview(showSystemUi = true)
@Composable
private fun Title_Preview() {
    BratevoToolbar(
        titleConfiguration = BratevoToolbar.TitleConfiguration.Text("Title"),
    )
}

@Preview(showSystemUi = true)
@Composable
private fun Left_Logo_Preview() {
    BratevoToolbar(
        leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.Logo
    )
}

@Preview(showSystemUi = true)
@Composable
private fun Left_Text_Preview() {
    // Shows a left-side text string in place of a title; the centre slot stays empty.
    BratevoToolbar(
        leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.Text(
            "Hello, John"
        )
    )
}

@Preview(showSystemUi = true)
@Composable
private fun Left_Button_Preview() {
    BratevoToolbar(
        leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
            onClick = {}
        )
    )
}

@Preview(showSystemUi = true)
@Composable
private fun UserNumbers_List_Preview() {
    // Builds a real PurchasedPhoneNumber by parsing with libphonenumber. parse throws
    // NumberParseException if the text cannot be parsed, which would break the preview. The Active
    // status uses LocalDateTime.now(), so the dates change on every render.
    BratevoToolbar(
        leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.UserNumbersList(
            selectedUserNumber = UserNumbersModel.BratevoNumber(
                purchasedNumber = PurchasedPhoneNumber(
                    id = "",
                    phoneNumber = PhoneNumber(
                        countryCode = "DE",
                        number = PhoneNumberUtil.getInstance().parse(
                            "+49 123 456 7890",
                            "DE"
                        ),
                        type = PhoneNumberType.Bratevo,
                    ),
                    status = PurchasedPhoneNumber.Status.Active(
                        subscriptionPeriod = SubscriptionPeriod.MONTHLY,
                        fee = Dollar(10),
                        startDate = LocalDateTime.now(),
                        nextBillingDate = LocalDateTime.now().plusMonths(1L)
                    ),
                )
            ),
            {}
        )
    )
}

@Preview(showSystemUi = true)
@Composable
private fun UserNumbers_List_PaymentWaiting_Preview() {
    // Same setup as the previous preview, but with a PaymentWaiting status, so the badge can be
    // compared across number states.
    BratevoToolbar(
        leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.UserNumbersList(
            selectedUserNumber = UserNumbersModel.BratevoNumber(
                purchasedNumber = PurchasedPhoneNumber(
                    id = "",
                    phoneNumber = PhoneNumber(
                        countryCode = "TR",
                        number = PhoneNumberUtil.getInstance().parse(
                            "+90 500 000 00 00",
                            "TR"
                        ),
                        type = PhoneNumberType.Bratevo,
                    ),
                    status = PurchasedPhoneNumber.Status.PaymentWaiting(
                        subscriptionPeriod = SubscriptionPeriod.MONTHLY,
                        fee = Dollar(10),
                        startDate = LocalDateTime.now(),
                        nextBillingDate = LocalDateTime.now().plusMonths(1L)
                    ),
                )
            ),
            {}
        )
    )
}

@Preview(showSystemUi = true)
@Composable
private fun Right_Support_Preview() {
    // Arguments are positional: an empty onClick and isNotificationExist = true, so the dot is
    // visible.
    BratevoToolbar(
        rightSideConfiguration = BratevoToolbar.RightSideConfiguration.Support(
            {}, true
        )
    )
}

@Preview(showSystemUi = true)
@Composable
private fun Right_CustomIcon_Preview() {
    // The painter is resolved with painterResource inside the preview, because a Painter has to be
    // created in composition before it is put in the configuration.
    BratevoToolbar(
        rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CustomIcon(
            painterResource(R.drawable.info_circle), {}
        )
    )
}

@Preview(showSystemUi = true)
@Composable
private fun Right_Home_Preview() {
    // Dollar(2.5) checks how a fractional refer-a-friend amount looks inside the earn label.
    BratevoToolbar(
        rightSideConfiguration = BratevoToolbar.RightSideConfiguration.Home(
            isNotificationExist = true,
            referAFriendAmount = Dollar(2.5),
            onSupportClick = {},
            onReferAFriendClick = {}
        )
    )
}

@Preview(showSystemUi = true)
@Composable
private fun Right_Data_Preview() {
    // Shows the Data layout with the notification dot turned on.
    BratevoToolbar(
        rightSideConfiguration = BratevoToolbar.RightSideConfiguration.Data(
            isNotificationExist = true,
            onSupportClick = {},
            onInfoClick = {},
        )
    )
}

@Preview(showSystemUi = true)
@Composable
private fun Right_Rates_Preview() {
    BratevoToolbar(
        rightSideConfiguration = BratevoToolbar.RightSideConfiguration.RatesAndCallInfoButtons(
            onRatesClick = {},
            onCallInfoClick = {},
        )
    )
}

@Preview(showSystemUi = true)
@Composable
private fun Right_Skip_Preview() {
    // The empty trailing lambda is the SkipButton onClick.
    BratevoToolbar(
        rightSideConfiguration = BratevoToolbar.RightSideConfiguration.SkipButton {

        }
    )
}

@Preview(showSystemUi = true)
@Composable
private fun Title_NoCallService_Preview() {
    // Renders the no-service error badge in the title slot.
    BratevoToolbar(
        titleConfiguration = BratevoToolbar.TitleConfiguration.CallNotConnected
    )
}

@Preview(showSystemUi = true)
@Composable
private fun Title_CallServiceConnected_Preview() {
    // CallConnected has no matching branch, so this preview shows an empty title slot.
    BratevoToolbar(
        titleConfiguration = BratevoToolbar.TitleConfiguration.CallConnected
    )
}
