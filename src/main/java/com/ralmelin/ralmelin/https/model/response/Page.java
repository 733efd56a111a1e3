/*
 * Holds paging state for a list response: page size (10 by default), current page, total record
 * count, and the derived total page count and start offset. setRecord recomputes the page total
 * from the current page size, so call setPageSize first. The start offset is recomputed on every
 * read.
 */
package com.ralmelin.ralmelin.https.model.response;

/**
 * 项目: RalmeLin
 * 包名: com.ralmelin.ralmelin.https.model.response
 * 描述: 分页工具类
 */
public class Page {


    private int pageSize = 10; // 10单页
    private int pageIndex = 0; // 页码
    private int totalPageCount = 0; // 总页数
    private int record = 0; // 总条数
    private int fromIndex = 0; // 获取内容,开始区间

    public int getFromIndex() {
        // Offset is (pageIndex - 1) * pageSize, forced to 0 when negative or past the record
        // count. For example, page 3 of size 10 gives 20; with 15 records it falls back to 0. A
        // never-set pageIndex of 0 gives -10, which also becomes 0.
        fromIndex = (this.pageIndex - 1) * pageSize;
        if (fromIndex > record || fromIndex < 0) {//防止起始值大于总条数或小于0
            fromIndex = 0;
        }
        return fromIndex;
    }

    public int getPageIndex() {
        if (pageIndex <= 0) //如果页码小于等于0,为第一页
            pageIndex = 1;
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRecord() {
        return record;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        if (pageIndex <= 0) {//页码小于等于0则设为第一页
            this.pageIndex = 1;
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecord(int record) {
        this.record = record;
        setTotalPageCount();
    }

    public void setTotalPageCount() {
        // Ceiling division. 45 records at size 10 gives 45 % 10 = 5, so 4 + 1 = 5 pages, and 0
        // records gives 0. A page size of 0 throws ArithmeticException.
        totalPageCount = this.record % this.getPageSize() == 0 ?//总条数除以页长
                this.record / this.getPageSize() :
                this.record / this.getPageSize() + 1;
    }


}
