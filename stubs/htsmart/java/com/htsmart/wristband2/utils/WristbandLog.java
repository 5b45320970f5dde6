// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.utils;

/**
 * SDK log output. Lines go to the logger the app sets; below level 6 (error) they are passed on
 * only while debug output is enabled.
 */
public class WristbandLog {

    public interface Logger {
        void log(int level, String tag, String content);
    }

    private static Logger sLogger;
    private static boolean sDebugEnable;

    public static void setLogger(Logger logger) {
        sLogger = logger;
    }

    public static void setDebugEnable(boolean enable) {
        sDebugEnable = enable;
    }

    public static void log(int level, String tag, String content) {
        Logger logger = sLogger;
        if (logger != null && (sDebugEnable || level >= 6)) {
            logger.log(level, tag, content);
        }
    }
}
