/*
 * Outgoing announcement frame made of c and a DBean. Its field names become the JSON keys when
 * serialised.
 */
package com.alvavio.dew.websocket.KbzEntity;

/**
 * Announces a vote to the room: {"c":"ticketMsg","d":{"userFlag","money" (cents),"userName"}}.
 */
public class TpRequest {
    private String c;
    private DBean d;

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public static class DBean {
        private int userFlag;
        /**
         * money counts cents as an int, so 150 means 1.50; an int tops out at 2147483647 cents,
         * about 21.47 million in whole units.
         */
        private int money;
        private String userName;

        public int getUserFlag() {
            return userFlag;
        }

        public void setUserFlag(int userFlag) {
            this.userFlag = userFlag;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
