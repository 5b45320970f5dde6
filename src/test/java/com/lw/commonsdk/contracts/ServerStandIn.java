/*
 * Runs a server jar as a child process for the tests in this package and points the app at it.
 * start finds the jar by walking up from the working directory and copies every output line into a
 * shared log on a daemon thread. It then waits for the line giving the listening URL, sets that
 * URL as a system property and nulls RemoteDataStore's static mWebApi. awaitLog polls that log,
 * and awaitMain idles the main looper; logIn and registerEmail chain presenter calls with these
 * two waits to leave an account ready.
 */
package com.lw.commonsdk.contracts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.entities.UserInfoEntity;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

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
 * Test support for the job tests: starts stubs/server as a subprocess on a free port (as
 * LoginServerTest does), points the app at it, and logs a user in through LoginContract.
 */
public final class ServerStandIn {
    /**
     * The running child process, or null after stop; only one is tracked at a time.
     */
    private static Process server;
    /**
     * Every output line of the current server, in order. Access is synchronized on the list itself
     * because the reader thread appends while tests read.
     */
    private static final List<String> log = new ArrayList<>();

    private ServerStandIn() {
    }

    public static void start() throws Exception {
        File jar = null;
        // Walks from the working directory up to the filesystem root and stops at the first
        // directory holding the jar, so tests find it whether run from a module or from the
        // project root.
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null && jar == null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/target/torrevik-server.jar");
            jar = f.isFile() ? f : null;
        }
        assertNotNull("stubs/server/target/torrevik-server.jar is missing", jar);
        synchronized (log) {
            // Cleared before the new process starts so that awaitLog from index 0 sees only this
            // server's lines.
            log.clear();
        }
        // Runs the java binary of the current JVM; the port argument 0 leaves the port choice
        // open, and the chosen URL is then read from the output.
        server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-jar", jar.getPath(), "0")
                .redirectErrorStream(true).start();
        // A local copy for the lambda, since stop sets the static field to null while the reader
        // may still be running.
        Process p = server;
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String line; (line = in.readLine()) != null; ) {
                    System.out.println("server| " + line);
                    synchronized (log) {
                        log.add(line);
                    }
                }
            } catch (Exception ignored) {
            }
        });
        // Daemon, so a reader still blocked in readLine does not keep the JVM alive after the
        // tests.
        reader.setDaemon(true);
        reader.start();
        // Only set when unset, so a value given on the command line is kept.
        if (System.getProperty("http.agent") == null) {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        }
        // Blocks up to 20 s until the server prints its URL; the captured group is the base URL
        // with its trailing slash.
        System.setProperty("torrevik.api.url", awaitLog(Pattern.compile("on (http://127\\.0\\.0\\.1:\\d+/)"), 0));
        Field webApi = RemoteDataStore.class.getDeclaredField("mWebApi");
        webApi.setAccessible(true);
        // A static field, hence the null target; nulling it discards any API instance that may
        // have been built for an earlier URL.
        webApi.set(null, null);
    }

    public static void stop() {
        System.clearProperty("torrevik.api.url");
        if (server != null) {
            server.destroy();
            try {
                server.waitFor(); // gone before the caller goes on: a server still closing would answer the next call
            } catch (InterruptedException e) {
                // Restores the interrupt flag; server is still cleared below.
                Thread.currentThread().interrupt();
            }
            server = null;
        }
    }

    /** Number of server log lines so far (to look only at later lines). */
    public static int mark() {
        synchronized (log) {
            return log.size();
        }
    }

    /** The first group of the first log line from index {@code from} on that matches (20 s). */
    public static String awaitLog(Pattern pattern, int from) throws InterruptedException {
        // Rescans from index from every 20 ms under the log lock, so lines added during the wait
        // are seen on the next pass.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            synchronized (log) {
                for (int i = from; i < log.size(); i++) {
                    Matcher m = pattern.matcher(log.get(i));
                    if (m.find()) {
                        return m.group(1);
                    }
                }
            }
        }
        // The failure message lists the whole log collected so far.
        throw new AssertionError("server log has no line matching " + pattern + ": " + log);
    }

    /** Runs the main looper until done (20 s). */
    public static void awaitMain(String what, BooleanSupplier done) throws InterruptedException {
        // done is checked before each idle, so a condition that is already true returns without
        // running the looper; the sleep gives other threads time to post their results.
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                fail("no " + what + " within 20 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A mobile user logs in with the code the server sent, as LoginActivity does. */
    public static UserInfoEntity logIn(String phone) throws Exception {
        String[] areaCode = new String[1];
        LoginContract.Presenter typePresenter = new LoginContract.Presenter();
        typePresenter.setModelAndView(new LoginContract.View() {
            @Override
            public void renderVerificationCodeOrMailLogin(String code) {
                areaCode[0] = code;
            }
        });
        typePresenter.getLoginType();
        LoginServerTest.LoginView view = new LoginServerTest.LoginView();
        LoginContract.Presenter presenter = new LoginContract.Presenter();
        presenter.setModelAndView(view);
        // Marks the log before sending, so an older code for the same phone, such as one from an
        // earlier logIn, is not picked up.
        int from = mark();
        presenter.sendCode(phone, areaCode[0], 3, 2);
        awaitMain("onGetCodeSuccess", () -> view.codeSent || view.error != null);
        assertNull(view.error);
        String code = awaitLog(Pattern.compile("\\[sms\\] to " + Pattern.quote(areaCode[0] + phone) + ": verification code (\\d{6})"), from);
        presenter.login(phone, code, 2, "");
        awaitMain("renderUserInfo", () -> view.user != null || view.failureMsg != null || view.error != null);
        assertNull(view.failureMsg);
        assertNull(view.error);
        return view.user;
    }

    /** An email account with a password, made by the app's register call; the app is then logged out again. */
    public static UserInfoEntity registerEmail(String email, String password) throws Exception {
        LoginServerTest.LoginView view = new LoginServerTest.LoginView();
        LoginContract.Presenter presenter = new LoginContract.Presenter();
        presenter.setModelAndView(view);
        presenter.register(email, password);
        awaitMain("renderUserInfo", () -> view.user != null || view.error != null);
        assertNull(view.error);
        // The register call leaves the app logged in; clearing the flag keeps the account on the
        // server but leaves the app logged out.
        SharedPreferencesUtil.getInstance().setLogin(false);
        return view.user;
    }
}
