/*
 * Carries the four values of a paged query for one car owner, all as strings: the constructor
 * fills every field at once, and the setters let a caller change any of them later, for example to
 * move to the next page.
 */
package com.ralmelin.ralmelin.https.model.request;

public class CashByOrderListParamas {
       private String  carownerId;   //车主ID
       private String  carNo;        //车牌号
       private String  pageSize;     //每页显示数
       private String  pageIndex;    //页号


       /**
        * Arguments are stored as given with no checks, so a page number must already be text, e.g.
        * 2 passed as "2", and null passes through unchanged.
        */
       public  CashByOrderListParamas(String carownerId,String carNo,String pageSize,String pageIndex ){
            this.carownerId  = carownerId;
            this.carNo = carNo;
            this.pageSize = pageSize;
            this.pageIndex = pageIndex;
        }

    public String getCarNo() {
        return carNo;
    }

    public String getCarownerId() {
        return carownerId;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarownerId(String carownerId) {
        this.carownerId = carownerId;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
