/*
 * Wraps a Page and a List of OilCardEntity records. The setter keeps the given list reference, and
 * the getter returns that same list.
 */
package com.ralmelin.ralmelin.https.model.response;

import java.util.List;

public class OilCardResult {

    private Page page;
    private List<OilCardEntity> oilCards;

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public List<OilCardEntity> getOilCards() {
        return oilCards;
    }

    public void setOilCards(List<OilCardEntity> oilCards) {
        this.oilCards = oilCards;
    }
}
