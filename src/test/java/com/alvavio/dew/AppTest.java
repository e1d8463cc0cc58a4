package com.alvavio.dew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.ButtonUtils;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.dew.login.mvp.ui.activity.SplashActivity;
import com.alvavio.dew.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import dewserver.DewServer;
import dewserver.Store;

/**
 * Runs the app under Robolectric against the replacement backend (stubs/server). The backend starts once per
 * Robolectric sandbox, before the app reads its host from the dew.host property, and keeps its state between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static DewServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = DewServer.start(0);
            System.setProperty("dew.host", server.url());
        }
    }

    @Before
    public void grantPermissions() {
        // Each test is a new start of the app's process, so its static state starts afresh too.
        AppUtils.token = "";
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", 0L);
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        idle();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock run, e.g. past the splash screen's delay. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, its clock going as fast as the real one, until the condition holds; network answers arrive on it. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
                idleFor(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    /** Starts the activity the app asked for last, as Android would, and checks that it is the expected one. */
    protected <T extends Activity> T follow(Class<T> type) {
        idle();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * A finger drag over the list: down (dir 1) pulls the header in, up (-1) the footer; the list is at that end first.
     * Returns how far the list had moved before the finger let go.
     */
    protected static float pull(View layout, RecyclerView list, int dir) {
        list.scrollToPosition(dir > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        idleFor(100);
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dir * i * 40, 0));
        }
        float pulled = list.getTranslationY();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dir * 400, 0));
        idle();
        return pulled;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The app from its launcher: the splash screen, then the main screen (the guide was seen before). */
    protected MainActivity startApp() {
        SPUtils.put(app(), "first_open", "isFirstIn", false);
        launch(SplashActivity.class);
        idleFor(3000);
        return follow(MainActivity.class);
    }

    /** A user of its own for a test, so that tests sharing the backend don't share balances: a phone, WeChat bound. */
    protected static Store.User newUser() {
        Store.User user = server.store().newUser();
        user.telNumber = "139" + String.format("%08d", Integer.parseInt(user.no) % 100000000);
        user.unionId = "union-" + user.no;
        user.wechatName = "微信用户" + user.no;
        user.nickName = "用户" + user.no;
        return user;
    }

    /** Signs the user in as the app's login screens do: token and user kept in "login_userinfo". */
    protected void signIn(String userNo) throws Exception {
        String token = server.store().issueToken(userNo);
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/api/app/v1/mine/queryUserInfo").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("_mzsetk", token);
        connection.getOutputStream().write(("{\"no\":\"" + userNo + "\"}").getBytes(StandardCharsets.UTF_8));
        String body;
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            body = scanner.useDelimiter("\\A").next();
        }
        com.google.gson.JsonObject data = new com.google.gson.JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
        data.addProperty("token", token);
        AppUtils.token = token;
        SPUtils.put(app(), "login_userinfo", "token", token);
        SPUtils.put(app(), "login_userinfo", "userInfo", data.toString());
    }
}
