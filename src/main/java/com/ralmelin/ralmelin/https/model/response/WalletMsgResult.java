/*
 * Holds one wallet message: the income or expense amount, mode, title, read and delete flags, and
 * the related order, child order, transaction and user ids. Every field is a String with no
 * declared constructor, so each value is null until set. There are plain accessors only, with no
 * parsing or checks.
 */
package com.ralmelin.ralmelin.https.model.response;

/**
 * 项目: RalmeLin
 * 包名: com.ralmelin.ralmelin.https.model.response
 */

public class WalletMsgResult {




    /**
     * 账户类型
     */
    private String account;
    /**
     * Car-owner and goods-owner ids are stored side by side. Nothing here requires either one to
     * be filled.
     */
    private String carownerId;
    /**
     * The creation time stays as text, so ordering or formatting it is done by the caller.
     */
    private String createTime;
    private String goodsownerId;
    /**
     * This is the record's own id, separate from the order ids below.
     */
    private String id;
    /**
     * 删除标记
     */
    private String isDelete;
    /**
     * 是否已读
     */
    private String isRead;
    /**
     * 收支类型
     */
    private String mode;
    /**
     * 订单号
     */
    private String orderNum;
    /**
     * 子订单号
     */
    private String orderNumChild;
    /**
     * 子订单号ID
     */
    private String orderNumChildId;
    /**
     * 订单号ID
     */
    private String orderNumId;
    /**
     * 支出或收入金额
     */
    private String price;
    /**
     * 标题
     */
    private String title;
    /**
     * The transaction number is raw text and is not tied to WalletDetail's transactionId by any
     * code here.
     */
    private String transactionNum;
    /**
     * 用户类型
     */
    private String type;



    public String getAccount() {
        return account;
    }

    public String getCarownerId() {
        return carownerId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsownerId() {
        return goodsownerId;
    }

    public String getId() {
        return id;
    }

    public String getIsDelete() {
        return isDelete;
    }

    /**
     * The read flag and the delete flag are strings, not booleans. Callers must match the exact
     * values they receive.
     */
    public String getIsRead() {
        return isRead;
    }

    /**
     * The mode is the only field marking income versus expense. The sign of price is not used for
     * this here.
     */
    public String getMode() {
        return mode;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderNumChild() {
        return orderNumChild;
    }

    public String getOrderNumChildId() {
        return orderNumChildId;
    }

    public String getOrderNumId() {
        return orderNumId;
    }

    /**
     * The amount is returned exactly as received. Parse it before any arithmetic, and expect null
     * when it was never set.
     */
    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getTransactionNum() {
        return transactionNum;
    }

    /**
     * The user type comes from the type field. Its values are not checked.
     */
    public String getType() {
        return type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCarownerId(String carownerId) {
        this.carownerId = carownerId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGoodsownerId(String goodsownerId) {
        this.goodsownerId = goodsownerId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderNumChild(String orderNumChild) {
        this.orderNumChild = orderNumChild;
    }

    public void setOrderNumChildId(String orderNumChildId) {
        this.orderNumChildId = orderNumChildId;
    }

    public void setOrderNumId(String orderNumId) {
        this.orderNumId = orderNumId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransactionNum(String transactionNum) {
        this.transactionNum = transactionNum;
    }

    public void setType(String type) {
        this.type = type;
    }
}
