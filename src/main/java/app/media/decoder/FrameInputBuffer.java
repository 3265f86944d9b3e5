package app.media.decoder;

import decoder.BaseInputBuffer;

public class FrameInputBuffer extends BaseInputBuffer {

    /**
     * Offset added to the frame's times. Long.MAX_VALUE means the buffer's own timeUs is used
     * instead.
     */
    public long subsampleOffsetUs;

    public FrameInputBuffer() {
        super(1);
    }

}
