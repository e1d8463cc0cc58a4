/* Part of the replacement backend of the app (stubs/server), standing in for its real server. */
package dewserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** 零钱 and 答票 income, withdrawal, exchange and their records (contract §4.4, I1–I6). */
final class Income implements Area {

    @Override
    public Object handle(String path, Call c) throws ApiError {
        switch (path) {
            case "/api/app/v1/mine/myIncome":
                return myIncome(c);
            case "/api/app/v1/order/getTopicCash":
                return withdraw(c);
            case "/api/app/v1/order/cashExchangeAnswerShell":
                return exchange(c);
            case "/api/app/v1/mine/mySmallIncome":
                return records(c, "cash", 1);
            case "/api/app/v1/mine/mySmallPay":
                return records(c, "cash", 2);
            case "/api/app/v1/mine/myAnswerPicket":
                return records(c, "ticket", c.integer("recordType", 1) == 2 ? 2 : 1);
            default:
                return NONE;
        }
    }

    static long startOfToday(Store store) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(store.now());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /** Type 0 = 零钱 in yuan, type 2 = 答票 in tickets: balance, earned today, earned in total. */
    private static Object myIncome(Call c) throws ApiError {
        Store.User u = c.user();
        long today = startOfToday(c.store);
        long cashToday = 0;
        long cashTotal = 0;
        for (Store.Record r : c.store.recordsOf(u.no, "cash", 1)) {
            if (!"exchange".equals(r.source)) {
                cashTotal += r.amount;
                if (r.time >= today) {
                    cashToday += r.amount;
                }
            }
        }
        long tkToday = 0;
        long tkTotal = 0;
        for (Store.Record r : c.store.recordsOf(u.no, "ticket", 1)) {
            tkTotal += r.amount;
            if (r.time >= today) {
                tkToday += r.amount;
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(Json.obj("incomeType", 0, "income", Json.yuan(u.cashCents),
                "todayIncome", Json.yuan(cashToday), "totalIncome", Json.yuan(cashTotal)));
        out.add(Json.obj("incomeType", 2, "income", u.ticket, "todayIncome", tkToday, "totalIncome", tkTotal));
        return out;
    }

    /** Withdrawal of score yuan from 零钱: deducted now, pending (status 0) until an operator acts. */
    private static Object withdraw(Call c) throws ApiError {
        Store.User u = c.user();
        long cents = c.cents("score");
        List<Integer> allowed = c.store.config.withdrawAmounts;
        if (cents <= 0 || cents % 100 != 0 || (!allowed.isEmpty() && !allowed.contains((int) (cents / 100)))) {
            throw ApiError.fail("请选择提现金额");
        }
        if (cents > u.cashCents) {
            throw ApiError.fail("零钱余额不足");
        }
        u.cashCents -= cents;
        c.store.addRecord(u.no, "cash", 2, "withdraw", "提现", cents, 0, "");
        return Json.obj();
    }

    /** 零钱 -> 答贝 at 1 yuan = 10 答贝. */
    private static Object exchange(Call c) throws ApiError {
        Store.User u = c.user();
        long cents = c.cents("score");
        if (cents <= 0 || cents % 10 != 0) {
            throw ApiError.fail("请输入正确的兑换金额");
        }
        if (cents > u.cashCents) {
            throw ApiError.fail("零钱余额不足");
        }
        long shells = cents / 10;
        u.cashCents -= cents;
        u.shell += shells;
        c.store.addRecord(u.no, "cash", 2, "exchange", "兑换答贝", cents, 1, "");
        c.store.addRecord(u.no, "shell", 1, "exchange", "零钱兑换", shells, 1, "");
        return Json.obj();
    }

    /** MineRecordBean rows, newest first. Cash scores are yuan; outgoing scores carry a minus sign. */
    private static Object records(Call c, String kind, int recordType) throws ApiError {
        Store.User u = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Record r : Store.page(c.store.recordsOf(u.no, kind, recordType), c.page(), c.pageSize())) {
            String score = "cash".equals(kind) ? Json.yuan(r.amount) : String.valueOf(r.amount);
            if (r.recordType == 2) {
                score = "-" + score;
            }
            out.add(Json.obj(
                    "no", r.no,
                    "summary", r.summary,
                    "recordType", r.recordType,
                    "score", score,
                    "status", r.status,
                    "scoreTime", r.time));
        }
        return out;
    }
}
