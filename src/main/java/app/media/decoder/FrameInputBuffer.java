/*
 * Decoder input buffer that also carries the subsample offset each decoded output uses.
 */
package app.media.decoder;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public class FrameInputBuffer extends DecoderInputBuffer {

    public long subsampleOffsetUs;

    public FrameInputBuffer() {
        super(BUFFER_REPLACEMENT_MODE_NORMAL);
    }

}
