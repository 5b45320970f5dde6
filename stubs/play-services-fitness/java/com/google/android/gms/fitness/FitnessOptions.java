// Stand-in for Google Play services Fitness (com.google.android.gms.fitness), not the real library.
// The Fit data types (and read/write access) an app asks for, as a Google Sign-In extension:
// its implied scopes are the data types' read/write OAuth scopes, so GoogleSignIn's
// hasPermissions / requestPermissions work on them.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final Set<String> mScopes;

    private FitnessOptions(Set<String> scopes) {
        mScopes = scopes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> scopes = new ArrayList<>();
        for (String scope : mScopes) {
            scopes.add(new Scope(scope));
        }
        return scopes;
    }

    public static final class Builder {
        private final Set<String> mScopes = new LinkedHashSet<>();

        public Builder addDataType(DataType dataType, int access) {
            if (access == ACCESS_WRITE) {
                mScopes.add(dataType.getWriteScope());
            } else if (access == ACCESS_READ) {
                mScopes.add(dataType.getReadScope());
            } else {
                throw new IllegalArgumentException("valid access types are FitnessOptions.ACCESS_READ or FitnessOptions.ACCESS_WRITE");
            }
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(mScopes);
        }
    }
}
