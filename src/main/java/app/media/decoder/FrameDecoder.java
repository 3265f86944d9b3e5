/*
 * Adapts a frame-based subtitle parser to SimpleDecoder's buffer pipeline. SimpleDecoder hands
 * each queued FrameInputBuffer to decode. decode passes the raw bytes to the subclass's
 * decodeFrame, then wraps the returned Subtitle, with the input time and offset, in a pooled
 * WrappedOutputBuffer. Output buffers go back to this decoder's pool when released, and parse
 * failures come back as returned exceptions rather than thrown ones.
 */
package app.media.decoder;

import java.nio.ByteBuffer;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.SimpleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

public abstract class FrameDecoder extends
        SimpleDecoder<FrameInputBuffer, WrappedOutputBuffer, FrameDecoderException>
        implements FrameDecoderListener {

    public final String decoderName;

    public FrameDecoder(String decoderName) {
        // SimpleDecoder fills these two-slot pools by calling createInputBuffer and
        // createOutputBuffer once per slot.
        super(new FrameInputBuffer[2], new WrappedOutputBuffer[2]);
        this.decoderName = decoderName;
        setInitialInputBufferSize(1024);
    }

    @Override
    public final FrameInputBuffer createInputBuffer() {
        return new FrameInputBuffer();
    }

    @Override
    public final WrappedOutputBuffer createOutputBuffer() {
        return new WrappedOutputBuffer() {
            @Override
            public void release() {
                // Releasing hands the buffer back to the pool of the decoder that created it.
                FrameDecoder.this.releaseOutputBuffer(this);
            }
        };
    }

    public abstract Subtitle decodeFrame(
            byte[] data,
            int size,
            boolean reset
    ) throws FrameDecoderException;

    @Override
    public void seek(long time) {
        // nothing
    }

    @Override
    public final FrameDecoderException decode(
            FrameInputBuffer inputBuffer,
            WrappedOutputBuffer outputBuffer,
            boolean reset
    ) {
        try {
            // array() needs a heap-backed buffer, and limit marks the end of the valid bytes, so
            // only that prefix is parsed.
            ByteBuffer inputData = Assertions.checkNotNull(inputBuffer.data);
            Subtitle frame = decodeFrame(
                    inputData.array(),
                    inputData.limit(),
                    reset
            );

            outputBuffer.init(
                    inputBuffer.timeUs,
                    frame,
                    inputBuffer.subsampleOffsetUs
            );

            outputBuffer.addFlag(C.BUFFER_FLAG_DECODE_ONLY);

            // A null return means success to SimpleDecoder, and a returned exception marks the
            // decode as failed.
            return null;
        } catch (FrameDecoderException e) {
            return e;
        }
    }

    @Override
    public final FrameDecoderException createUnexpectedDecodeException(Throwable error) {
        return new FrameDecoderException("Unexpected decode error", error);
    }
}
