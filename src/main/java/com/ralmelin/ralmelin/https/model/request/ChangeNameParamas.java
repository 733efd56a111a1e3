/*
 * Request body that pairs the user's phone number with the new nickname; both are set once in the
 * constructor and never changed.
 */
package com.ralmelin.ralmelin.https.model.request;

public class ChangeNameParamas {

    private String phone;
    private String nickName;

    /**
     * 修改昵称：手机号、新昵称
     */
    public ChangeNameParamas(String phone, String nickName) {
        this.phone = phone;
        this.nickName = nickName;
    }
}
