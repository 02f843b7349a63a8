/*
 * Computes an HMAC-MD5 of the UTF-8 parameter string, keyed by the secret's bytes, and returns it
 * as lowercase hex; encodeParams turns any exception into an empty string.
 */
package de.draveria.android.data.retrofit

import de.draveria.domain.authentication.ParamsEncoder

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import org.apache.commons.codec.binary.Hex

class HmacParamsEncoder : ParamsEncoder {

    @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class)
    private fun computeHmacHex(params: String, secret: String): String {
        val mac = Mac.getInstance("HmacMD5")
        val secretKey = SecretKeySpec(secret.toByteArray(), "HmacMD5")
        mac.init(secretKey)

        // MD5 gives 16 bytes, so a successful result is always 32 hex characters.
        return String(Hex.encodeHex(mac.doFinal(params.toByteArray())))
    }

    override fun encodeParams(params: String, secret: String): String {
        return try {
            computeHmacHex(params, secret)
        } catch (exception: Exception) {
            ""
        }
    }
}
