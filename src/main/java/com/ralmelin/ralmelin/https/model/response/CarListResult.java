/*
 * Pairs a page object with a list of vehicles. Both start as null, so callers must check them
 * before iterating the list.
 */
package com.ralmelin.ralmelin.https.model.response;

import java.util.List;

public class CarListResult {

    private Page page ;
    private List<CarEntity > vehiceList ;

    public Page getPage() {
        return page;
    }

    public List<CarEntity> getVehiceList() {
        return vehiceList;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setVehiceList(List<CarEntity> vehiceList) {
        this.vehiceList = vehiceList;
    }
}
