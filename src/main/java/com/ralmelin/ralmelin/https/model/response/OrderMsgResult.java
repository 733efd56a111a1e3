/*
 * Holds one order message with ids for the message, car owner, goods owner, order and child order.
 * It also holds the type, read and delete flags, a problem description, price and unit, remark,
 * car number, title, push type and service reply. All nineteen fields are Strings, and each has a
 * getter and setter except goodsownerId, which has neither.
 */
package com.ralmelin.ralmelin.https.model.response;

public class OrderMsgResult {

    /**
     * The ids stay strings, so comparing two of them is text equality, and "01" and "1" count as
     * different.
     */
    private String id;
    private String carownerId;
    private String type;
    private String orderNum;
    private String orderNumId;
    /**
     * isRead and isDelete are strings, and nothing here limits them to two values.
     */
    private String isRead;
    private String problemDescription;
    private String createTime;
    private String isDelete;
    /**
     * price and priceUnit are kept apart and as text, and no arithmetic or formatting happens
     * here.
     */
    private String price;
    private String priceUnit;
    private String remark;
    private String orderNumChild;
    /**
     * orderNumChild and orderNumChildId sit alongside orderNum and orderNumId. Both pairs are
     * stored independently, and no link between them is checked.
     */
    private String orderNumChildId;
    private String carNum;
    /**
     * goodsownerId has no accessor in this class, so outside code cannot read or set it through
     * ordinary calls.
     */
    private String goodsownerId;
    private String orderTitle;
    private String pushType;
    private String customerServiceReply;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCarownerId() {
        return carownerId;
    }

    public void setCarownerId(String carownerId) {
        this.carownerId = carownerId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderNumId() {
        return orderNumId;
    }

    public void setOrderNumId(String orderNumId) {
        this.orderNumId = orderNumId;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderNumChild() {
        return orderNumChild;
    }

    public void setOrderNumChild(String orderNumChild) {
        this.orderNumChild = orderNumChild;
    }

    public String getOrderNumChildId() {
        return orderNumChildId;
    }

    public void setOrderNumChildId(String orderNumChildId) {
        this.orderNumChildId = orderNumChildId;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getCustomerServiceReply() {
        return customerServiceReply;
    }

    /**
     * Each setter stores its argument unchanged, null included.
     */
    public void setCustomerServiceReply(String customerServiceReply) {
        this.customerServiceReply = customerServiceReply;
    }
}
