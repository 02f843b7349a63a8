/*
 * Holds its own copy of a byte array together with a size value, and compares instances by size
 * first and then by array content. The tag length set by the three-argument constructor takes no
 * part in equals or hashCode.
 */
package app.crypto.params;

import util.ByteArrays;

public class SizedByteArray {

    private byte[] bytes;
    private int size;

    public int getSize() {
        return size;
    }

    /**
     * Returns a fresh copy, so edits to the result never reach the stored bytes.
     */
    public byte[] getBytes() {
        return ByteArrays.copy(bytes);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SizedByteArray)) {
            return false;
        } else {
            final SizedByteArray sizedByteArray = (SizedByteArray) o;
            if (sizedByteArray.size != size) {
                return false;
            } else {
                return ByteArrays.areEqual(bytes, sizedByteArray.bytes);
            }
        }
    }

    @Override
    public int hashCode() {
        return size ^ ByteArrays.hash(bytes);
    }

    public SizedByteArray(byte[] bytes, int size) {
        // Without a tag length, -1 is stored.
        this(bytes, size, -1);
    }

    public SizedByteArray(byte[] bytes, int size, int tagLength) {
        this.bytes = ByteArrays.copy(bytes);
        this.size = size;
        this.tagLength = tagLength;
    }

    private int tagLength;
}
