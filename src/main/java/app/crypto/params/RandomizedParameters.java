/*
 * Pairs a set of key parameters with a SecureRandom so that one KeyParameters object carries both
 * to a consumer. The random source goes through RandomUtils.ensureRandom before it is stored,
 * while the wrapped parameters are stored exactly as passed.
 */
package app.crypto.params;

import java.security.SecureRandom;

import crypto.KeyParameters;
import crypto.RandomUtils;

public class RandomizedParameters
    implements KeyParameters
{
    private KeyParameters              parameters;
    private SecureRandom                random;

    public RandomizedParameters(
        KeyParameters              parameters,
        SecureRandom                random)
    {
        this.random = RandomUtils.ensureRandom(random);
        this.parameters = parameters;
    }

    public KeyParameters getParameters() {
        return parameters;
    }

    public SecureRandom getRandom() {
        return random;
    }

}
