/*
 * Converts LocalDateTime to and from one ISO-8601 local date-time string for
 * kotlinx.serialization, so properties using this serializer round-trip as plain text.
 */
package com.bratevo.bratevo.domain.model

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    /**
     * The ISO local format carries no zone or offset, so the same wall-clock time from different
     * zones encodes identically.
     */
    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    /**
     * Declaring a STRING primitive makes every format store the value as text.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        encoder.encodeString(value.format(formatter))
    }

    /**
     * An input with a trailing offset or a malformed value throws DateTimeParseException.
     */
    override fun deserialize(decoder: Decoder): LocalDateTime {
        return LocalDateTime.parse(decoder.decodeString(), formatter)
    }
}
