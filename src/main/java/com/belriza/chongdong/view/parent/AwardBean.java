/*
 * Plain holder for one award record: award amount, income amount and creation time, all strings,
 * so no number or date parsing happens here. Not Serializable, unlike some sibling beans.
 */
package com.belriza.chongdong.view.parent;

public class AwardBean {

    private String money_award;
    private String money_award_income;
    private String created_at;

    public String getMoney_award() {
        return money_award;
    }

    public void setMoney_award(String money_award) {
        this.money_award = money_award;
    }

    public String getMoney_award_income() {
        return money_award_income;
    }

    public void setMoney_award_income(String money_award_income) {
        this.money_award_income = money_award_income;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
