// Stand-in for Google Play services Fitness (com.google.android.gms.fitness), not the real library.
// Entry point to the Fit services; the clients act for the given signed-in account.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Fitness {
    private Fitness() {
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient(account);
    }

    public static SessionsClient getSessionsClient(Context context, GoogleSignInAccount account) {
        return new SessionsClient(account);
    }
}
