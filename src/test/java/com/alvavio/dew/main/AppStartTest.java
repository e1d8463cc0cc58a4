/*
 * Checks where the splash screen leads: on a first start to the guide and then the tabs, on later
 * starts straight to the tabs, and after the permission request to exactly one main screen. A
 * stored first_open/isFirstIn flag decides whether the guide shows. Each splash moves on only
 * after a delay, which idleFor(3000) lets pass. The last test puts a newer version on the test
 * server and follows it through the download service to the installer intent.
 */
package com.alvavio.dew.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alvavio.base.utils.SPUtils;
import com.alvavio.dew.AppTest;
import com.alvavio.dew.R;
import com.alvavio.dew.guide.GuideActivity;
import com.alvavio.dew.login.mvp.ui.activity.SplashActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import dewserver.Store;

/** The first start goes through the guide, later starts go straight to the tabs, a newer version downloads. */
public class AppStartTest extends AppTest {

    @Test
    public void firstStartShowsGuideThenTabs() {
        launch(SplashActivity.class);
        idleFor(3000);
        GuideActivity guide = follow(GuideActivity.class);
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.guide_pager)).setCurrentItem(2);
        click(guide, R.id.guide_start);
        MainActivity main = follow(MainActivity.class);
        // The tabs are up once the main container holds a fragment.
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.main_container));

        // The guide is shown once: the next start goes straight to the tabs.
        launch(SplashActivity.class);
        idleFor(3000);
        follow(MainActivity.class);

        // A splash left before its delay has run out opens nothing.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        idleFor(3000);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void oneAnswerToThePermissionRequestOpensOneScreen() {
        // Marks the guide as seen, so the splash goes to the tabs and only the permission flow is
        // under test.
        SPUtils.put(app(), "first_open", "isFirstIn", false);
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // A full grant, then a grant without the microphone.
        for (int audio : new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}) {
            // Each pass starts with all four permissions denied, so the splash has to ask for
            // them.
            shadowOf(app()).denyPermissions(perms);
            SplashActivity splash = launch(SplashActivity.class);
            // getNextStartedActivity also takes this request off the queue, so the later checks
            // see only what follows the answer.
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app()).getNextStartedActivity().getAction());
            shadowOf(app()).grantPermissions(perms[0], perms[1], perms[2]);
            // Answers request 301 with the first three permissions granted and the microphone set
            // by the loop.
            splash.onRequestPermissionsResult(301, perms, new int[]{0, 0, 0, audio});
            idleFor(3000);
            assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
            // A second main screen would show up here.
            assertNull(shadowOf(app()).getNextStartedActivity());
        }
    }

    @Test
    public void newerVersionOnServerIsDownloadedAndInstalled() {
        // FileDownloader runs its service in its own process; Robolectric binds it like Android would.
        ComponentName name = new ComponentName(app(), FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        shadowOf(app()).setComponentNameAndServiceForBindService(name, service.onBind(new Intent().setComponent(name)));
        Store.Version version = new Store.Version();
        version.versionCode = 2;
        version.versionName = "1.1.0";
        version.file = "dew-1.1.0.apk";
        server.store().versions.add(version);
        try {
            startApp();
            // UpdateAppReceiver hands the finished download to the package installer.
            Intent[] install = new Intent[1];
            // The one-element array lets the lambda hand out the intent it took from the queue.
            waitFor("the installer", () -> (install[0] = shadowOf(app()).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            File apk = new File(install[0].getData().getPath());
            // The download is saved under the version name plus .apk, not under the server's file
            // name.
            assertEquals("1.1.0.apk", apk.getName());
            assertTrue(apk.length() > 0);
        } finally {
            // The version is removed in finally so that it is gone from the server store even when
            // an assertion fails.
            server.store().versions.remove(version);
        }
    }
}
