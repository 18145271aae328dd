/*
 * Holds an optional LogSessionId wrapper and a shared UNSET instance chosen by API level: below 31
 * its sessionId is null, and from 31 on it wraps LogSessionId.LOG_SESSION_ID_NONE.
 */
package app.picker.core;

import android.media.metrics.LogSessionId;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class AudioSessionWrapper {

	public static final AudioSessionWrapper UNSET;

	public static final class SessionId {

		public static final SessionId UNSET = new SessionId(LogSessionId.LOG_SESSION_ID_NONE);
		public final LogSessionId logSessionId;

		public SessionId(LogSessionId logSessionId) {
			this.logSessionId = logSessionId;
		}
	}

	public final SessionId sessionId;

	// Only allowed below API level 31.
	public AudioSessionWrapper() {
		this(null);
		// The check runs after the field is set, so on API 31 and above this constructor throws
		// IllegalStateException.
		Assertions.checkState(Util.SDK_INT < 31);
	}

	public AudioSessionWrapper(SessionId sessionId) {
		this.sessionId = sessionId;
	}

	static {
		// Only the no-argument branch is taken below 31, so its assertion holds when UNSET is
		// built.
		UNSET =
				Util.SDK_INT < 31
						? new AudioSessionWrapper()
						: new AudioSessionWrapper(SessionId.UNSET);
	}
}
