// Stand-in for Google Play services auth (com.google.android.gms.auth.api.signin), not the real library.
// A signed-in Google account as the sign-in stand-in's account picker returned it: the address and
// name the user gave there, and the scopes the user granted this app.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class GoogleSignInAccount {
    private final String mEmail;
    private final String mDisplayName;
    private final Set<Scope> mGrantedScopes;

    GoogleSignInAccount(String email, String displayName, Set<Scope> grantedScopes) {
        mEmail = email;
        mDisplayName = displayName;
        mGrantedScopes = Collections.unmodifiableSet(new LinkedHashSet<>(grantedScopes));
    }

    public String getEmail() {
        return mEmail;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public Set<Scope> getGrantedScopes() {
        return mGrantedScopes;
    }
}
