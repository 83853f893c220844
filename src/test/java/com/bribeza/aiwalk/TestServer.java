/*
 * A JUnit rule that runs an IwalkServer around each test. before starts it, publishes its base URL
 * under ApiUrls.SERVER_PROPERTY and tees System.out into an in-memory log; after undoes all three.
 * The server prints the codes it sends, so sentCode reads them back from that log. register and
 * signUp build on post and sentCode to put accounts on the server.
 */
package com.bribeza.aiwalk;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CacheUtils;
import com.bribeza.aiwalk.api.ApiUrls;
import com.bribeza.aiwalk.common.Md5Util;
import com.bribeza.aiwalk.entity.LoginResponse;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import iwalkserver.IwalkServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the iwalk server stand-in for a test, points the app at it and reads the codes it sends. */
public class TestServer extends ExternalResource {
    /**
     * Holds every byte printed while the rule runs; guarded by its own lock because printing and
     * reading can happen on different threads.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private PrintStream console;
    public IwalkServer server;

    @Override
    protected void before() throws Exception {
        // The base URL comes from the running server, so no test fixes a port.
        server = IwalkServer.start(0);
        System.setProperty(ApiUrls.SERVER_PROPERTY, server.getBaseUrl());
        console = System.out;
        // Each byte goes both to the real console and to the log, so output stays visible while
        // captured; the PrintStream's autoflush passes lines on at once.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                synchronized (log) {
                    log.write(b);
                }
            }
        }, true));
    }

    @Override
    protected void after() {
        // System.out and the property are JVM-wide, so leaving them set would reach later tests in
        // the same run.
        System.setOut(console);
        System.clearProperty(ApiUrls.SERVER_PROPERTY);
        server.stop();
    }

    /** The last code the stand-in sent to the phone. */
    public String sentCode(String phone) {
        String text;
        synchronized (log) {
            text = new String(log.toByteArray(), StandardCharsets.UTF_8);
        }
        // Every match is walked and the last one kept, so after two sends to the same phone the
        // newer code wins; null when none was printed.
        Matcher m = Pattern.compile("SMS to " + phone + ": 验证码 (\\d+)").matcher(text);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** Posts a form to the stand-in and returns its answer. */
    public String post(String path, String... namesAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // Arguments come in name, value pairs and only values are URL-encoded; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(namesAndValues[i]).append('=')
                    .append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        // For statuses of 400 and above getInputStream throws, so the error stream is read and the
        // server's answer comes back instead.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return new String(body.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Registers the phone on the stand-in. */
    public void register(String phone, String password) throws Exception {
        // The code request comes first so that sentCode finds the printed code for the
        // registration call.
        post(ApiUrls.SEND_REGISTER_CODE, "phone", phone);
        // The password is sent as its Md5Util hash, the same form used for login.
        post(ApiUrls.REGISTER, "phone", phone, "verifyCode", sentCode(phone), "password", Md5Util.md5(password));
    }

    /** Registers the phone and keeps the login as LoginActivity does, so the app starts signed in. */
    public LoginResponse signUp(String phone, String password) throws Exception {
        register(phone, password);
        // The login answer is parsed into LoginResponse and stored both in ApiUrls.cachedUserInfo
        // and under userInfo, so activities launched afterwards find a signed-in user.
        LoginResponse user = JSON.parseObject(post(ApiUrls.LOGIN, "phone", phone, "password", Md5Util.md5(password)),
                LoginResponse.class);
        ApiUrls.cachedUserInfo = user;
        CacheUtils.getInstance().put("userInfo", user);
        return user;
    }

    /** Runs the main looper until the condition holds, as the app's answers arrive from the network. */
    public static void awaitUntil(BooleanSupplier condition) throws InterruptedException {
        // A ten-second wall-clock deadline; fail throws an AssertionError that ends the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            // Idling runs callbacks already posted to the main thread, where network answers
            // arrive; the short sleep gives background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
