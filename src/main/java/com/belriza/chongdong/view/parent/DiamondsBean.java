/*
 * Plain holder for a diamonds balance record: current amount, an overdue figure and two
 * timestamps, all kept as strings with no parsing or checks. Not Serializable, unlike some sibling
 * beans, so it cannot be passed as a Serializable extra.
 */
package com.belriza.chongdong.view.parent;

public class DiamondsBean {

    private String diamonds;
    private String diamonds_overdue;
    private String diamonds_updated_at;
    private String created_at;

    public String getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }

    public String getDiamonds_overdue() {
        return diamonds_overdue;
    }

    public void setDiamonds_overdue(String diamonds_overdue) {
        this.diamonds_overdue = diamonds_overdue;
    }

    public String getDiamonds_updated_at() {
        return diamonds_updated_at;
    }

    public void setDiamonds_updated_at(String diamonds_updated_at) {
        this.diamonds_updated_at = diamonds_updated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
