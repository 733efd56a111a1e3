/*
 * Holds six text values for a company (phone, name, credit code, opening bank, bank account and
 * user type). All six are set together by one constructor, and each has a getter and setter.
 */
package com.ralmelin.ralmelin.https.model.request;

public class CompanyValidateOneParamas {

        private String phone;
        private String companyName;
        private String companyCreditcode;
        private String companyOpeningbank;
        private String companyAccountbankAccount;
        /**
         * userType is a free string; this class does not restrict it to any set of values.
         */
        private String userType;

    /**
     * The six String arguments follow the field order. Because they share one type, swapping, for
     * example, the bank name and the account number compiles silently. Nulls and empty strings are
     * stored unchanged.
     */
    public CompanyValidateOneParamas(String phone, String companyName, String companyCreditcode, String companyOpeningbank, String companyAccountbankAccount, String userType) {
        this.phone = phone;
        this.companyName = companyName;
        this.companyCreditcode = companyCreditcode;
        this.companyOpeningbank = companyOpeningbank;
        this.companyAccountbankAccount = companyAccountbankAccount;
        this.userType = userType;
    }

    public String getCompanyAccountbankAccount() {
            return companyAccountbankAccount;
        }

        public String getCompanyCreditcode() {
            return companyCreditcode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyOpeningbank() {
            return companyOpeningbank;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserType() {
            return userType;
        }

        public void setCompanyAccountbankAccount(String companyAccountbankAccount) {
            this.companyAccountbankAccount = companyAccountbankAccount;
        }

        public void setCompanyCreditcode(String companyCreditcode) {
            this.companyCreditcode = companyCreditcode;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyOpeningbank(String companyOpeningbank) {
            this.companyOpeningbank = companyOpeningbank;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
