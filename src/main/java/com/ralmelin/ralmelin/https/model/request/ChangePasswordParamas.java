/*
 * Holds a phone number and two password values, all set by the constructor and each reachable
 * through a getter and setter.
 */
package com.ralmelin.ralmelin.https.model.request;

public class ChangePasswordParamas {
    private String phone;
    private String password;
    private String pwd;

    public ChangePasswordParamas(String phone, String password, String pwd) {
        this.phone = phone;
        this.password = password;
        this.pwd = pwd;
    }

    /**
     * The value lives in the field pwd but is reached through getNewpwd and setNewpwd, so
     * bean-style code sees a property named newpwd rather than pwd.
     */
    public String getNewpwd() {
        return pwd;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public void setNewpwd(String pwd) {
        this.pwd = pwd;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
