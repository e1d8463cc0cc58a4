package dewserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 答贝 balance, top-up history and WeChat payment (contract §4.3, W1–W5). The WeChat payment is a
 * stand-in that never pays: an order counts as paid only when test code has set its paid field (WeChat's notice to the server).
 */
final class Wallet implements Area {

    @Override
    public Object handle(String path, Call c) throws ApiError {
        switch (path) {
            case "/api/app/v1/price/getPriceByNo":
                return Json.obj("answerShell", c.user().shell);
            case "/api/node-v1/wallet/list":
                return list(c);
            case "/api/app/v1/order/createUnifiedOrder":
                return createUnifiedOrder(c);
            case "/api/app/v1/order/generateSignature":
                return generateSignature(c);
            case "/api/app/v1/order/queryPayResult":
                return queryPayResult(c);
            default:
                return NONE;
        }
    }

    /** Top-ups, newest first: {total, rows}. */
    private static Object list(Call c) throws ApiError {
        Store.User u = c.user();
        List<Store.Record> all = new ArrayList<>();
        for (Store.Record r : c.store.recordsOf(u.no, "shell", 1)) {
            if ("recharge".equals(r.source)) {
                all.add(r);
            }
        }
        int page = Math.max(1, c.integer("pindex", 1));
        int size = c.integer("psize", 10);
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Record r : Store.page(all, page, size <= 0 ? 10 : size)) {
            rows.add(Json.obj(
                    "id", r.no,
                    "no", r.no,
                    "user_no", r.userNo,
                    "order_no", r.orderNo,
                    "record_type", r.recordType,
                    "summary", r.summary,
                    "score", r.amount,
                    "score_time", r.time,
                    "score_time_exp", fmt.format(new Date(r.time)),
                    "is_delete", 0));
        }
        return Json.obj("total", all.size(), "rows", rows);
    }

    /**
     * orderType 1 = top-up of payPrice yuan (×10 答贝); 5 = a vote of payPrice yuan (×100 tickets)
     * for side goodsType on topic goodsNo, checked now and again when it is paid.
     */
    private static Object createUnifiedOrder(Call c) throws ApiError {
        Store.User u = c.user();
        int type = c.integer("orderType", 0);
        long cents = c.cents("payPrice");
        if (cents <= 0) {
            cents = c.cents("goodsPrice");
        }
        if (cents <= 0) {
            throw ApiError.fail("金额不正确");
        }
        Store.Order o = new Store.Order();
        if (type == 5) {
            Store.Topic t = c.store.topic(c.str("goodsNo"));
            o.side = c.integer("goodsType", 0);
            c.store.checkVote(t, u, o.side, cents, false);
            o.goodsNo = t.no;
        } else if (type == 1) {
            o.goodsNo = c.str("goodsNo");
        } else {
            throw ApiError.fail("订单类型不正确");
        }
        o.no = "WX" + c.store.nextNo();
        o.userNo = u.no;
        o.orderType = type;
        o.channel = "wechat";
        o.payMethod = 1;
        o.goodsName = c.str("goodsName");
        o.priceCents = cents;
        o.prepayId = "wx" + c.store.randomHex(12);
        o.nonceStr = c.store.randomHex(8);
        o.createTime = c.store.now();
        c.store.orders.put(o.no, o);
        return Json.obj("prepayId", o.prepayId, "nonceStr", o.nonceStr, "outTradeNo", o.no);
    }

    /** The PayReq fields for an order: HMAC-SHA256 of the WeChat sign string with the server's key. */
    private static Object generateSignature(Call c) throws ApiError {
        Store.User u = c.user();
        String prepayId = c.str("prepayId");
        Store.Order o = null;
        for (Store.Order x : c.store.orders.values()) {
            if (x.prepayId.equals(prepayId) && x.userNo.equals(u.no)) {
                o = x;
            }
        }
        if (o == null) {
            throw ApiError.fail("订单不存在");
        }
        String nonce = c.has("nonceStr") ? c.str("nonceStr") : o.nonceStr;
        String ts = String.valueOf(c.store.now() / 1000);
        String text = "noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + c.store.config.mchId
                + "&prepayid=" + o.prepayId + "&timestamp=" + ts;
        String sign = Accounts.hmacHex(c.store.config.payKey, text);
        return Json.obj("mchId", c.store.config.mchId, "nonceStr", nonce, "timeStamp", ts, "sign", sign);
    }

    /** Unpaid orders are an error; a paid one is applied once (top-up or vote) and answered. */
    private static Object queryPayResult(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Order o = c.store.orders.get(c.str("no"));
        if (o == null || !o.userNo.equals(u.no) || !"wechat".equals(o.channel)) {
            throw ApiError.fail("订单不存在");
        }
        if (!o.paid) {
            throw ApiError.fail("订单未支付");
        }
        if (!o.applied) {
            if (o.orderType == 1) {
                long shells = o.priceCents / 10;
                u.shell += shells;
                c.store.addRecord(u.no, "shell", 1, "recharge", "充值成功", shells, 1, o.no);
            } else {
                Store.Topic t = c.store.topic(o.goodsNo);
                o.applied = true;
                try {
                    c.store.checkVote(t, u, o.side, o.priceCents, false);
                } catch (ApiError e) {
                    // The vote can no longer be cast (topic closed, camp changed, cap): the money
                    // comes back as 答贝.
                    long shells = o.priceCents / 10;
                    u.shell += shells;
                    c.store.addRecord(u.no, "shell", 1, "refund", "投票退款", shells, 1, o.no);
                    throw ApiError.fail(e.getMessage() + "，已退回" + shells + "答贝");
                }
                Topics.castVote(c.store, t, u, o.side, o.priceCents, false);
            }
            o.applied = true;
        }
        // The wallet shows a top-up's answer as a toast.
        return o.orderType == 1 ? "充值成功，获得" + o.priceCents / 10 + "答贝" : Json.obj("no", o.no, "payStatus", 2);
    }
}
