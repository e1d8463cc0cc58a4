/*
 * A first-run guide that swipes through one generated page per PAGES entry, each with a logo above
 * the page's text. The start button's visibility depends only on the page position: it is shown on
 * the last page and hidden elsewhere. The button stores the seen flag before it opens the main
 * screen and closes the guide. Pages are built on demand by the pager adapter and removed again
 * when the pager drops them.
 */
package com.alvavio.dew.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvavio.base.utils.SPUtils;
import com.alvavio.dew.R;
import com.alvavio.dew.main.MainActivity;

/**
 * First-run introduction: a few pages to swipe through; the start button on the last page stores
 * that the guide was seen (SP "first_open" / "isFirstIn" = false, read by SplashActivity) and
 * opens MainActivity.
 */
public class GuideActivity extends AppCompatActivity {

    /**
     * Each string is one page. The array length drives getCount, the initial button visibility and
     * the last-page check, so adding an entry needs no other change.
     */
    private static final String[] PAGES = {
            "今日话题\n热点资讯，大咖观点",
            "靠边站\n选择阵营，为观点投票",
            "答而闻\n达人对决，有事（视）发生（声）"
    };

    private View start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
        start = findViewById(R.id.guide_start);
        // onPageSelected does not fire for the page shown first, so the initial state is set here.
        // With one page that page is also the last, so the button shows at once; with three pages
        // it starts hidden.
        start.setVisibility(PAGES.length == 1 ? View.VISIBLE : View.GONE);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishGuide();
            }
        });
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so a plain identity
                // check matches a view to its key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = createPage(container.getContext(), PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Without this removal, pages the pager discards while swiping would pile up in
                // the container.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With the three current pages, the button appears at position 2 and hides again
                // when the user swipes back to 0 or 1.
                start.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private View createPage(Context context, String text) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(ContextCompat.getColor(context, R.color.main140407));
        ImageView logo = new ImageView(context);
        logo.setImageResource(R.mipmap.logo);
        // 96 dp in pixels for this screen, for example 288 px at density 3.0. It sizes the square
        // logo and, divided by 3, sets the text's top margin (96 px there).
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96,
                context.getResources().getDisplayMetrics());
        page.addView(logo, new LinearLayout.LayoutParams(size, size));
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context, R.color.mainYellowf2b417));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setLineSpacing(0, 1.4f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = size / 3;
        page.addView(textView, params);
        return page;
    }

    private void finishGuide() {
        // Written before navigating, so the flag is saved even though the activity closes right
        // after.
        SPUtils.put(this, "first_open", "isFirstIn", false);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes the guide off the back stack, so Back from the main screen does not
        // return to it.
        finish();
    }
}
