/*
 * Built by setting c and a DBean with rid. The field names c, d and rid are the JSON keys, so
 * renaming any of them changes what goes over the wire.
 */
package com.alvavio.dew.websocket.KbzEntity;

/**
 * Asks for the full room state: {"c":"room","d":{"rid":topicNo}}.
 */
public class RoomRequst {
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
        private String rid;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }
    }
}
