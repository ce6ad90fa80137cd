/*
 * Encodes a Dollar as a single float primitive and rebuilds it from one, so the serialized form
 * holds a bare number such as 12.5 rather than an object; values pass through Float both ways.
 */
package com.bratevo.bratevo.domain.model.dollar

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DollarSerializer : KSerializer<Dollar> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Dollar", PrimitiveKind.FLOAT)

    override fun serialize(encoder: Encoder, value: Dollar) = encoder.encodeFloat(value.toFloat())

    override fun deserialize(decoder: Decoder): Dollar = Dollar(decoder.decodeFloat())

}
