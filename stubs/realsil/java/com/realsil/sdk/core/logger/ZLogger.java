// Stand-in for the Realtek (realsil) DFU SDK (com.realsil.sdk), not the real one.
package com.realsil.sdk.core.logger;

/**
 * Log output of the Realtek SDK. Levels count from 0 (verbose) to 4 (error); below 4 lines are
 * passed to the app's logger only while debug output is enabled.
 */
public class ZLogger {

    public interface Logger {
        void log(int level, String tag, String content);
    }

    private static Logger sLogger;
    private static boolean sDebugEnabled;

    public static void setLogger(Logger logger) {
        sLogger = logger;
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        sDebugEnabled = debugEnabled;
    }

    public static void log(int level, String tag, String content) {
        Logger logger = sLogger;
        if (logger != null && (sDebugEnabled || level >= 4)) {
            logger.log(level, tag, content);
        }
    }
}
