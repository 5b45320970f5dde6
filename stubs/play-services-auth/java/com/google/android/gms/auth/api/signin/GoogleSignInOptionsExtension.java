// Stand-in for Google Play services auth (com.google.android.gms.auth.api.signin), not the real library.
// An API's addition to Google sign-in (e.g. Fit's FitnessOptions): the scopes it needs granted.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.List;

public interface GoogleSignInOptionsExtension {
    List<Scope> getImpliedScopes();
}
