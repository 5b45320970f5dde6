// Stand-in for Google Play services auth (com.google.android.gms.auth.api.signin), not the real library.
// What a sign-in asks the user for, as OAuth scopes: DEFAULT_SIGN_IN is the user's id and basic
// profile; requestEmail adds the e-mail address; addExtension adds an API's scopes.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder()
            .requestScope(new Scope("openid"))
            .requestScope(new Scope("profile"))
            .build();

    private final Set<Scope> mScopes;

    private GoogleSignInOptions(Set<Scope> scopes) {
        mScopes = Collections.unmodifiableSet(scopes);
    }

    Set<Scope> getScopes() {
        return mScopes;
    }

    public static final class Builder {
        private final Set<Scope> mScopes = new LinkedHashSet<>();

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            mScopes.addAll(options.mScopes);
        }

        private Builder requestScope(Scope scope) {
            mScopes.add(scope);
            return this;
        }

        public Builder requestEmail() {
            return requestScope(new Scope("email"));
        }

        public Builder addExtension(GoogleSignInOptionsExtension extension) {
            mScopes.addAll(extension.getImpliedScopes());
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(new LinkedHashSet<>(mScopes));
        }
    }
}
