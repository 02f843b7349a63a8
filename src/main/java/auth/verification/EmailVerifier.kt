package auth.verification

/**
 * The outcome comes back as a Result, and success carries no value.
 */
public interface EmailVerifier {

    /**
     * @param variantId id of the variant
     * @param email The email address to be verified
     */
    public suspend fun verify(variantId: String, email: String): Result<Unit>
}
