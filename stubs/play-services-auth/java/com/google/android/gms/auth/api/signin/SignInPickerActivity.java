// Stand-in for Google Play services auth (com.google.android.gms.auth.api.signin), not the real library.
// The account picker and consent screen of the sign-in stand-in: the user enters the Google
// account's address and name and signs in (granting the asked scopes), or cancels. Signing in keeps
// the account on this app (scopes granted earlier to the same account stay granted) and returns it
// to the caller; cancelling returns no data. Layout and texts: stubs/play-services-auth/res (the
// build gives every library package, basement's com.google.android.gms.common too, the app's R).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.google.android.gms.common.R;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SignInPickerActivity extends Activity {

    static Intent intent(Context context, GoogleSignInAccount account, Set<Scope> scopes) {
        ArrayList<String> uris = new ArrayList<>();
        for (Scope scope : scopes) {
            uris.add(scope.getScopeUri());
        }
        Intent intent = new Intent(context, SignInPickerActivity.class).putStringArrayListExtra(GoogleSignIn.EXTRA_SCOPES, uris);
        if (account != null) {
            intent.putExtra(GoogleSignIn.EXTRA_EMAIL, account.getEmail())
                    .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, account.getDisplayName());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gms_sign_in_picker);
        EditText email = findViewById(R.id.gms_sign_in_email);
        EditText name = findViewById(R.id.gms_sign_in_name);
        email.setText(getIntent().getStringExtra(GoogleSignIn.EXTRA_EMAIL));
        name.setText(getIntent().getStringExtra(GoogleSignIn.EXTRA_DISPLAY_NAME));

        findViewById(R.id.gms_sign_in_cancel).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        findViewById(R.id.gms_sign_in_ok).setOnClickListener(v -> {
            String address = email.getText().toString().trim();
            if (address.isEmpty()) {
                return;
            }
            Set<Scope> granted = new LinkedHashSet<>();
            GoogleSignInAccount before = GoogleSignIn.getLastSignedInAccount(this);
            if (before != null && before.getEmail().equals(address)) {
                granted.addAll(before.getGrantedScopes());
            }
            for (String uri : getIntent().getStringArrayListExtra(GoogleSignIn.EXTRA_SCOPES)) {
                granted.add(new Scope(uri));
            }
            GoogleSignInAccount account = new GoogleSignInAccount(address, name.getText().toString().trim(), granted);
            GoogleSignIn.remember(this, account);

            ArrayList<String> uris = new ArrayList<>();
            for (Scope scope : granted) {
                uris.add(scope.getScopeUri());
            }
            setResult(RESULT_OK, new Intent()
                    .putExtra(GoogleSignIn.EXTRA_EMAIL, account.getEmail())
                    .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, account.getDisplayName())
                    .putStringArrayListExtra(GoogleSignIn.EXTRA_SCOPES, uris));
            finish();
        });
    }
}
