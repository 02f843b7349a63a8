/*
 * Extends RsaKeyParameters with the extra values used for Chinese Remainder Theorem private-key
 * operations. The constructor hands the modulus and private exponent to the superclass, then
 * stores the public exponent and the five remaining values unchanged. Each value is readable
 * through its own getter.
 */
package app.crypto.params;

import java.math.BigInteger;

public class RsaPrivateCrtKey
    extends RsaKeyParameters
{
    private BigInteger  publicExponent;
    private BigInteger  p;
    private BigInteger  q;
    private BigInteger  dp;
    private BigInteger  dq;
    private BigInteger  qInv;

    public RsaPrivateCrtKey(
        BigInteger modulus,
        BigInteger publicExponent,
        BigInteger privateExponent,
        BigInteger p,
        BigInteger q,
        BigInteger dp,
        BigInteger dq,
        BigInteger qInv)
    {
        // The superclass gets true as its private flag, plus the modulus and private exponent; the
        // public exponent is kept only in this class.
        super(true, modulus, privateExponent);

        this.publicExponent = publicExponent;
        this.p = p;
        this.q = q;
        this.dp = dp;
        this.dq = dq;
        this.qInv = qInv;
    }

    public BigInteger getDp()
    {
        return dp;
    }

    public BigInteger getDq()
    {
        return dq;
    }

    public BigInteger getP()
    {
        return p;
    }

    public BigInteger getPublicExponent()
    {
        return publicExponent;
    }

    public BigInteger getQ()
    {
        return q;
    }

    public BigInteger getQInv()
    {
        return qInv;
    }
}
