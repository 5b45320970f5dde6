// Stand-in for Google Play services Fitness (com.google.android.gms.fitness), not the real library.
// What the app has sent to the Fit stand-in in this process: the inserted data sets and
// sessions, readable (e.g. by tests) through getDataSets() and getSessions().
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FitnessStore {
    private static final List<DataSet> sDataSets = new ArrayList<>();
    private static final List<SessionInsertRequest> sSessions = new ArrayList<>();

    private FitnessStore() {
    }

    public static synchronized List<DataSet> getDataSets() {
        return Collections.unmodifiableList(new ArrayList<>(sDataSets));
    }

    public static synchronized List<SessionInsertRequest> getSessions() {
        return Collections.unmodifiableList(new ArrayList<>(sSessions));
    }

    static synchronized void recordDataSet(DataSet dataSet) {
        sDataSets.add(dataSet);
    }

    static synchronized void recordSession(SessionInsertRequest request) {
        sSessions.add(request);
    }

    /** Runs {@code record} and answers success if the account may write every type. */
    static Task<Void> insert(GoogleSignInAccount account, DataType type, Runnable record) {
        return insert(account, new DataType[]{type}, record);
    }

    static Task<Void> insert(GoogleSignInAccount account, DataType[] types, Runnable record) {
        for (DataType type : types) {
            if (account == null || !account.getGrantedScopes().contains(new Scope(type.getWriteScope()))) {
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED,
                        "No write permission for " + type.getName())));
            }
        }
        record.run();
        return Tasks.forResult(null);
    }
}
