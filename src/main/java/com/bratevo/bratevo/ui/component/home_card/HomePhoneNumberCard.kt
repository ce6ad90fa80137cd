/*
 * Draws a home-screen card that lists the user's phone numbers and ends with a footer row holding
 * a label and a "see all rates" link. HomePhoneNumberCard walks the list in order and hands each
 * entry to PhoneNumberRow, putting a divider between rows. PhoneNumberRow branches on the entry's
 * subtype: for a BratevoNumber, the purchased number's status picks the number's text colour, goes
 * to the share button and goes to NumberStatusIndicator. For a Verified entry, the colour is
 * always primary, the share button gets a null status and no indicator is drawn.
 */
package com.bratevo.bratevo.ui.component.home_card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.copyToClipboardOnLongClick
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.formatPhoneNumber
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.ui.component.FlagIcon
import com.bratevo.bratevo.ui.component.share.NumberShareButton
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The caller owns the list and its order. An empty list still draws the footer row, so the card
 * never collapses to nothing.
 */
@Composable
fun HomePhoneNumberCard(
  modifier: Modifier = Modifier,
  userNumbers: ImmutableList<UserNumbersModel.HasNumber>,
  onSeeAllRatesClick: () -> Unit,
) {
  Column(
    modifier = modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(Design.Radius.Large.dp))
      .background(Design.Colors.Surface.Regular.color)
      .padding(Design.Spacing.M.dp),
    horizontalAlignment = Alignment.Start,
    verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
  ) {
    userNumbers.forEachIndexed { index, number ->
      PhoneNumberRow(number)
      // Dividers go only between rows. With three numbers, lastIndex is 2, so dividers follow
      // index 0 and 1. An empty list has a lastIndex of -1 and gets no divider.
      if (index < userNumbers.lastIndex) {
        HorizontalDivider(
          thickness = Design.Stroke.Default.dp,
          color = Design.Colors.Stroke.Gray.Light.color,
        )
      }
    }

    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = stringResource(R.string.home_phone_card_manage_numbers),
        style = Design.StyleBuilder()
          .size12()
          .weightMedium()
          .setColor(Design.Colors.Text.Secondary)
          .build(),
      )

      // The clip comes before clickable so the press ripple stays inside the rounded shape, and
      // only this inner row, not the whole footer, calls onSeeAllRatesClick.
      Row(
        modifier = Modifier
          .clip(RoundedCornerShape(Design.Radius.Regular.dp))
          .clickable { onSeeAllRatesClick() },
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(
          text = stringResource(R.string.home_card_see_all_rates),
          style = Design.StyleBuilder()
            .size12()
            .weightMedium()
            .setColor(Design.Colors.Text.Link.Link_2)
            .build(),
        )

        Spacer(modifier = Modifier.size(Design.Spacing.X2S.dp))

        // The chevron is decorative, since the link text beside it already says what the tap does.
        Icon(
          painter = painterResource(R.drawable.chevron_right),
          contentDescription = null,
          modifier = Modifier.size(Design.IconSize.XSmall.dp),
          tint = Design.Colors.Icon.Accents.Accent.color,
        )
      }
    }
  }
}

/**
 * Draws one number: flag, formatted number, share button and, for purchased numbers only, a status
 * indicator pushed to the right edge by SpaceBetween.
 */
