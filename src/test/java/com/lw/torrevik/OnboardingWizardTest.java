/*
 * Drives the onboarding wizard end to end. It logs in an account, opens WelcomeActivity directly,
 * then walks InformationActivity0 to InformationActivity5 by tapping each screen's keep button and
 * launching the next screen from the intent that next returns for its class. On the name step it
 * first checks that an empty name is refused, then takes an album photo through uCrop as the
 * avatar. After the last step it checks the pairing intent and the profile saved to preferences,
 * the remote user info and the weight table. The steps only work in this order, because each
 * screen is built from the intent its predecessor started.
 */
package com.lw.torrevik;

import static com.lw.torrevik.AppScreens.next;
import static com.lw.torrevik.AppScreens.start;
import static com.lw.torrevik.AppScreens.tap;
import static com.lw.torrevik.AppScreens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.WeightEntity;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.activity.ConnectDeviceActivity;
import com.lw.module_sport.Screens;
import com.lw.module_user.UserScreens;
import com.lw.torrevik.activity.InformationActivity0;
import com.lw.torrevik.activity.InformationActivity1;
import com.lw.torrevik.activity.InformationActivity2;
import com.lw.torrevik.activity.InformationActivity3;
import com.lw.torrevik.activity.InformationActivity4;
import com.lw.torrevik.activity.InformationActivity5;
import com.lw.torrevik.activity.WelcomeActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** The six-step onboarding wizard (name and avatar first) from its welcome screen to device pairing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // uCrop's own screen decodes and crops real pictures
public class OnboardingWizardTest {

    /**
     * Runs once before the class's only test; the matching AfterClass stops it after that test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        ServerStandIn.stop();
    }

    /**
     * The decor view is the window's root, so id lookups made from it by tap, type and Ui.read
     * reach any view in the activity's layout.
     */
    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void newUserWalksThroughTheWizardToPairing() throws Exception {
        // Each test class logs in its own account number before opening its first screen.
        ServerStandIn.logIn("13800138300");
        // nothing in the app starts the wizard: it opens from its manifest entry
        WelcomeActivity welcome = start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        tap(screen(welcome), R.id.btn_keep);

        InformationActivity0 name = start(next(InformationActivity0.class));
        assertEquals("What's your name?", Ui.read(screen(name), R.id.tv_content_title));
        tap(screen(name), R.id.btn_keep);
        // With no name typed, the keep tap only shows the enter-name toast, and the next line
        // checks that no screen was started.
        assertEquals(name.getString(R.string.public_enter_user_name), LoginScreenTest.toastText());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
        // Both the wall clock and the main looper's clock are moved on by 1100 ms, so the
        // one-second tap guard has passed before the next tap, whichever clock it reads.
        Thread.sleep(1100); // the button ignores a second tap within a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // the avatar: a photo from the album, cropped and uploaded, is the user's avatar at once
        UserScreens.chooseAvatarFrom(name, R.id.tv_album);
        Screens.allowRequestedPermissions(name);
        // The album pick is started for a result. The test answers it with the Uri of a generated
        // 800 x 600 picture, which makes the app start the crop screen.
        ShadowActivity.IntentForResult pick = shadowOf(name).getNextStartedActivityForResult();
        Uri photo = UserScreens.picture(new File(name.getCacheDir(), "album.jpg"), 800, 600);
        shadowOf(name).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // This checks that uCrop's screen was started. cropTo then carries out the crop matching
        // this photo's request and returns the cropped bytes.
        next(UCropActivity.class);
        byte[] cropped = UserScreens.cropTo(name, UserScreens.avatarCropRequested(name, photo));
        UserScreens.awaitAvatarShown(name.findViewById(R.id.iv_avatars));
        String avatar = SharedPreferencesUtil.getInstance().getUserAvatars();
        // The stored avatar address must serve exactly the cropped bytes, so the uploaded avatar
        // is the crop and not the original photo.
        assertArrayEquals(cropped, UserScreens.download(avatar));

        // The name is typed only after the avatar round trip; the keep tap then leaves the name
        // step.
        type(screen(name), R.id.et_user_name, "Ann");
        tap(screen(name), R.id.btn_keep);

        InformationActivity1 sex = start(next(InformationActivity1.class));
        // Woman is stored as sex 0, which the assertion at the end checks. The birthday, height
        // and weight steps are kept at their defaults, which give 160cm and 50.0kg.
        tap(screen(sex), R.id.ll_woman);
        tap(screen(sex), R.id.btn_keep);
        InformationActivity2 birthday = start(next(InformationActivity2.class));
        tap(screen(birthday), R.id.btn_keep);
        InformationActivity3 height = start(next(InformationActivity3.class));
        tap(screen(height), R.id.btn_keep);
        InformationActivity4 weight = start(next(InformationActivity4.class));
        tap(screen(weight), R.id.btn_keep);
        InformationActivity5 hand = start(next(InformationActivity5.class));
        // The profile flag stays false through the first five steps; only the final keep tap sets
        // it, as checked after pairing opens.
        assertFalse(SharedPreferencesUtil.getInstance().isUserInfo());
        tap(screen(hand), R.id.btn_keep);

        Intent pairing = next(ConnectDeviceActivity.class);
        // The defaults passed to getBooleanExtra are the opposite of the expected values, so a
        // missing extra fails both assertions.
        assertTrue(pairing.getBooleanExtra("bind_device", false));
        assertFalse(pairing.getBooleanExtra("bind_device_show_back", true));
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        assertTrue(sp.isUserInfo());
        assertEquals("Ann", sp.getUserName());
        assertEquals(avatar, RemoteDataStore.getInstance().getUserInfo().blockingFirst().getData().getAvatar());
        assertEquals(0, sp.getUserSex());
        assertEquals("160cm", sp.getUserHeight());
        assertEquals("50.0kg", sp.getUserWeight());
        assertEquals(0, sp.getUserWearHand());
        // Finishing the wizard writes exactly one weight row, with the same text as the stored
        // weight.
        List<WeightEntity> weights = DbManager.getDaoSession().getWeightEntityDao().loadAll();
        assertEquals(1, weights.size());
        assertEquals("50.0kg", weights.get(0).getWeight());
    }
}
