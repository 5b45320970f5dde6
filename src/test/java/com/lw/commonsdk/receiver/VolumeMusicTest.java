/*
 * Tests two media paths to the watch. With a UTE band (sdk type 5) connected and the Application's
 * volume observer registered, a music-volume change plus a settings-URI notification must reach
 * the band as a percentage. With a ZH bracelet (type 3) connected, a playing media session read by
 * TorreVikUtil.currentMusicInfo() must reach the bracelet as a MusicInfo. tearDown unregisters the
 * observer before disconnecting, so an observer registered here does not outlive its test.
 */
package com.lw.commonsdk.receiver;

import static com.lw.commonsdk.sdk.WatchConnectTest.ADDRESS;
import static com.lw.commonsdk.sdk.WatchConnectTest.connect;
import static com.lw.commonsdk.sdk.WatchConnectTest.offerZhService;
import static com.lw.commonsdk.sdk.WatchConnectTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.provider.Settings;

import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.melrenia.zhbraceletsdk.bean.MusicInfo;
import com.melrenia.zhbraceletsdk.service.SimulatedBracelet;
import com.yc.pedometer.sdk.SimulatedBand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Volume and music info to the watch: the volume observer the Application registers for
 * MainActivity passes a music-volume change to the UTE band (as a percentage), and the playing
 * track MainActivity reads on resume reaches the ZH bracelet.
 */
@RunWith(RobolectricTestRunner.class)
public class VolumeMusicTest {
    private Application app;
    private AudioManager audio;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The connect state is reset so each test's wait sees only its own connection.
        SharedPreferencesUtil.getInstance().setConnectState(0);
        audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    }

    @After
    public void tearDown() {
        TorreVikApplication.getInstance().unregisterVolumeChangeReceiver();
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void volumeChangeReachesTheBand() {
        connect(app, 5, "LA08", ADDRESS);
        waitFor(() -> SharedPreferencesUtil.getInstance().getConnectState() == 1);
        // The observer is registered after the connection, so the change below is sent to a band
        // that is already connected.
        TorreVikApplication.getInstance().registerVolumeChangeReceiver();

        // Flags 0 means no volume UI and no sound.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // The observer is woken by notifying the music-volume settings URI directly after the
        // volume is set.
        app.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);

        // This is integer arithmetic that truncates: for a maximum of 15, 700 / 15 gives 46.
        int percent = 7 * 100 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The instanceof check guards the cast while the setting is still unset, and only index 0
        // is compared.
        waitFor(() -> SimulatedBand.get().getSetting("musicVolume") instanceof int[]
                && ((int[]) SimulatedBand.get().getSetting("musicVolume"))[0] == percent);
    }

    @Test
    public void playingTrackReachesTheBracelet() {
        // Only the ZH path needs the service binder offered before connecting.
        offerZhService(app);
        connect(app, 3, "LW10", ADDRESS);
        waitFor(() -> SharedPreferencesUtil.getInstance().getConnectState() == 1);
        // This makes a controller for a new session; its metadata and playback state are set
        // through the shadow rather than by the session.
        MediaController player = new MediaController(app, new MediaSession(app, "player").getSessionToken());
        shadowOf(player).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "Morning Run").build());
        shadowOf(player).setPlaybackState(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PLAYING, 1000, 1f).build());
        // Adding the controller to the shadow MediaSessionManager makes the player appear among
        // the active sessions.
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(player);

        // This is called directly, doing the read MainActivity performs on resume.
        TorreVikUtil.currentMusicInfo();

        // The instanceof check guards the cast until the bracelet holds a MusicInfo.
        waitFor(() -> SimulatedBracelet.get().getSetting("music") instanceof MusicInfo
                && "Morning Run".equals(((MusicInfo) SimulatedBracelet.get().getSetting("music")).getMusicName()));
    }
}
