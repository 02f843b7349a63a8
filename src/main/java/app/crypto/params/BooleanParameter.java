package app.crypto.params;

import crypto.KeyParameters;

/**
 * A parameter with one boolean value.
 */
public class BooleanParameter
    implements KeyParameters
{
    /**
     * Not final, so code in this package can reassign it after construction.
     */
    boolean  value;

    public BooleanParameter(boolean value)
    {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
