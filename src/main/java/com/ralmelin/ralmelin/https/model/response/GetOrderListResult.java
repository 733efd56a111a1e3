/*
 * Pairs a Page with a list of OrderDetail entries named sudiOrder. Both start null, and the setter
 * keeps the given list reference as it is.
 */
package com.ralmelin.ralmelin.https.model.response;

import java.util.List;

public class GetOrderListResult {

    private Page page;

    private List<OrderDetail> sudiOrder;

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public List<OrderDetail> getSudiOrder() {
        return sudiOrder;
    }

    public void setSudiOrder(List<OrderDetail> sudiOrder) {
        this.sudiOrder = sudiOrder;
    }
}