@Composable
private fun PhoneNumberRow(number: UserNumbersModel.HasNumber) {
  // The number is formatted once so the displayed text and the string given to
  // copyToClipboardOnLongClick are identical.
  val formattedNumber = number.phoneNumber.number.formatPhoneNumber()

  Row(
    modifier = Modifier
      .fillMaxWidth()
      .copyToClipboardOnLongClick(formattedNumber),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Row(
      modifier = Modifier,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The vertical padding is the sum of two spacing steps, XS plus X2S, around the Medium-size
      // flag.
      FlagIcon(
        modifier = Modifier.padding(vertical = Design.Spacing.XS.dp + Design.Spacing.X2S.dp),
        size = Design.IconSize.Medium,
        countryCode = number.phoneNumber.countryCode,
      )

      Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

      // The when has no else branch, so a new HasNumber subtype fails to compile here and in the
      // two other whens below until it is handled. Only a suspended purchased number is dimmed to
      // the passive colour.
      val numberTextColor = when (number) {
        is UserNumbersModel.BratevoNumber -> {
          if (number.purchasedNumber.status is PurchasedPhoneNumber.Status.Suspended) Design.Colors.Text.Passive
          else Design.Colors.Text.Primary
        }
        is UserNumbersModel.Verified -> Design.Colors.Text.Primary
      }

      Text(
        text = formattedNumber,
        style = Design.StyleBuilder().size14().weightBold().setColor(numberTextColor).build(),
      )

      Spacer(modifier = Modifier.size(Design.Spacing.X2S.dp))

      // Verified numbers have no purchase status, so the share button receives null for them.
      NumberShareButton(
        phoneNumber = number.phoneNumber,
        status = when (number) {
          is UserNumbersModel.BratevoNumber -> number.purchasedNumber.status
          is UserNumbersModel.Verified -> null
        },
        iconSize = Design.IconSize.Regular,
      )
    }

    // Only purchased numbers can show a status indicator, and Verified entries draw nothing on the
    // right.
    when (number) {
      is UserNumbersModel.BratevoNumber -> {
        NumberStatusIndicator(number.purchasedNumber.status)
      }
      is UserNumbersModel.Verified -> Unit
    }
  }
}

/**
 * Shows a coloured dot and a label for a purchased number's status, or nothing at all.
 */
@Composable
private fun NumberStatusIndicator(status: PurchasedPhoneNumber.Status) {
  // The colour and label are resolved for all six statuses, including the four that the when below
  // never displays. With this exhaustive mapping, adding a status forces a choice of colour and
  // text.
  val (dotColor, statusText) = when (status) {
    is PurchasedPhoneNumber.Status.Active -> Design.Colors.Fill.Semantics.Success.High to stringResource(R.string.bratevo_number_status_active)
    is PurchasedPhoneNumber.Status.PaymentWaiting -> Design.Colors.Fill.Semantics.Warning.High to stringResource(R.string.bratevo_number_status_payment_waiting)
    is PurchasedPhoneNumber.Status.Suspended -> Design.Colors.Fill.Semantics.Error.High to stringResource(R.string.bratevo_number_status_suspended)
    is PurchasedPhoneNumber.Status.Cancelled -> Design.Colors.Fill.Gray.Medium to stringResource(R.string.bratevo_number_status_canceled)
    is PurchasedPhoneNumber.Status.CancelledAndHold -> Design.Colors.Fill.Gray.Medium to stringResource(R.string.bratevo_number_status_canceled_and_hold)
    is PurchasedPhoneNumber.Status.Expired -> Design.Colors.Fill.Gray.Medium to stringResource(R.string.bratevo_number_status_expired)
  }

  // Only statuses that need the user's attention get a visible indicator.
  when (status) {
    is PurchasedPhoneNumber.Status.Suspended,
    is PurchasedPhoneNumber.Status.PaymentWaiting,
    -> {
      // Only Suspended (error colour) and PaymentWaiting (warning colour) reach this row.
      Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // A fixed 6 dp dot is clipped to a circle before the fill, so the background is drawn
        // round, not square.
        Box(
          modifier = Modifier
            .size(6.dp)
            .clip(CircleShape)
            .background(dotColor.color),
        )

        Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))

        Text(
          text = statusText,
          style = Design.StyleBuilder()
            .size12()
            .weightBold()
            .setColor(Design.Colors.Text.Secondary)
            .build(),
        )
      }
    }
    is PurchasedPhoneNumber.Status.Active,
    is PurchasedPhoneNumber.Status.Cancelled,
    is PurchasedPhoneNumber.Status.CancelledAndHold,
    is PurchasedPhoneNumber.Status.Expired,
    -> Unit
  }
}

/**
 * The preview supplies US formatting through LocalLocale and an empty list, so it renders only the
 * footer row.
 */
@Composable
@Preview
private fun HomePhoneNumberCard_Preview() {
  CompositionLocalProvider(LocalLocale provides Locale.US) {
    HomePhoneNumberCard(
      userNumbers = persistentListOf(),
      onSeeAllRatesClick = {},
    )
  }
}
