/*
 * Output buffer that exposes a decoded Subtitle shifted by an offset. Queries subtract offsetUs to
 * turn player times into frame-relative times, and event times add it back. init fills the buffer
 * for each decode. clear drops the frame, so a recycled buffer keeps no old frame, and any query
 * between clear and init fails the null check.
 */
package app.media.decoder;

import java.util.List;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

public abstract class WrappedOutputBuffer extends DecoderOutputBuffer implements Subtitle {

    public Subtitle frame;
    public long offsetUs;

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // For example, with an offset of 5000, a query at 7000 asks the frame about 2000.
        return Assertions.checkNotNull(frame)
                .getNextEventTimeIndex(timeUs - offsetUs);
    }

    @Override
    public long getEventTime(int index) {
        return Assertions.checkNotNull(frame)
                .getEventTime(index) + offsetUs;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return Assertions.checkNotNull(frame)
                .getCues(timeUs - offsetUs);
    }

    @Override
    public int getEventTimeCount() {
        return Assertions.checkNotNull(frame).getEventTimeCount();
    }

    @Override
    public void clear() {
        super.clear();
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
