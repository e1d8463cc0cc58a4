package com.alvavio.dew.demo.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the demo chart banner: the x labels and y values of a line chart.
 */
public class BannerBean {
    private ArrayList<String> xValues;
    private List<Float> yValues;

    public ArrayList<String> getxValues() {
        return xValues;
    }

    public void setxValues(ArrayList<String> xValues) {
        this.xValues = xValues;
    }

    public List<Float> getyValues() {
        return yValues;
    }

    public void setyValues(List<Float> yValues) {
        this.yValues = yValues;
    }
}
