package com.m.ybetsportsexpression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.m.ybetsportsexpression.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Runs the stand-in servers on a copy of stubs/data for each test: LeanCloud at the app's
 * leancloud_server_url setting, and the fixed http:// URLs through the JVM's proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected Application app;
    protected File data;
    private StubServer server;
    private ServerSocket held;

    @Before
    public void startServers() throws Exception {
        app = RuntimeEnvironment.getApplication();
        data = tmp.newFolder("data");
        for (File f : new File("stubs/data").listFiles()) {
            Files.copy(f.toPath(), new File(data, f.getName()).toPath());
        }
        server = StubServer.start(Uri.parse(app.getString(R.string.leancloud_server_url)).getPort(), data);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServers() throws IOException {
        server.stop();
        if (held != null) held.close();
    }

    /** Makes the fixed http:// URLs' requests fail: their proxy port is closed. */
    protected static void cutNetwork() throws IOException {
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
    }

    /** Makes the fixed http:// URLs' requests wait until replyHeld answers them. */
    protected void holdRequests() throws IOException {
        held = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        held.setSoTimeout(10000);
        System.setProperty("http.proxyPort", String.valueOf(held.getLocalPort()));
    }

    /** Answers count held requests, then fails if a reply crashed a thread. */
    protected void replyHeld(int count) throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            for (int i = 0; i < count; i++) {
                try (Socket request = held.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(request.getInputStream()));
                    while (!in.readLine().isEmpty()) { }
                    request.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\n{}".getBytes());
                }
            }
            Thread.sleep(500);
            idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    /** Replaces text in one of the stand-ins' data files. */
    protected void editData(String file, String from, String to) throws Exception {
        File f = new File(data, file);
        Files.write(f.toPath(), new String(Files.readAllBytes(f.toPath()), "UTF-8").replace(from, to).getBytes("UTF-8"));
    }

    /** Runs the main looper until the condition holds, as replies arrive from other threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(10);
        }
    }

    /** Runs the main looper for one frame, so that views are laid out too. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** The message of the latest PublicSingleDialog, or null. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    protected static void confirmDialog() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
    }

    protected static void type(View editText, String text) {
        ((TextView) editText).setText(text);
    }
}
