package app.crypto.params;

import util.ByteArrays;

/**
 * Class for storing byte arrays as hashKeys with integer keys
 */

public class ByteArrayKey {
    private byte[] bytes;
    private int count;

    /**
     * Constructor sets bytes and count.
     * @param bytes is copied and stored as first key
     * @param count is used as second key
     */
    public ByteArrayKey(byte[] bytes, int count) {
        this.bytes = ByteArrays.copy(bytes);
        this.count = count;
    }

    /**
     * Compare this hashKey with another Object.
     * Two hashKeys are equal, if their byte arrays are equal and the counts are equal.
     * @param obj is the object to compare with
     * @return true, if the object is a ByteArrayKey with equal keys.
     */
    public boolean equals(Object obj) {
        // Also returns false for null, since instanceof is false for null.
        if (!(obj instanceof ByteArrayKey)) {
            return false;
        } else {
            final ByteArrayKey key = (ByteArrayKey) obj;
            // The counts are compared first because that is cheaper than comparing the arrays.
            if (key.count != count)
            {
                return false;
            } else {
                return ByteArrays.areEqual(bytes,key.bytes);
            }
        }
    }

    public int hashCode() {
        // XOR of count and array hash, so keys that are equal under equals hash alike. For
        // example, count 3 with array hash 5 gives 6.
        return count ^ ByteArrays.hash(bytes);
    }
}
