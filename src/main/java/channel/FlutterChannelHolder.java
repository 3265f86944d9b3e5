package channel;

import io.flutter.plugin.common.MethodChannel;

/**
 * Holds the MethodChannel that MainActivity makes, so that the push code can tell Flutter.
 */
public class FlutterChannelHolder {
    public static final FlutterChannelHolder instance = new FlutterChannelHolder();

    private MethodChannel channel;

    public MethodChannel getChannel() {
        return channel;
    }

    public void setChannel(MethodChannel channel) {
        this.channel = channel;
    }
}
