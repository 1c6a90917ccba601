/*
 * Logging contract with one log method and priority constants. The interface constants mirror the
 * nested Priority holder, whose values match android.util.Log's levels, from VERBOSE 2 to ERROR 6.
 */
package app.log;

/**
 * Simple abstraction for logging.
 */
public interface LogSink {
	void log( int priority, String tag, String message, Throwable object );

	int VERBOSE = Priority.VERBOSE;

	int DEBUG = Priority.DEBUG;

	int INFO = Priority.INFO;

	int WARN = Priority.WARN;

	int ERROR = Priority.ERROR;

	/**
	 * A shared instance of the holder, which cannot be constructed anywhere else because its
	 * constructor is private.
	 */
	Priority priorities = Priority.instance;

	final class Priority {
		private Priority() {

		}

		public static final Priority instance = new Priority();

		public static final int VERBOSE = 2;

		public static final int DEBUG = 3;

		public static final int INFO = 4;

		public static final int WARN = 5;

		public static final int ERROR = 6;
	}
}
