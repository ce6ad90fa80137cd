/*
 * Draws a large avatar for a conversation friend based on two things: whether the friend's display
 * name is a known contact, and whether isR2R is true. Known contacts get an avatar built from
 * their name. The non-R2R variant of a known contact is also colored by ColorGenerator from the
 * contact's refKey. Unknown contacts get a fixed unidentified avatar in either the R2R or the
 * plain style. A null friend or a null display name draws nothing.
 */
package com.bratevo.bratevo.presentation.landing.messages.details.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.common.ColorGenerator
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend.DisplayName.ContactExist
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend.DisplayName.NoContact
import com.bratevo.bratevo.ui.component.BratevoAvatar
import com.bratevo.bratevo.ui.component.BratevoAvatar.Size.Large
import com.bratevo.bratevo.ui.component.BratevoAvatar.Type.Identified
import com.bratevo.bratevo.ui.component.BratevoAvatar.Type.BratevoUnidentifiedUser
import com.bratevo.bratevo.ui.component.BratevoAvatar.Type.BratevoUser
import com.bratevo.bratevo.ui.component.BratevoAvatar.Type.Unidentified
import com.bratevo.bratevo.ui.preview.PreviewSamples

@Composable
fun ProfileImageView(friend: DomainFriend?) {
    val displayName = friend?.displayName

    when (displayName) {
        is ContactExist -> {
            // Here isR2R is read through friend?. because the smart cast applies to displayName,
            // not friend. A null friend cannot reach this branch anyway, since displayName would
            // then be null.
            if (friend?.isR2R == true) {
                BratevoAvatar(
                    type = BratevoUser(fullName = displayName.name),
                    size = Large,
                )
            } else {
                BratevoAvatar(
                    type = Identified(
                        fullName = displayName.name,
                        avatarColor = ColorGenerator.getColorFromRefKey(
                            refKey = displayName.refKey
                        ),
                    ),
                    size = Large,
                )
            }
        }

        is NoContact -> {
            if (friend?.isR2R == true) {
                BratevoAvatar(type = BratevoUnidentifiedUser, size = Large)
            } else {
                BratevoAvatar(type = Unidentified, size = Large)
            }
        }

        // With no friend or no display name, nothing is composed, so no avatar or placeholder is
        // shown.
        null -> {}
    }
}

@Preview
@Composable
private fun ProfileImageView_SMS_Preview() {
    ProfileImageView(
        friend = PreviewSamples.SMS_DOMAIN_FRIEND
    )
}

@Preview
@Composable
private fun ProfileImageView_R2R_Preview() {
    ProfileImageView(
        friend = PreviewSamples.R2R_DOMAIN_FRIEND
    )
}
