/*
 * DecoderInputBuffer for metadata decoding that adds a public, mutable presentationTimeUs field.
 */
package media.metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class MetadataInputBuffer extends DecoderInputBuffer {

    public long presentationTimeUs;

    public MetadataInputBuffer() {
        super(1);
    }
}
