/*
 * Signs a parameter string with HMAC-MD5 keyed by a UTF-8 secret and returns lowercase hex.
 */
package app.shop

import org.apache.commons.codec.binary.Hex
import signing.Signer
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class HmacSigner : Signer {
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    private fun computeHmacMd5(message: String, keyString: String): String {
        // Whatever the variable names say, both the Mac and the key spec use the HmacMD5
        // algorithm.
        val sha256_HMAC = Mac.getInstance("HmacMD5")
        val secret_key = SecretKeySpec(keyString.toByteArray(Charsets.UTF_8), "HmacMD5")
        sha256_HMAC.init(secret_key)
        // The 16-byte MD5 digest becomes 32 lowercase hex characters.
        return String(Hex.encodeHex(sha256_HMAC.doFinal(message.toByteArray(Charsets.UTF_8))))
    }

    override fun sign(params: String, secret: String): String {
        return try {
            // Any exception from key setup or hashing is caught, so callers get an empty string
            // rather than a throw.
            computeHmacMd5(params, secret)
        } catch (ex: Exception) {
            ""
        }
    }
}
