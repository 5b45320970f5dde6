package com.lw.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.fitness.FitnessStore;
import com.lw.module_user.activity.GoogleFitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Google Fit: without a linked account the screen offers Google sign-in and sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class GoogleFitTest {

    @Test
    public void unlinkedAccountIsAskedToSignIn() {
        GoogleFitActivity screen = Robolectric.buildActivity(GoogleFitActivity.class).setup().get();
        TextView title = screen.findViewById(R.id.tv_title);
        String signIn = screen.getString(com.lw.commonres.R.string.public_sign_in_with_google);
        assertEquals(signIn, title.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_keep).getVisibility());

        screen.findViewById(R.id.iv_google_fit).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no Google sign-in started", request);
        // the user backs out of the sign-in: still unlinked, nothing sent to Fit
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(signIn, title.getText().toString());
        assertTrue(FitnessStore.getDataSets().isEmpty());
    }
}
