/*
 * Runs the full SMS-code login against the server jar launched as a separate JVM process.
 * startServer finds the jar by walking up from the working directory and starts it. A daemon
 * thread collects the server's combined output into a shared list; startServer reads the address
 * the server bound from that output and points the app's API URL at it. The test then waits on
 * both sides: awaitLog polls the list for server lines, and awaitMain idles the main looper until
 * a condition holds. Each gives up after 20 seconds.
 */
package com.lw.torrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lw.commonsdk.Ui;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.torrevik.activity.LoginActivity;
import com.lw.torrevik.activity.UserInfoInputActivity;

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
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A new user logs in on the login screen with the SMS code that the server stand-in (stubs/server,
 * started here on a free port of 127.0.0.1) sends, and goes on to the profile form.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginWithCodeTest {

    private static Process server;
    /**
     * Holds every output line of the server process. The reader thread appends to it and awaitLog
     * scans it, and both lock on the list itself.
     */
    private static final List<String> log = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        File jar = null;
        // Walks from the working directory up toward the filesystem root and stops at the first
        // directory that holds the built jar. The test can therefore start in any directory at or
        // below the one containing stubs.
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null && jar == null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/target/torrevik-server.jar");
            jar = f.isFile() ? f : null;
        }
        assertNotNull("stubs/server/target/torrevik-server.jar is missing", jar);
        // Launches the jar with the java binary of the running JVM. stderr is merged into stdout
        // so that a single reader sees every line.
        server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-jar", jar.getPath(), "0")
                .redirectErrorStream(true).start();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(server.getInputStream()))) {
                for (String line; (line = in.readLine()) != null; ) {
                    synchronized (log) {
                        log.add(line);
                    }
                }
            } catch (Exception ignored) {
            }
        });
        // The thread is a daemon, so a reader blocked on the stream never keeps the test JVM
        // alive.
        reader.setDaemon(true);
        reader.start();
        // A device-like user agent is set only when none is given, so one set by the build is
        // kept.
        if (System.getProperty("http.agent") == null) {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        }
        System.setProperty("torrevik.api.url", awaitLog(Pattern.compile("on (http://127\\.0\\.0\\.1:\\d+/)")));
        // a WebApi built earlier in this class loader would still point elsewhere
        Field webApi = RemoteDataStore.class.getDeclaredField("mWebApi");
        webApi.setAccessible(true);
        // null is passed as the target because the field is static.
        webApi.set(null, null);
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the property keeps later test classes in the same JVM from reading a stopped
        // server's address.
        System.clearProperty("torrevik.api.url");
        if (server != null) {
            server.destroy();
        }
    }

    private static String awaitLog(Pattern pattern) throws InterruptedException {
        // Each 20 ms pass rescans the whole list, so it returns the first matching line ever
        // logged, not only new ones. The lock keeps the reader from appending during a scan.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            synchronized (log) {
                for (String line : log) {
                    Matcher m = pattern.matcher(line);
                    if (m.find()) {
                        return m.group(1);
                    }
                }
            }
        }
        // The message lists every line collected, to show what the server did log.
        throw new AssertionError("server log has no line matching " + pattern + ": " + log);
    }

    private static void awaitMain(String what, BooleanSupplier done) throws InterruptedException {
        // The condition is checked before idling, so one that already holds returns at once. Each
        // pass runs posted main-thread work, which lets network callbacks arrive.
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                fail("no " + what + " within 20 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void newUserLogsInWithSmsCodeAndGoesToProfileForm() throws Exception {
        String phone = "13800138011";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView tips = login.findViewById(R.id.tv_tips);

        Ui.type(login.findViewById(R.id.et_account), phone);
        Ui.tap(login.findViewById(R.id.btn_code));
        String asked = login.getString(R.string.public_please_enter_verification_code);
        // The tip changes only when the code request has been answered, so this waits for that
        // round trip.
        awaitMain("code sent", () -> asked.contentEquals(tips.getText()));
        assertTrue("the code button counts down", !login.findViewById(R.id.btn_code).isEnabled());
        String code = awaitLog(Pattern.compile("\\[sms\\] to \\+86" + phone + ": verification code (\\d{6})"));

        Ui.type(login.findViewById(R.id.et_password), code);
        Ui.tap(login.findViewById(R.id.check_agreement));
        Ui.tap(login.findViewById(R.id.btn_login));

        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand back the intent it polled.
        // getNextStartedActivity removes what it returns, so the intent is kept rather than asked
        // for again.
        awaitMain("next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(UserInfoInputActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(1, next[0].getIntExtra("process_type", 0));
        assertTrue(login.isFinishing());
        assertTrue(SharedPreferencesUtil.getInstance().isLogin());
        assertEquals(phone, SharedPreferencesUtil.getInstance().getUserAccount());
    }
}
