/*
 * Maps a reference key to one of three avatar colors, so the same key always gets the same color.
 */
package com.bratevo.bratevo.common

import com.google.common.hash.Hashing
import com.bratevo.bratevo.ui.component.BratevoAvatar
import java.nio.charset.StandardCharsets

object ColorGenerator {
    fun getColorFromRefKey(refKey: String): BratevoAvatar.AvatarColor {
        // An empty key skips hashing and is Blue.
        if (refKey.isEmpty()) return BratevoAvatar.AvatarColor.Blue
        // Clearing the sign bit keeps the remainder non-negative
        return when ((Hashing.murmur3_32_fixed().hashString(refKey, StandardCharsets.UTF_8)
            .asInt() and Int.MAX_VALUE) % 3) {
            // Remainders 0, 1 and 2 pick Blue, Pink and Green.
            0 -> BratevoAvatar.AvatarColor.Blue
            1 -> BratevoAvatar.AvatarColor.Pink
            else -> BratevoAvatar.AvatarColor.Green
        }
    }
}
