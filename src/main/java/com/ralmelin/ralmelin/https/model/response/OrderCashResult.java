/*
 * Describes one cashout order row: bank account fields, payment fields, status and bookkeeping
 * fields, plus one boolean used as a selection flag. Every value except that flag is a String with
 * a plain getter and setter, so amounts and times arrive and leave as text and any arithmetic or
 * date handling needs parsing by the caller. The flag starts false by Java's default, while the
 * strings start as null. Nothing validates or links the fields, so keeping them consistent is up
 * to whoever fills the object.
 */
package com.ralmelin.ralmelin.https.model.response;

public class OrderCashResult {
       /**
        * Stored as a primitive boolean, so it is false until setChecked is called and, unlike
        * every other field, can never be null.
        */
       private  boolean    isChecked;                        //是否选中
       private  String     branchCompanyId;                  //分公司ID
       /**
        * Both id and orderId are kept as separate strings; nothing here ties one to the other, so
        * they must not be assumed equal.
        */
       private  String     id;                               //主键
       private  String     orderId;                          //提现订单表ID
       private  String     accountOpenBank;                  //开户行存储
       private  String     bankFlow;                         //银行流水号
       private  String     bankPhone;                        //手机号
       private  String     accountNumber;                    //银行帐号
       private  String     accountNumberName;                //银行帐户姓名
       private  String     coupletNumber;                    //银行支行联行号
       private  String     userPhone;                        //用户手机号
       /**
        * The status is an opaque string; this class defines no allowed values, so comparisons must
        * use whatever codes the data carries.
        */
       private  String     status;                           //提现订单状态
       private  String     serialsNumber;                    //流水号
       private  String     paymentAccountName;               //付款人名称
       /**
        * The amount is text, so summing rows needs parsing first: "12.50" and "7.50" must become
        * numbers to give 20.00, while joining the strings would give "12.507.50".
        */
       private  String     paymentMoney;                     //流水金额
       private  String     paymentRemarks;                   //付款摘要
       private  String     operatorUser;                     //操作人员
       private  String     accountBankCategory;              //银行账户类型
       /**
        * Sorting these strings compares characters, which matches time order only if every value
        * uses the same year-first, fixed-width format.
        */
       private  String     createTime;                       //创建时间
       private  String     userId;                           //用户ID
       private  String     paymentWay;                       //付款方式
       private  String     userType;                         //用户类型
       /**
        * Export state is a String, not a boolean, so a test must compare text rather than branch
        * on a flag.
        */
       private  String     isExport;                         //是否导出
       private  String     paymentAccount;                   //付款人账号
       private  String     branchCompanyName;                //分公司名称



    public String getAccountBankCategory() {
        return accountBankCategory;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountNumberName() {
        return accountNumberName;
    }

    public String getAccountOpenBank() {
        return accountOpenBank;
    }

    public String getBankFlow() {
        return bankFlow;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public String getBranchCompanyId() {
        return branchCompanyId;
    }

    public String getBranchCompanyName() {
        return branchCompanyName;
    }

    public String getCoupletNumber() {
        return coupletNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getIsExport() {
        return isExport;
    }

    public String getOperatorUser() {
        return operatorUser;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentAccount() {
        return paymentAccount;
    }

    public String getPaymentAccountName() {
        return paymentAccountName;
    }

    public String getPaymentMoney() {
        return paymentMoney;
    }

    public String getPaymentRemarks() {
        return paymentRemarks;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public String getSerialsNumber() {
        return serialsNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * The getter takes the flag's own name rather than a get prefix, and its setter is setChecked,
     * so the pair does not mirror the field name as the others do.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setAccountBankCategory(String accountBankCategory) {
        this.accountBankCategory = accountBankCategory;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountNumberName(String accountNumberName) {
        this.accountNumberName = accountNumberName;
    }

    public void setAccountOpenBank(String accountOpenBank) {
        this.accountOpenBank = accountOpenBank;
    }

    public void setBankFlow(String bankFlow) {
        this.bankFlow = bankFlow;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public void setBranchCompanyId(String branchCompanyId) {
        this.branchCompanyId = branchCompanyId;
    }

    public void setBranchCompanyName(String branchCompanyName) {
        this.branchCompanyName = branchCompanyName;
    }

    /**
     * Assigns the flag directly; no this-qualifier is needed because the parameter name differs
     * from the field.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCoupletNumber(String coupletNumber) {
        this.coupletNumber = coupletNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsExport(String isExport) {
        this.isExport = isExport;
    }

    public void setOperatorUser(String operatorUser) {
        this.operatorUser = operatorUser;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentAccount(String paymentAccount) {
        this.paymentAccount = paymentAccount;
    }

    public void setPaymentAccountName(String paymentAccountName) {
        this.paymentAccountName = paymentAccountName;
    }

    public void setPaymentMoney(String paymentMoney) {
        this.paymentMoney = paymentMoney;
    }

    public void setPaymentRemarks(String paymentRemarks) {
        this.paymentRemarks = paymentRemarks;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setSerialsNumber(String serialsNumber) {
        this.serialsNumber = serialsNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
