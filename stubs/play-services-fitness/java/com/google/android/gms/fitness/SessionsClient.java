// Stand-in for Google Play services Fitness (com.google.android.gms.fitness), not the real library.
// Google Fit's sessions service stand-in: insertSession records the session and its data sets in
// this process's FitnessStore and answers success, or fails with SIGN_IN_REQUIRED when the
// account has not granted the write scopes of the data sets' types.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.tasks.Task;

public final class SessionsClient {
    private final GoogleSignInAccount mAccount;

    SessionsClient(GoogleSignInAccount account) {
        mAccount = account;
    }

    public Task<Void> insertSession(SessionInsertRequest request) {
        DataType[] types = new DataType[request.getDataSets().size()];
        for (int i = 0; i < types.length; i++) {
            DataSet dataSet = request.getDataSets().get(i);
            types[i] = dataSet.getDataType();
        }
        return FitnessStore.insert(mAccount, types, () -> FitnessStore.recordSession(request));
    }
}
