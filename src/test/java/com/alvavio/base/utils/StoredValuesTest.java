package com.alvavio.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvavio.dew.AppTest;

import org.junit.Test;

/** SPUtils with the values the app keeps, and DateUtil with the birthday MineEditActivity shows. */
public class StoredValuesTest extends AppTest {

    @Test
    public void spUtilsKeepsStringsAndBooleansUntilRemoved() {
        // The guide is shown until "isFirstIn" is stored as false.
        assertEquals(true, SPUtils.get(app(), "first_open", "isFirstIn", true));
        SPUtils.put(app(), "first_open", "isFirstIn", false);
        assertEquals(false, SPUtils.get(app(), "first_open", "isFirstIn", true));

        String user = "{\"no\":\"1001\",\"nickName\":\"答而闻\"}";
        SPUtils.put(app(), "login_userinfo", "userInfo", user);
        SPUtils.put(app(), "login_userinfo", "token", "t-1");
        assertEquals(user, SPUtils.get(app(), "login_userinfo", "userInfo", ""));
        assertEquals("t-1", SPUtils.get(app(), "login_userinfo", "token", ""));

        // Logging out removes both; files don't mix.
        SPUtils.remove(app(), "login_userinfo", "userInfo");
        SPUtils.remove(app(), "login_userinfo", "token");
        assertFalse(SPUtils.contains(app(), "login_userinfo", "userInfo"));
        assertEquals("", SPUtils.get(app(), "login_userinfo", "token", ""));
        assertTrue(SPUtils.contains(app(), "first_open", "isFirstIn"));
    }

    @Test
    public void birthdayFromTheDatePickerIsShownAsYearMonthDay() {
        // BasisTimesUtils hands over 1-based months without padding.
        assertEquals("1990-03-05", DateUtil.dateStrToString(1990 + "-" + 3 + "-" + 5));
        assertEquals("2000-12-31", DateUtil.dateStrToString(2000 + "-" + 12 + "-" + 31));
        assertEquals("", DateUtil.dateStrToString(""));
    }
}
