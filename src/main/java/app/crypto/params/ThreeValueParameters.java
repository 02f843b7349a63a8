/*
 * Carries three BigInteger values plus a SizedByteArray of domain parameters as KeyParameters.
 * Equality and hashing cover only the three values.
 */
package app.crypto.params;

import java.math.BigInteger;

import crypto.KeyParameters;

public class ThreeValueParameters
    implements KeyParameters
{
    private BigInteger                   first; // alphaA
    private BigInteger                   second;  // a
    private BigInteger                   third;   // A
    private SizedByteArray domainParameters;

    /**
     * The argument order differs from the storage order: alphaA becomes first, a becomes second
     * and A becomes third.
     */
    public ThreeValueParameters(
        BigInteger      a,
        BigInteger      A,
        BigInteger      alphaA,
        SizedByteArray domainParameters)
    {
        this.first = alphaA;
        this.second = a;
        this.third = A;
        this.domainParameters = domainParameters;
    }

    public BigInteger getFirst() {
        return first;
    }

    public BigInteger getSecond() {
        return second;
    }

    public BigInteger getThird() {
        return third;
    }

    public SizedByteArray getDomainParameters() {
        return domainParameters;
    }

    /**
     * Compares only the three values and ignores the domain parameters; a null value in the other
     * object makes this throw NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ThreeValueParameters)) return false;
        ThreeValueParameters cipherParameters = (ThreeValueParameters) o;
        return
        cipherParameters.getSecond().equals(second)
        && cipherParameters.getThird().equals(third)
        && cipherParameters.getFirst().equals(first);
    }

    /**
     * XORs the three hashes and leaves out the domain parameters, which matches equals; a null
     * value throws here as well.
     */
    @Override
    public int hashCode() {
        return getSecond().hashCode() ^ getThird().hashCode() ^ getFirst().hashCode();
    }
}
