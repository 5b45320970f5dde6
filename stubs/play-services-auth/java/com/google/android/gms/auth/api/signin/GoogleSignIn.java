// Stand-in for Google Play services auth (com.google.android.gms.auth.api.signin), not the real library.
// Google sign-in: the account signed in on this app and the scopes it granted are kept in the app's
// preferences once the user confirms them in the stand-in's account picker (SignInPickerActivity);
// revoking access forgets them. Nobody is signed in until then.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class GoogleSignIn {
    private static final String PREFS = "google_sign_in_stand_in";
    static final String EXTRA_EMAIL = "email";
    static final String EXTRA_DISPLAY_NAME = "display_name";
    static final String EXTRA_SCOPES = "scopes";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The account signed in on this app, or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String email = prefs.getString(EXTRA_EMAIL, null);
        if (email == null) {
            return null;
        }
        return new GoogleSignInAccount(email, prefs.getString(EXTRA_DISPLAY_NAME, null),
                toScopes(prefs.getStringSet(EXTRA_SCOPES, new HashSet<>())));
    }

    /** The account an API's calls act for: the one signed in on this app (null if none). */
    public static GoogleSignInAccount getAccountForExtension(Context context, GoogleSignInOptionsExtension extension) {
        return getLastSignedInAccount(context);
    }

    public static boolean hasPermissions(GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        return account != null && account.getGrantedScopes().containsAll(extension.getImpliedScopes());
    }

    /** Opens the account picker for the extension's scopes; its result comes to onActivityResult. */
    public static void requestPermissions(Activity activity, int requestCode, GoogleSignInAccount account,
                                          GoogleSignInOptionsExtension extension) {
        activity.startActivityForResult(SignInPickerActivity.intent(activity, account,
                new LinkedHashSet<>(extension.getImpliedScopes())), requestCode);
    }

    /** The account the picker returned; fails with CANCELED when the user backed out. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_EMAIL) == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "sign-in cancelled")));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_EMAIL),
                data.getStringExtra(EXTRA_DISPLAY_NAME), toScopes(data.getStringArrayListExtra(EXTRA_SCOPES))));
    }

    /** Keeps the account the user confirmed in the picker (called by the picker). */
    static void remember(Context context, GoogleSignInAccount account) {
        Set<String> scopes = new HashSet<>();
        for (Scope scope : account.getGrantedScopes()) {
            scopes.add(scope.getScopeUri());
        }
        prefs(context).edit()
                .putString(EXTRA_EMAIL, account.getEmail())
                .putString(EXTRA_DISPLAY_NAME, account.getDisplayName())
                .putStringSet(EXTRA_SCOPES, scopes)
                .apply();
    }

    static void forget(Context context) {
        prefs(context).edit().clear().apply();
    }

    private static Set<Scope> toScopes(Iterable<String> uris) {
        Set<Scope> scopes = new LinkedHashSet<>();
        for (String uri : uris) {
            scopes.add(new Scope(uri));
        }
        return scopes;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
