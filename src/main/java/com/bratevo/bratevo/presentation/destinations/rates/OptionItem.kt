/*
 * Builds one chip for the number at idx in a lazy list. Selection comes from comparing numbers,
 * and the first and last entries get wider outer padding. The label is the internationally
 * formatted number, or an anonymous string for null. A click scrolls the chip into full view if
 * needed, then reports the option.
 */
package com.bratevo.bratevo.presentation.destinations.rates

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.ui.component.BratevoChip
import com.bratevo.bratevo.ui.theme.Design
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LazyItemScope.OptionItem(
    items: List<PhoneNumber?>,
    idx: Int,
    selectedPhoneNumber: PhoneNumber?,
    phoneNumbers: List<PhoneNumber?>,
    listState: LazyListState,
    scope: CoroutineScope,
    onPhoneNumberChanged: (PhoneNumber?) -> Unit,
) {
    val option = items[idx]
    // Only the number fields are compared, so a null option matches a null selection: null == null
    // gives true.
    val isSelected = option?.number == selectedPhoneNumber?.number
    // The end padding is wide when idx is the last index of phoneNumbers, while the option itself
    // is read from items.
    val modifier = Modifier.padding(
        start = if (idx == 0) Design.Spacing.M.dp else Design.Spacing.XS.dp,
        top = Design.Spacing.XS.dp,
        end = if (idx == phoneNumbers.lastIndex) Design.Spacing.M.dp else Design.Spacing.XS.dp,
        bottom = Design.Spacing.XS.dp,
    )
    val icon1 = BratevoChip.IconConfiguration.Custom { NonOriginChipIcon(option, isSelected) }
    val icon2 = BratevoChip.IconConfiguration.Custom { NonOriginChipTypeCheck(option) }
    // For example, a UK number formats with its leading +44 country code.
    val format = if (option != null) {
        PhoneNumberUtil.getInstance().format(
            option.number,
            PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
        )
    } else {
        stringResource(R.string.non_origin_rates_screen_anonymous)
    }
    val state = if (isSelected) BratevoChip.State.Selected else BratevoChip.State.Default
    BratevoChip(
        modifier = modifier,
        state = state,
        leadingIconConfiguration = icon1,
        trailingIconConfiguration = icon2,
        onClick = {
            if (!listState.isItemFullyVisible(idx)) {
                // animateScrollToItem suspends, so it runs in the given scope, and
                // onPhoneNumberChanged fires without waiting for the scroll.
                scope.launch {
                    listState.animateScrollToItem(idx)
                }
            }
            onPhoneNumberChanged(option)
        },
        text = format,
    )
}
