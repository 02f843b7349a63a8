package datastore

import java.io.InputStream
import java.io.OutputStream

interface Serializer<T> {
    /**
     * The default value of the data.
     */
    val defaultValue: T

    /**
     * Reads from a [InputStream] and returns the parsed data object.
     *
     * @param input to read the data from
     * @return the T structure that was read.
     */
    suspend fun readFrom(input: InputStream): T

    /**
     * Writes the structure to the `output`.
     *
     * @param t the T structure to write
     * @param output to write the data to.
     */
    @Throws(java.io.IOException::class)
    suspend fun writeTo(t: T, output: OutputStream)
}
