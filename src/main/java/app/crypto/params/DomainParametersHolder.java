/*
 * Wraps an RsaKeyParameters as domain parameters behind the KeyParameters interface, with a single
 * getter.
 */
package app.crypto.params;

import crypto.KeyParameters;

public class DomainParametersHolder
    implements KeyParameters
{
    private RsaKeyParameters domainParameters;

    public RsaKeyParameters getDomainParameters() {
        return domainParameters;
    }

}
