// Stand-in for the Realtek (realsil) DFU SDK (com.realsil.sdk), not the real one.
package com.realsil.sdk.core;

/** Settings of the Realtek core: debug output and log tag. */
public class RtkConfigure {
    private final boolean mDebugEnabled;
    private final String mLogTag;

    private RtkConfigure(boolean debugEnabled, String logTag) {
        mDebugEnabled = debugEnabled;
        mLogTag = logTag;
    }

    boolean isDebugEnabled() {
        return mDebugEnabled;
    }

    String getLogTag() {
        return mLogTag;
    }

    public static class Builder {
        private boolean mDebugEnabled;
        private String mLogTag = "RTK";

        public Builder debugEnabled(boolean debugEnabled) {
            mDebugEnabled = debugEnabled;
            return this;
        }

        public Builder logTag(String logTag) {
            mLogTag = logTag;
            return this;
        }

        public RtkConfigure build() {
            return new RtkConfigure(mDebugEnabled, mLogTag);
        }
    }
}
