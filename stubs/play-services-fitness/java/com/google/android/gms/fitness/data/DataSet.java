// Stand-in for Google Play services Fitness (com.google.android.gms.fitness), not the real library.
// The data points of one data source, as handed to HistoryClient.insertData or a session.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {
    private final DataSource mDataSource;
    private final List<DataPoint> mDataPoints;

    private DataSet(DataSource dataSource, List<DataPoint> dataPoints) {
        mDataSource = dataSource;
        mDataPoints = Collections.unmodifiableList(new ArrayList<>(dataPoints));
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

    public List<DataPoint> getDataPoints() {
        return mDataPoints;
    }

    public static final class Builder {
        private final DataSource mDataSource;
        private final List<DataPoint> mDataPoints = new ArrayList<>();

        private Builder(DataSource dataSource) {
            mDataSource = dataSource;
        }

        public Builder addAll(Iterable<DataPoint> dataPoints) {
            for (DataPoint dataPoint : dataPoints) {
                // A point is accepted only if it carries this very DataSource instance, since this
                // stub compares by reference; the library instead accepts a point whose source has
                // the same stream identifier.
                if (dataPoint.getDataSource() != mDataSource) {
                    throw new IllegalArgumentException("Data point does not belong to this data source");
                }
                mDataPoints.add(dataPoint);
            }
            return this;
        }

        public DataSet build() {
            return new DataSet(mDataSource, mDataPoints);
        }
    }
}
