/*
 * Drives the avatar change on the profile screen through the photo dialog to the album or camera,
 * a uCrop step, the upload and the profile save. Each started-for-result intent is answered by
 * hand, as the other app would answer it. Each test starts and stops the server, and openProfile
 * waits until the loaded profile replaces a placeholder name. The album and camera tests end with
 * the cropped bytes equal to the file downloaded from the avatar URL the server reports. The third
 * test denies or cancels at each step and expects the server's avatar to stay empty.
 */
package com.lw.module_user;

import static com.lw.module_user.UserScreens.avatarCropRequested;
import static com.lw.module_user.UserScreens.awaitAvatarShown;
import static com.lw.module_user.UserScreens.chooseAvatarFrom;
import static com.lw.module_user.UserScreens.cropTo;
import static com.lw.module_user.UserScreens.download;
import static com.lw.module_user.UserScreens.picture;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.widget.PopupWindow;

import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.utils.CameraPhotoHelper;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_sport.Screens;
import com.lw.module_user.activity.UserInfoActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The profile's avatar on /user/info: the photo dialog, the camera or the album (other apps: the
 * test answers their intents as they do), uCrop's 480 x 480 crop (in its own screen, the user taps
 * done), the upload to the server and the saved profile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // uCrop's own screen decodes and crops real pictures
public class UserAvatarTest {

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
    }

    @After
    public void tearDown() {
        ServerStandIn.stop();
    }

    private static UserInfoActivity openProfile() throws Exception {
        ServerStandIn.logIn("13800138031");
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        sp.setLabelDistance("km");
        sp.setLabelWeight("kg");
        // A non-empty placeholder lets the wait below succeed only after the server's profile,
        // whose name is empty, has overwritten it.
        sp.setUserName("not loaded yet");
        // the Me tab's header opens /user/info; the screen first loads the profile from the server
        UserInfoActivity screen = UserScreens.open(RouterHub.USER_INFO);
        ServerStandIn.awaitMain("the profile", () -> sp.getUserName().isEmpty());
        return screen;
    }

    private static String serverAvatar() {
        // Reads the avatar URL straight from the server by blocking on the first emission of the
        // user-info request, apart from anything the screen shows.
        return RemoteDataStore.getInstance().getUserInfo().blockingFirst().getData().getAvatar();
    }

    /** The size of the file a content Uri gives to other apps, as its provider reports it. */
    private static long size(Activity screen, Uri uri) {
        // Only the SIZE column is asked for; the assertion fails naming the Uri if the provider
        // returns no row, and try-with-resources closes the cursor.
        try (Cursor row = screen.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            assertTrue(uri.toString(), row.moveToFirst());
            return row.getLong(0);
        }
    }

    /** The screens started for a result since the last look, the system's permission screen aside. */
    private static List<Intent> startedForResult(Activity screen) {
        List<Intent> started = new ArrayList<>();
        // Drains the shadow's queue, so each call sees only intents started since the previous
        // one; plain startActivity calls record a request code of -1 and are skipped with the
        // permission request.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            if (next.requestCode >= 0 && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) {
                started.add(next.intent);
            }
        }
        return started;
    }

    @Test
    public void avatarFromTheAlbumIsCroppedUploadedAndSaved() throws Exception {
        UserInfoActivity screen = openProfile();
        chooseAvatarFrom(screen, R.id.tv_album);
        // Granting the requested permissions lets the screen go on to start the album picker,
        // which is taken next from the queue.
        Screens.allowRequestedPermissions(screen);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // An 800 x 600 picture written to the cache directory is returned as the album's
        // selection.
        Uri photo = picture(new File(screen.getCacheDir(), "album.jpg"), 800, 600);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        // The crop file returned here is handed to cropTo, whose bytes must equal the download of
        // the uploaded avatar; afterwards that file must no longer exist.
        File output = avatarCropRequested(screen, photo);
        byte[] cropped = cropTo(screen, output);
        awaitAvatarShown(screen.findViewById(R.id.iv_avatars));
        String uploaded = serverAvatar();
        assertArrayEquals(cropped, download(uploaded));
        assertFalse("the uploaded crop is cleared", output.exists());

        // Saving finishes the screen; only then must the stored avatar and the server's both equal
        // the uploaded URL.
        Ui.tap(screen.findViewById(R.id.button));
        ServerStandIn.awaitMain("the saved profile", screen::isFinishing);
        assertEquals(uploaded, SharedPreferencesUtil.getInstance().getUserAvatars());
        assertEquals(uploaded, serverAvatar());
    }

    @Test
    public void avatarFromTheCameraIsCroppedAndUploaded() throws Exception {
        UserInfoActivity screen = openProfile();
        chooseAvatarFrom(screen, R.id.tv_picture);
        Screens.allowRequestedPermissions(screen);
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // the camera app writes the photo into the file behind the Uri it was granted
        Uri into = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is answered by writing into the file CameraPhotoHelper names for this screen;
        // the provider's size for the granted Uri must match that file's length, so both point at
        // the same file.
        File shot = CameraPhotoHelper.getThumbUri(screen);
        picture(shot, 640, 480);
        assertEquals(shot.length(), size(screen, into));
        // A null result intent is passed, as a camera app given EXTRA_OUTPUT may return no data.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);

        // the crop is asked to read that photo
        Uri source = shadowOf(screen).peekNextStartedActivityForResult().intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        // Peeking leaves the crop request queued for avatarCropRequested, and the size check shows
        // the crop reads the camera's photo.
        assertEquals(shot.length(), size(screen, source));
        byte[] cropped = cropTo(screen, avatarCropRequested(screen, source));
        awaitAvatarShown(screen.findViewById(R.id.iv_avatars));
        assertArrayEquals(cropped, download(serverAvatar()));
    }

    @Test
    public void deniedPermissionsAndCancelledPicturesLeaveTheAvatarAsItWas() throws Exception {
        UserInfoActivity screen = openProfile();

        // camera denied: the tip names the camera and the storage and leads to the app's settings
        chooseAvatarFrom(screen, R.id.tv_picture);
        // A denial must start no picker; startedForResult also drains the queue, so later checks
        // see only new intents.
        Screens.denyRequestedPermissions(screen);
        assertEquals(Collections.emptyList(), startedForResult(screen));
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        UserScreens.frame();
        // The message fills public_need_permission_enable with the camera and storage permission
        // names joined by a comma without a space.
        assertEquals(screen.getString(R.string.public_need_permission_enable,
                        screen.getString(R.string.public_permission_camera) + "," + screen.getString(R.string.public_permission_storage)),
                Ui.read(tip.getContentView(), R.id.tv_message));
        Ui.tap(tip.getContentView(), R.id.tv_ok);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        // album allowed, but the user backs out of the album, then out of the crop
        chooseAvatarFrom(screen, R.id.tv_album);
        Screens.allowRequestedPermissions(screen);
        Intent pick = startedForResult(screen).get(0);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // Cancelling the album must start nothing more, so no crop is requested.
        assertEquals(Collections.emptyList(), startedForResult(screen));
        chooseAvatarFrom(screen, R.id.tv_album);
        pick = startedForResult(screen).get(0);
        Uri photo = picture(new File(screen.getCacheDir(), "album.jpg"), 800, 600);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        avatarCropRequested(screen, photo);
        // The crop screen's cancel arrives with an intent naming UCropActivity; pending
        // main-thread work then runs before the server's avatar is checked to be still empty.
        shadowOf(screen).receiveResult(new Intent(screen, UCropActivity.class), Activity.RESULT_CANCELED, null);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", serverAvatar());
    }
}
