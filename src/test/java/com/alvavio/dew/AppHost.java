/*
 * Runs the app as a user would see it and prints the visible text of each screen on the way. It
 * finds the launcher activity through the package manager, waits out the first screen, pages
 * through the guide, then opens the main screen and waits for the news feed. Nothing is asserted
 * beyond the waits and the follows.
 */
package com.alvavio.dew;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvavio.dew.guide.GuideActivity;
import com.alvavio.dew.main.MainActivity;

import org.junit.Test;

/**
 * Not a test: the app in its host. `mvn -B test -Dtest=AppHost` starts the replacement backend, launches the
 * manifest's launcher activity under Robolectric, goes through the guide to the main screen and prints what each
 * screen shows.
 */
public class AppHost extends AppTest {

    @Test
    public void run() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The class name is resolved at run time, so whatever activity the manifest names as
        // launcher is the one that starts.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        show(launch(type, launcher));
        // Three seconds of looper time let timed work on the launched screen run before follow
        // expects GuideActivity to have been started.
        idleFor(3000);
        GuideActivity guide = follow(GuideActivity.class);
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) guide.findViewById(R.id.guide_pager);
        for (int page = 0; page < pages.getAdapter().getCount(); page++) {
            // Each page is selected and the looper drained before printing, so the printed text
            // belongs to that page.
            pages.setCurrentItem(page);
            idle();
            show(guide);
        }
        click(guide, R.id.guide_start);
        MainActivity main = follow(MainActivity.class);
        waitFor("the news feed", () -> ((ViewGroup) main.findViewById(R.id.topic_recycleview)).getChildCount() > 0);
        show(main);
    }

    private static void show(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        System.out.println("== " + activity.getClass().getSimpleName() + " ==" + text);
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is not visible hides its whole subtree, so none of its children are visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Text is gathered depth first, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
