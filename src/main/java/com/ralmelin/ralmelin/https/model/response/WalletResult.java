/*
 * Wraps one page of wallet messages with its Page paging data.
 */
package com.ralmelin.ralmelin.https.model.response;

import java.util.ArrayList;

/**
 * 项目: RalmeLin
 * 包名: com.ralmelin.ralmelin.https.model.response
 */
public class WalletResult {


    private ArrayList<WalletMsgResult> walletNewsListVo;
    private Page page;

    /**
     * This accessor pair reads and writes walletNewsListVo despite its orderNewsVos name. The list
     * is null until set.
     */
    public ArrayList<WalletMsgResult> getOrderNewsVos() {
        return walletNewsListVo;
    }

    public Page getPage() {
        return page;
    }

    public void setOrderNewsVos(ArrayList<WalletMsgResult> orderNewsVos) {
        this.walletNewsListVo = orderNewsVos;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
