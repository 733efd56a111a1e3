/*
 * Pairs paging information with a list of order details; the accessors named getPageList and
 * setPageList read and write the field called list.
 */
package com.ralmelin.ralmelin.https.model.response;

import java.util.List;

public class CashByOrderResult {
    private   Page    page;                 //分页信息
    private   List<OrderDetail>   list;     //提现明细

    public Page getPage() {
        return page;
    }

    public List<OrderDetail>   getPageList(){
        return list;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setPageList(List<OrderDetail> list) {
        this.list = list;
    }
}
