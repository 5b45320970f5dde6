/*
 * Tests the single profile form, UserInfoInputActivity, opened with process_type 1 for a logged-in
 * user without a profile. The first test fills the form's RecyclerView rows through a popup and
 * picker dialogs, and checks what the rows show after the unit is switched to British. It then
 * checks that Back is consumed, saves, and checks the pairing intent, the stored preferences and
 * the single weight row. The second test sets the avatar through the camera. It answers the
 * capture request by writing a picture to the file the app handed out, performs the crop, and
 * compares the upload with the cropped bytes both locally and in the remote user info.
 */
package com.lw.torrevik;

import static com.lw.torrevik.AppScreens.next;
import static com.lw.torrevik.AppScreens.start;
import static com.lw.torrevik.AppScreens.tap;
import static com.lw.torrevik.AppScreens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.commonsdk.Ui;
import com.lw.commonsdk.adapter.PublicAdapter;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.WeightEntity;
import com.lw.commonsdk.utils.CameraPhotoHelper;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.activity.ConnectDeviceActivity;
import com.lw.module_sport.Screens;
import com.lw.module_user.UserScreens;
import com.lw.torrevik.activity.UserInfoInputActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** A new user fills in the profile form (and the avatar) after the first login and goes on to pair a watch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // uCrop's own screen decodes and crops real pictures
public class ProfileSetupTest {

    /**
     * Runs once before the first test of the class; the AfterClass method stops it after the last
     * one.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        ServerStandIn.stop();
    }

    @Before
    public void routeFromThisTest() {
        // the form goes on by ARouter without a context: from this test's Application
        Screens.routeFromThisApp();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the rows
     * are laid out first; without that the tap would throw a NullPointerException.
     */
    private static void tapRow(RecyclerView rows, int position) {
        Ui.tap(UserScreens.layOut(rows).findViewHolderForAdapterPosition(position).itemView);
    }

    /** Confirms the picker dialog that is open with what it shows. */
    private static void confirmPicker() {
        // The latest dialog is the picker opened by the row tap just before. Its keep button is
        // looked up by the commonsdk id, not this app's id.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no picker shown", dialog);
        Ui.tap(dialog.findViewById(com.lw.commonsdk.R.id.btn_keep));
    }

    @Test
    public void newUserEntersTheProfileAndGoesOnToPairing() throws Exception {
        ServerStandIn.logIn("13800138200");
        // Precondition: the freshly logged-in account has no profile yet, so the save at the end
        // is what sets the flag.
        assertFalse(SharedPreferencesUtil.getInstance().isUserInfo());
        UserInfoInputActivity form = start(new Intent(RuntimeEnvironment.getApplication(), UserInfoInputActivity.class)
                .putExtra("process_type", 1));
        RecyclerView rows = form.findViewById(R.id.recycler_view);
        PublicAdapter adapter = (PublicAdapter) rows.getAdapter();

        // The rows are ordered name (0), unit (1), sex (2), birthday (3), height (4) and weight
        // (5), as the taps and the notes indexes below show.
        tapRow(rows, 0);
        PopupWindow name = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        type(name.getContentView(), R.id.et_content, "Ann");
        tap(name.getContentView(), R.id.tv_ok);
        // a blank name keeps the one entered before
        tapRow(rows, 0);
        // A whitespace-only name is entered here, and notes[0] must still read Ann.
        name = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        type(name.getContentView(), R.id.et_content, "   ");
        tap(name.getContentView(), R.id.tv_ok);

        tapRow(rows, 2);
        UserScreens.pickLastRowAndConfirm();          // sex: man
        tapRow(rows, 3);
        confirmPicker();                              // birthday as the picker shows it
        tapRow(rows, 4);
        UserScreens.pickLastRowAndConfirm();          // height: 250 cm, the top of the range
        tapRow(rows, 5);
        confirmPicker();                              // weight
        // The unit is switched last, after height and weight are set. The notes therefore show
        // converted values: 250 cm / 2.54 = 98.4, shown as 98in.
        tapRow(rows, 1);
        UserScreens.pickLastRowAndConfirm();          // unit: British
        String[] notes = new String[6];
        for (int i = 0; i < 6; i++) {
            notes[i] = adapter.getItem(i).getNotes();
        }
        assertEquals("Ann", notes[0]);
        assertEquals(form.getString(R.string.public_british), notes[1]);
        assertEquals(form.getString(R.string.public_man), notes[2]);
        assertEquals("98in", notes[4]);
        // The exact weight text is not fixed here. Instead, notes[5] is later compared with the
        // stored weight and the database row, so display and storage must agree.
        assertTrue(notes[5], notes[5].endsWith("lb"));
        // Back is blocked on this form
        assertTrue(form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        tap(form.getWindow().getDecorView(), R.id.btn_keep);
        Intent pairing = next(ConnectDeviceActivity.class);
        assertTrue(pairing.getBooleanExtra("bind_device", false));
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        assertTrue(sp.isUserInfo());
        assertEquals("Ann", sp.getUserName());
        // Sex 1 is the last picker row, man; the wizard test stores woman as 0.
        assertEquals(1, sp.getUserSex());
        // The stored height value stays 250 in centimetres, even though the row shows inches.
        assertEquals(250, sp.getUserHeightValue());
        assertEquals(notes[5], sp.getUserWeight());
        List<WeightEntity> weights = DbManager.getDaoSession().getWeightEntityDao().loadAll();
        assertEquals(1, weights.size());
        assertEquals(notes[5], weights.get(0).getWeight());
    }

    @Test
    public void avatarTakenWithTheCameraIsUploadedAndKeptWithTheProfile() throws Exception {
        // A separate account from the first test, so each test starts without a profile.
        ServerStandIn.logIn("13800138201");
        UserInfoInputActivity form = start(new Intent(RuntimeEnvironment.getApplication(), UserInfoInputActivity.class)
                .putExtra("process_type", 1));
        UserScreens.chooseAvatarFrom(form, R.id.tv_picture);
        Screens.allowRequestedPermissions(form);
        ShadowActivity.IntentForResult capture = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // the camera app writes the photo into the file behind the Uri it was granted, and the crop reads it
        File shot = CameraPhotoHelper.getThumbUri(form);
        UserScreens.picture(shot, 640, 480);
        shadowOf(form).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Uri source = next(UCropActivity.class).getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        // The crop's input Uri must name the camera file, which shows that the crop reads the
        // captured photo.
        assertEquals(shot.getName(), source.getLastPathSegment());
        byte[] cropped = UserScreens.cropTo(form, UserScreens.avatarCropRequested(form, source));
        UserScreens.awaitAvatarShown(form.findViewById(R.id.iv_avatars));

        // Saving after the avatar step checks that the uploaded avatar address is kept with the
        // profile, both in preferences and remotely.
        tap(form.getWindow().getDecorView(), R.id.btn_keep);
        next(ConnectDeviceActivity.class);
        String avatar = SharedPreferencesUtil.getInstance().getUserAvatars();
        assertArrayEquals(cropped, UserScreens.download(avatar));
        assertEquals(avatar, RemoteDataStore.getInstance().getUserInfo().blockingFirst().getData().getAvatar());
    }
}
