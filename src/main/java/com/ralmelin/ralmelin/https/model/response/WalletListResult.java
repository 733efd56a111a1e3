/*
 * Pairs a list of WalletDetail records with the Page describing which slice of the full result
 * they are. Both stay null until set.
 */
package com.ralmelin.ralmelin.https.model.response;

import java.util.ArrayList;

public class WalletListResult {


    private ArrayList<WalletDetail> list;
    private Page page;

    public ArrayList<WalletDetail> getList() {
        return list;
    }

    public Page getPage() {
        return page;
    }

    public void setList(ArrayList<WalletDetail> list) {
        this.list = list;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
