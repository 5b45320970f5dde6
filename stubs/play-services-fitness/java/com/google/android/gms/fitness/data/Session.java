// Stand-in for Google Play services Fitness (com.google.android.gms.fitness), not the real library.
// A named stretch of time with one activity (e.g. a night's sleep).
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class Session {
    private final String mName;
    private final String mIdentifier;
    private final String mDescription;
    private final long mStartMillis;
    private final long mEndMillis;
    private final String mActivity;

    private Session(Builder builder) {
        mName = builder.mName;
        mIdentifier = builder.mIdentifier;
        mDescription = builder.mDescription;
        mStartMillis = builder.mStartMillis;
        mEndMillis = builder.mEndMillis;
        mActivity = builder.mActivity;
    }

    public String getName() {
        return mName;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public String getDescription() {
        return mDescription;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(mStartMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(mEndMillis, TimeUnit.MILLISECONDS);
    }

    public String getActivity() {
        return mActivity;
    }

    public static final class Builder {
        private String mName;
        private String mIdentifier;
        private String mDescription;
        private long mStartMillis;
        private long mEndMillis;
        private String mActivity;

        public Builder setName(String name) {
            // Any name is stored here, whereas the library's setName rejects a name longer than
            // 100 characters with IllegalArgumentException.
            mName = name;
            return this;
        }

        public Builder setIdentifier(String identifier) {
            mIdentifier = identifier;
            return this;
        }

        public Builder setDescription(String description) {
            mDescription = description;
            return this;
        }

        public Builder setStartTime(long time, TimeUnit unit) {
            mStartMillis = unit.toMillis(time);
            return this;
        }

        public Builder setEndTime(long time, TimeUnit unit) {
            mEndMillis = unit.toMillis(time);
            return this;
        }

        public Builder setActivity(String activity) {
            mActivity = activity;
            return this;
        }

        public Session build() {
            if (mStartMillis <= 0) {
                throw new IllegalStateException("Start time should be specified");
            }
            if (mEndMillis != 0 && mEndMillis < mStartMillis) {
                throw new IllegalStateException("End time should be later than start time");
            }
            return new Session(this);
        }
    }
}
