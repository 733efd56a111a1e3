/*
 * Same shape as GetOrderListResult, a Page plus an OrderDetail list, but here the list is stored
 * in the field orderList.
 */
package com.ralmelin.ralmelin.https.model.response;

import java.util.List;

public class GetOrderManagerListResult {

    private Page page;

    private List<OrderDetail> orderList;

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    /**
     * getSudiOrder and setSudiOrder read and write orderList, so both list-result classes expose
     * their lists under the same accessor names.
     */
    public List<OrderDetail> getSudiOrder() {
        return orderList;
    }

    public void setSudiOrder(List<OrderDetail> orderList) {
        this.orderList = orderList;
    }
}
