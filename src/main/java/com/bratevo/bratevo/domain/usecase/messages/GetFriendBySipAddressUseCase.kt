package com.bratevo.bratevo.domain.usecase.messages

import com.bratevo.bratevo.common.toE164
import com.bratevo.bratevo.domain.messages.SipAddressInfo
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import com.google.i18n.phonenumbers.PhoneNumberUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Builds the conversation partner of a chat room: its SIP address flags, and its name from the
 * phone book when the number belongs to a contact, else the number itself.
 */
class GetFriendBySipAddressUseCase @Inject constructor(
    private val getContactDetailsByNumberUseCase: GetContactDetailsByNumberUseCase,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(sipAddress: SipAddressInfo, number: String): Flow<DomainFriend> = flow {
        val contact = if (number.isEmpty()) null else getContactDetailsByNumberUseCase(number).first()
        val displayName = if (contact != null) {
            DomainFriend.DisplayName.ContactExist(refKey = contact.id, name = contact.name)
        } else {
            DomainFriend.DisplayName.NoContact(name = number.ifEmpty { sipAddress.username })
        }
        emit(
            DomainFriend(
                displayName = displayName,
                sipUserName = sipAddress.username,
                isR2R = sipAddress.isR2R,
                isVerified = sipAddress.isVerified,
                // The number may come display-formatted ("+33 6 98 76 54 32"); it is kept as E.164.
                phoneNumberE164 = runCatching { PhoneNumberUtil.getInstance().parse(number, null).toE164() }.getOrDefault(number)
            )
        )
    }.flowOn(dispatcher)
}
