/*
 * Pairs paging information with order details held as an ArrayList; the cashout order list screen
 * appends the list returned by getList to its own rows.
 */
package com.ralmelin.ralmelin.https.model.response;

import java.util.ArrayList;

public class CashoutByOrderResult {

    private   Page                     page;                    //分页信息
    private ArrayList<OrderDetail>   list;  //提现明细


    public ArrayList<OrderDetail> getList() {
        return list;
    }

    public Page getPage() {
        return page;
    }

    public void setList(ArrayList<OrderDetail> list) {
        this.list = list;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
