/*
 * Wraps one page of system messages together with its Page paging data.
 */
package com.ralmelin.ralmelin.https.model.response;

import java.util.ArrayList;

/**
 * 项目: RalmeLin
 * 包名: com.ralmelin.ralmelin.https.model.response
 * 描述: 消息列表实体
 */
public class SystermMsgResult {


    private ArrayList<SystermMsgVo> systemNewsList;


    private Page page;

    /**
     * This accessor pair reads and writes systemNewsList despite its orderNewsVos name. The field
     * stays null until setOrderNewsVos runs.
     */
    public ArrayList<SystermMsgVo> getOrderNewsVos() {
        return systemNewsList;
    }

    public Page getPage() {
        return page;
    }

    public void setOrderNewsVos(ArrayList<SystermMsgVo> orderNewsVos) {
        this.systemNewsList = orderNewsVos;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
