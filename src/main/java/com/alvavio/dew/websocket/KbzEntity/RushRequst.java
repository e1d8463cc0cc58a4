/*
 * Outgoing seat-taking frame built from nested beans: the c/d envelope, a DBean with room, camp
 * and seat, and a UserBean describing the person taking the seat. Gson-style serialisation turns
 * each field name into a JSON key, so names and nesting must stay as shown for the server to read
 * the frame.
 */
package com.alvavio.dew.websocket.KbzEntity;

/**
 * Takes a seat: {"c":"rush","d":{"rid","color","seatNo","user":{"no","nick","avatar"}}}.
 */
public class RushRequst {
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
        /**
         * color picks the camp, in the same form as the color field of the come, go and rush
         * responses.
         */
        private String color;
        private String seatNo;
        private UserBean user;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public void setSeatNo(String seatNo) {
            this.seatNo = seatNo;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * A nested type with the same three fields as KbzEntity's top-level UserBean. It is still
         * a different class, so an object of one cannot stand in for the other.
         */
        public static class UserBean {
            private String no;
            private String nick;
            private String avatar;

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
