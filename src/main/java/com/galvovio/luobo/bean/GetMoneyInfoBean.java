/*
 * Holds the withdrawal screen's data: the balance and the bound bank card fields. GetMoneyFragment
 * takes an empty bank_card to mean that no card is bound.
 */
package com.galvovio.luobo.bean;

public class GetMoneyInfoBean {
    private String money;
    private String bank_name;
    private String bank_card;
    private String bank_cardname;
    private String bank_sub;

    public String getMoney() {
        return money;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_card() {
        return bank_card;
    }

    public String getBank_cardname() {
        return bank_cardname;
    }

    public String getBank_sub() {
        return bank_sub;
    }
}
