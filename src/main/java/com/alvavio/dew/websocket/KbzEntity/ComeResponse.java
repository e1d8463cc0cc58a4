/*
 * Payload of the "come" command, read from the envelope's d. It carries the camp color, the
 * version pair ts0 and ts, and the new car with its seats.
 */
package com.alvavio.dew.websocket.KbzEntity;

import java.util.List;

/**
 * A new, empty car arrives for a camp ("come").
 */
public class ComeResponse {
    private String color;
    private String ts;
    private String ts0;
    private CarBean car;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getTs0() {
        return ts0;
    }

    public void setTs0(String ts0) {
        this.ts0 = ts0;
    }

    public CarBean getCar() {
        return car;
    }

    public void setCar(CarBean car) {
        this.car = car;
    }

    /**
     * Has the same shape as RoomResponse.CarBean but is a separate type, so one cannot be assigned
     * to the other; both hold lists of the shared SeatBean.
     */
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
