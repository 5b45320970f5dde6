/*
 * Starts a server jar as a separate JVM process once for the class and learns its local URL from
 * its output. It points the app's remote data layer at that URL through a system property before
 * the gallery test runs. The one test stores a watch model number, opens the gallery route through
 * ARouter and builds the activity from the intent Robolectric recorded. It then waits until the
 * server's dial categories appear in the list.
 */
package com.lw.module_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The watch-face gallery (/device/WatchGallery, market tab DialFragment) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DialGalleryServerTest {
    /**
     * Shared by both class-level hooks; stopServer destroys it.
     */
    private static Process server;
    /**
     * Holds each output line of the server; access is synchronized on the list itself because the
     * reader thread appends while the startup loop scans it.
     */
    private static final List<String> log = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        File jar = null;
        // Walks up from the working directory through each parent until the jar is found, so the
        // lookup works from the module or any directory below the root that holds stubs; at the
        // filesystem root the loop ends with jar still null.
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null && jar == null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/target/torrevik-server.jar");
            jar = f.isFile() ? f : null;
        }
        assertNotNull("stubs/server/target/torrevik-server.jar is missing", jar);
        // Uses the java binary of the JVM running the tests; merging stderr into stdout lets the
        // single reader thread see everything the server prints.
        server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-jar", jar.getPath(), "0")
                .redirectErrorStream(true).start();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(server.getInputStream()))) {
                for (String line; (line = in.readLine()) != null; ) {
                    System.out.println("server| " + line);
                    synchronized (log) {
                        log.add(line);
                    }
                }
            } catch (Exception ignored) {
            }
        });
        // As a daemon the reader does not keep the test JVM alive once the tests end, even while
        // the server still writes output.
        reader.setDaemon(true);
        reader.start();
        if (System.getProperty("http.agent") == null) {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        }
        Pattern url = Pattern.compile("on (http://127\\.0\\.0\\.1:\\d+/)");
        String found = null;
        // Polls the collected output every 20 ms for up to 20 seconds; the whole log is rescanned
        // each pass, so if several lines match, the last one read wins.
        for (long end = System.currentTimeMillis() + 20_000; found == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            synchronized (log) {
                for (String line : log) {
                    Matcher m = url.matcher(line);
                    if (m.find()) {
                        found = m.group(1);
                    }
                }
            }
        }
        // On timeout the failure message carries the server's output collected so far.
        assertNotNull("server did not start: " + log, found);
        System.setProperty("torrevik.api.url", found);
        Field webApi = RemoteDataStore.class.getDeclaredField("mWebApi");
        webApi.setAccessible(true);
        // mWebApi is static, since it is set on null, and clearing it drops any value built before
        // the URL property was set.
        webApi.set(null, null);
    }

    @AfterClass
    public static void stopServer() {
        // Cleared so later test classes in the same JVM do not pick up this server's URL.
        System.clearProperty("torrevik.api.url");
        if (server != null) {
            server.destroy();
        }
    }

    @Test
    public void galleryListsTheDialsTheServerHasForTheWatch() {
        Application app = RuntimeEnvironment.getApplication();
        // the bound watch's model number, as binding stores it
        SharedPreferencesUtil.getInstance().setDeviceNum("5120");
        ARouter.getInstance().build(RouterHub.DEVICE_WATCH_GALLERY).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("route /device/WatchGallery started nothing", intent);
        Activity gallery = Robolectric.buildActivity(
                com.lw.module_device.activity.WatchGalleryActivity.class, intent).setup().get();
        RecyclerView rows = gallery.findViewById(R.id.recycler_view);
        // The rows come from the server's answer, so the test waits until a row showing "Premium"
        // can be found by its text.
        WatchTestSupport.waitFor(() -> DialJobsTest.item(rows, "Premium") != null);
        assertEquals("Premium", Ui.read(DialJobsTest.item(rows, "Premium"), R.id.dial_type));
        assertEquals("Classic", Ui.read(DialJobsTest.item(rows, "Classic"), R.id.dial_type));
        // "Sport" holds only a dial for another watch model
        assertNull(DialJobsTest.item(rows, "Sport"));
        // Checks that the activity built is the one the route's intent named.
        assertEquals(intent.getComponent().getClassName(), gallery.getClass().getName());
    }
}
