// Stand-in for Google Play services Fitness (com.google.android.gms.fitness), not the real library.
// Where data comes from: the app's package, the data type, a stream name and raw/derived.
package com.google.android.gms.fitness.data;

import android.content.Context;

/**
 * Unlike the library's DataSource, which compares sources by stream identifier, this stub defines
 * no equals or hashCode, so two sources built with the same settings are still distinct objects to
 * comparisons and collections.
 */
public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final String mAppPackageName;
    private final DataType mDataType;
    private final String mStreamName;
    private final int mType;

    private DataSource(Builder builder) {
        mAppPackageName = builder.mAppPackageName;
        mDataType = builder.mDataType;
        mStreamName = builder.mStreamName;
        mType = builder.mType;
    }

    public String getAppPackageName() {
        return mAppPackageName;
    }

    public DataType getDataType() {
        return mDataType;
    }

    public String getStreamName() {
        return mStreamName;
    }

    public int getType() {
        return mType;
    }

    public static final class Builder {
        private String mAppPackageName;
        private DataType mDataType;
        private String mStreamName = "";
        private int mType = -1;

        public Builder setAppPackageName(Context context) {
            mAppPackageName = context.getPackageName();
            return this;
        }

        public Builder setDataType(DataType dataType) {
            mDataType = dataType;
            return this;
        }

        public Builder setStreamName(String streamName) {
            mStreamName = streamName;
            return this;
        }

        public Builder setType(int type) {
            mType = type;
            return this;
        }

        public DataSource build() {
            if (mDataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            if (mType < 0) {
                throw new IllegalStateException("Must set data source type");
            }
            return new DataSource(this);
        }
    }
}
