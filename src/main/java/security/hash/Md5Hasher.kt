package security.hash

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class Md5Hasher {

    /**
     * This never throws for a missing algorithm; the error text is returned in place of a hash.
     */
    fun hash(source: String): String = try {
        val digest = MessageDigest.getInstance("MD5")
        digest.update(source.toByteArray(Charsets.UTF_8))
        // Not padded to 32 digits: the analytics aliases already sent have this form.
        BigInteger(1, digest.digest()).toString(16)
    } catch (e: NoSuchAlgorithmException) {
        "Error creating MD5. $e"
    }

}
