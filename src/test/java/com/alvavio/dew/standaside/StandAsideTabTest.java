/*
 * Checks the 靠边站 tab against the test backend. Each test seeds topics with the StandAsideTest
 * helpers before startApp, so the lists it loads already hold them. It then reads the running or
 * past page and follows a banner or a row into StandAsideYsActivity. Each entry path is told apart
 * by the "from" extra on the room's intent.
 */
package com.alvavio.dew.standaside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvavio.dew.R;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity;

import org.junit.Test;

import dewserver.Store;

/** The 靠边站 tab lists running topics under a banner, and past topics; each opens the topic's room. */
public class StandAsideTabTest extends StandAsideTest {

    @Test
    public void runningTopicsAndTheirBanner() {
        Store.Topic running = topic("早起是不是伪命题", 3 * DAY);
        // Two voters with 300 and 200 tickets; the row's ticket figure waited for below is their
        // sum, 500.
        voter(running, 1, 300);
        voter(running, 2, 200);
        Store.Topic ended = topic("外卖该不该限塑", -DAY);
        MainActivity main = startApp();

        // A banner for the topic opens its room.
        Intent banner = null;
        // tapBanner gives one entry per banner page, null where a tap started nothing, so the loop
        // keeps only the intent for the room of this topic's number.
        for (Intent started : tapBanner(main, 2, running.no)) {
            if (started != null && started.getComponent().getClassName().equals(StandAsideYsActivity.class.getName())
                    && running.no.equals(((StandAsideBean) started.getSerializableExtra("StandAsideBean")).getNo())) {
                banner = started;
            }
        }
        assertNotNull(banner);
        // The banner route sets from to 5; a row in the past list sets it to 2.
        assertEquals(5, banner.getIntExtra("from", 0));
        opened(launch(StandAsideYsActivity.class, banner), running);

        // The running topic is listed with its captains, viewpoints, days left and both camps' tickets; the past one is not.
        RecyclerView list = list(main, 0);
        View row = row(list, running.title);
        assertEquals("陈经纬", text(row, R.id.actv_blue_name));
        assertEquals("红方观点" + running.no, text(row, R.id.actv_red_point));
        // Zero views, and the three days left from 3 * DAY.
        assertEquals("0次围观    3天后结束", text(row, R.id.actv_time));
        assertEquals(View.GONE, row.findViewById(R.id.actv_finishtag).getVisibility());
        waitFor("the ticket count", () -> "500".equals(text(row, R.id.rntv_pk)));
        assertNull(row(list, ended.title));
    }

    @Test
    public void pastTopicsOpenTheirRoom() {
        Store.Topic ended = topic("高铁该不该设静音车厢", -DAY);
        Store.Topic running = topic("短视频算不算阅读", DAY);
        MainActivity main = startApp();
        click(main, R.id.tab_stand);
        // list(main, 1) taps the past switch itself before waiting for rows.
        RecyclerView list = list(main, 1);
        assertNull(row(list, running.title));
        View row = row(list, ended.title);
        // The finish tag shows here, on a past row, and is hidden on running rows.
        assertEquals(View.VISIBLE, row.findViewById(R.id.actv_finishtag).getVisibility());
        click(row.findViewById(R.id.ll_group));
        StandAsideYsActivity room = follow(StandAsideYsActivity.class);
        assertEquals(2, room.getIntent().getIntExtra("from", 0));
        opened(room, ended);
    }
}
