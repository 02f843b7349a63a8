/*
 * Single-method contract that builds a signed string from a params string and a secret.
 */
package signing

interface Signer {

    fun sign(params: String, secret: String): String
}
