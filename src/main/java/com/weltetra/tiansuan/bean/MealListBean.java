package com.weltetra.tiansuan.bean;

/**
 * One recharge meal: pid is the meal id sent with the order, price in yuan, times the queries it
 * buys.
 */
public class MealListBean {
    /**
     * All three are ints, so a price with a fraction of a yuan cannot be held.
     */
    private int pid;
    private int price;
    private int times;

    public MealListBean(int pid, int price, int times) {
        this.pid = pid;
        this.price = price;
        this.times = times;
    }

    public int getPid() {
        return pid;
    }

    public int getPrice() {
        return price;
    }

    public int getTimes() {
        return times;
    }
}
