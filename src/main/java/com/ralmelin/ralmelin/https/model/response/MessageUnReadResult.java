/*
 * Reports three unread counters, for system, wallet and order messages. Each counter comes with a
 * time string for that category's latest item, and all six values are plain getter and setter
 * pairs.
 */
package com.ralmelin.ralmelin.https.model.response;

public class MessageUnReadResult {

    /**
     * The counts are ints, so an unset count reads 0 and cannot be told apart from a real zero.
     * The matching time strings read null when unset.
     */
    private int systemCount;
    private int walletCount;
    private int orderCount;
    /**
     * The latest-item times are kept as text, with no format checked here.
     */
    private String systemLatestNewsTime;
    private String walletLatestNewsTime;
    private String orderLatestNewsTime;

    public int getSystemCount() {
        return systemCount;
    }

    public void setSystemCount(int systemCount) {
        this.systemCount = systemCount;
    }

    public int getWalletCount() {
        return walletCount;
    }

    public void setWalletCount(int walletCount) {
        this.walletCount = walletCount;
    }

    /**
     * The order count is independent of the other two, and no total is derived in this class.
     */
    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getSystemLatestNewsTime() {
        return systemLatestNewsTime;
    }

    public void setSystemLatestNewsTime(String systemLatestNewsTime) {
        this.systemLatestNewsTime = systemLatestNewsTime;
    }

    public String getWalletLatestNewsTime() {
        return walletLatestNewsTime;
    }

    public void setWalletLatestNewsTime(String walletLatestNewsTime) {
        this.walletLatestNewsTime = walletLatestNewsTime;
    }

    public String getOrderLatestNewsTime() {
        return orderLatestNewsTime;
    }

    public void setOrderLatestNewsTime(String orderLatestNewsTime) {
        this.orderLatestNewsTime = orderLatestNewsTime;
    }
}
