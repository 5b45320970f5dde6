// Stand-in for Google Play services auth (com.google.android.gms.auth.api.signin), not the real library.
// Sign-in for one set of options: the account picker's Intent, a silent sign-in with the account
// already signed in on this app, and revoking the app's access (the account and its grants are
// forgotten).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    private final Context mContext;
    private final GoogleSignInOptions mOptions;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        mContext = context.getApplicationContext();
        mOptions = options;
    }

    public Intent getSignInIntent() {
        return SignInPickerActivity.intent(mContext, null, mOptions.getScopes());
    }

    /** The account signed in on this app, if it already granted these options' scopes. */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mContext);
        if (account == null || !account.getGrantedScopes().containsAll(mOptions.getScopes())) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "sign-in required")));
        }
        return Tasks.forResult(account);
    }

    public Task<Void> revokeAccess() {
        GoogleSignIn.forget(mContext);
        return Tasks.forResult(null);
    }
}
