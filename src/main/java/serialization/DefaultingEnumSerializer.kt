/*
 * Reads and writes an enum as its constant name, so an unknown name from input decodes to a fixed
 * default instead of failing. The class is open, so a subclass can fix the values and default for
 * one enum.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Enum serializer by constant name that decodes a name it does not know as the given default.
 */
open class DefaultingEnumSerializer<T : Enum<T>>(
    private val values: Array<T>,
    private val default: T,
) : KSerializer<T> {

    /**
     * The serial name is the default constant's Java class name, and the kind is STRING, so
     * formats treat the value as a plain string.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(default.javaClass.name, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): T {
        val name = decoder.decodeString()
        // The match is exact and case-sensitive: for constants RED and BLUE with default RED,
        // "BLUE" gives BLUE, while "blue" or "GREEN" give RED.
        return values.firstOrNull { it.name == name } ?: default
    }
}
