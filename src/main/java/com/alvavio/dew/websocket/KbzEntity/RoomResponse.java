package com.alvavio.dew.websocket.KbzEntity;

import java.util.List;

/**
 * Full room state ("room"): the notice line, server time in ms, the state version ts and one car per camp.
 */
public class RoomResponse {
    private String notice;
    private long now;
    private String ts;
    private SideBean blue;
    private SideBean red;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public long getNow() {
        return now;
    }

    public void setNow(long now) {
        this.now = now;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public SideBean getBlue() {
        return blue;
    }

    public void setBlue(SideBean blue) {
        this.blue = blue;
    }

    public SideBean getRed() {
        return red;
    }

    public void setRed(SideBean red) {
        this.red = red;
    }

    // One camp: next is set while a departure is pending, next1 is its time in ms (as text).
    public static class SideBean {
        private Object next;
        private String next1;
        private CarBean car;

        public Object getNext() {
            return next;
        }

        public void setNext(Object next) {
            this.next = next;
        }

        public String getNext1() {
            return next1;
        }

        public void setNext1(String next1) {
            this.next1 = next1;
        }

        public CarBean getCar() {
            return car;
        }

        public void setCar(CarBean car) {
            this.car = car;
        }
    }

    // The car of a camp: four seats, index 0 is the driver.
    public static class CarBean {
        private List<SeatBean> seats;

        public List<SeatBean> getSeats() {
            return seats;
        }

        public void setSeats(List<SeatBean> seats) {
            this.seats = seats;
        }
    }
}
