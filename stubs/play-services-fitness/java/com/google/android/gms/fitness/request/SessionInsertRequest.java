// Stand-in for Google Play services Fitness (com.google.android.gms.fitness), not the real library.
// A session with the data sets recorded during it, for SessionsClient.insertSession.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionInsertRequest {
    private final Session mSession;
    private final List<DataSet> mDataSets;

    private SessionInsertRequest(Session session, List<DataSet> dataSets) {
        mSession = session;
        mDataSets = Collections.unmodifiableList(new ArrayList<>(dataSets));
    }

    public Session getSession() {
        return mSession;
    }

    public List<DataSet> getDataSets() {
        return mDataSets;
    }

    public static final class Builder {
        private Session mSession;
        private final List<DataSet> mDataSets = new ArrayList<>();

        public Builder setSession(Session session) {
            mSession = session;
            return this;
        }

        public Builder addDataSet(DataSet dataSet) {
            mDataSets.add(dataSet);
            return this;
        }

        public SessionInsertRequest build() {
            // Only a missing session is rejected here; the library's build also rejects a session
            // with no end time and data points outside the session's time span.
            if (mSession == null) {
                throw new IllegalStateException("Must specify a valid session");
            }
            return new SessionInsertRequest(mSession, mDataSets);
        }
    }
}
