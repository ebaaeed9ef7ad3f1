// Stand-in for the IDE's logcat relay, which every activity starts: here the log stays in logcat.
package unnamed;

import android.content.Context;

public final class LogCatBroadcaster {
	private LogCatBroadcaster() {
	}

	public static void start(Context context) {
	}
}
