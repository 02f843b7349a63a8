/*
 * Template decoder: decode validates the input buffer's data, then either returns null or passes
 * the buffer and its data to the subclass's decodeBuffer.
 */
package media.metadata;

import com.google.android.exoplayer2.metadata.Metadata;

import util.MediaChecks;

import java.nio.ByteBuffer;

public abstract class MetadataDecoderBase implements MetadataDecoder {

    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer) {
        ByteBuffer data = MediaChecks.checkNotNull(inputBuffer.d);
        // Subclasses can then read data.array() with index 0 as the first byte: position 0,
        // array-backed and zero array offset are all required.
        MediaChecks.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0);
        // When inputBuffer.l() is true, decodeBuffer is skipped and the result is null.
        return inputBuffer.l() ? null : decodeBuffer(inputBuffer, data);
    }

    protected abstract Metadata decodeBuffer(MetadataInputBuffer input, ByteBuffer buffer);
}
