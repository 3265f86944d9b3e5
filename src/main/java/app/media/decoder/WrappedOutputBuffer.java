package app.media.decoder;

import java.util.List;

import decoder.BaseOutputBuffer;
import util.Assertions;

/**
 * Forwards every Subtitle query to the wrapped frame, shifted by offsetUs. With offsetUs 5000, a
 * frame time of 1000 is reported as 6000, and getCues(6000) asks the frame for 1000.
 */
public abstract class WrappedOutputBuffer extends BaseOutputBuffer implements Subtitle {

    public Subtitle frame;
    public long offsetUs;

    @Override
    public int getIndex(long timeUs) {
        // Throws if called after clear() or before init().
        return Assertions.checkNotNull(frame)
                .getIndex(timeUs - offsetUs);
    }

    @Override
    public long getTimeUs(int index) {
        return Assertions.checkNotNull(frame)
                .getTimeUs(index) + offsetUs;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return Assertions.checkNotNull(frame)
                .getCues(timeUs - offsetUs);
    }

    @Override
    public int getFrameCount() {
        return Assertions.checkNotNull(frame).getFrameCount();
    }

    @Override
    public void clear() {
        super.clear();
        // Dropping the frame makes queries fail until the next init().
        frame = null;
    }

    public void init(
            long timeUs,
            Subtitle frame,
            long offsetUs
    ) {
        this.timeUs = timeUs;
        this.frame = frame;
        // Long.MAX_VALUE means no separate offset: the buffer time is used instead
        this.offsetUs = offsetUs == Long.MAX_VALUE ? timeUs : offsetUs;
    }

}
