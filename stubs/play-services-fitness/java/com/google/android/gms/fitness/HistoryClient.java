// Stand-in for Google Play services Fitness (com.google.android.gms.fitness), not the real library.
// Google Fit's history service stand-in: insertData records the data set in this process's
// FitnessStore and answers success, or fails with SIGN_IN_REQUIRED when the account has not
// granted the write scope of the data set's type.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.fitness.data.DataSet;

public final class HistoryClient {
    private final GoogleSignInAccount mAccount;

    HistoryClient(GoogleSignInAccount account) {
        mAccount = account;
    }

    public Task<Void> insertData(DataSet dataSet) {
        return FitnessStore.insert(mAccount, dataSet.getDataType(), () -> FitnessStore.recordDataSet(dataSet));
    }
}
