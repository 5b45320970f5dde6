// Stand-in for Google Play services Fitness (com.google.android.gms.fitness), not the real library.
// One reading: a time interval and the value of each field set on it.
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Readings here hold plain Integer or Float values and getValue returns that Number or null, where
 * the library's DataPoint returns a Value object.
 */
public final class DataPoint {
    private final DataSource mDataSource;
    private final long mStartNanos;
    private final long mEndNanos;
    private final Map<Field, Number> mValues;

    private DataPoint(Builder builder) {
        mDataSource = builder.mDataSource;
        mStartNanos = builder.mStartNanos;
        mEndNanos = builder.mEndNanos;
        mValues = Collections.unmodifiableMap(new LinkedHashMap<>(builder.mValues));
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataSource getDataSource() {
        return mDataSource;
    }

    public DataType getDataType() {
        return mDataSource.getDataType();
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(mStartNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(mEndNanos, TimeUnit.NANOSECONDS);
    }

    /** The value set for the field (an Integer or a Float), or null. */
    public Number getValue(Field field) {
        return mValues.get(field);
    }

    public static final class Builder {
        private final DataSource mDataSource;
        private long mStartNanos;
        private long mEndNanos;
        private final Map<Field, Number> mValues = new LinkedHashMap<>();

        private Builder(DataSource dataSource) {
            mDataSource = dataSource;
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
            mStartNanos = timeUnit.toNanos(startTime);
            mEndNanos = timeUnit.toNanos(endTime);
            return this;
        }

        public Builder setField(Field field, int value) {
            // An int set on a float field is stored as a Float in this stub, whereas the library
            // refuses an int value for a field not in int format.
            mValues.put(field, field.getFormat() == Field.FORMAT_FLOAT ? (Number) (float) value : (Number) value);
            return this;
        }

        public Builder setField(Field field, float value) {
            if (field.getFormat() != Field.FORMAT_FLOAT) {
                throw new IllegalArgumentException("Field " + field + " does not hold float values");
            }
            mValues.put(field, value);
            return this;
        }

        public DataPoint build() {
            if (mEndNanos < mStartNanos) {
                throw new IllegalStateException("End time is before start time");
            }
            return new DataPoint(this);
        }
    }
}
