/*
 * Combines a Page with an ArrayList of OrderMsgResult items. The list field is named orderNewsVos,
 * but its element type is OrderMsgResult, not OrderNewsVo.
 */
package com.ralmelin.ralmelin.https.model.response;

import java.util.ArrayList;

public class MsgResult {

    private Page page;
    private ArrayList<OrderMsgResult> orderNewsVos;

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public ArrayList<OrderMsgResult> getOrderNewsVos() {
        return orderNewsVos;
    }

    public void setOrderNewsVos(ArrayList<OrderMsgResult> orderNewsVos) {
        this.orderNewsVos = orderNewsVos;
    }

}
