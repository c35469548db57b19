/*
 * Kinsfolk is a LiteOrm table row for a family-centre member, storing their id, their name and an
 * isNear value, all as Strings in "tb_kinsfolk". The constructor sets all three, and each has a
 * getter and setter. The auto-increment id has neither.
 */
package com.belriza.chongdong.storage;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 家庭中心人员
 */

@Table(value = "tb_kinsfolk")
public class Kinsfolk implements Serializable {


    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column(value = "id")
    private long id;

    @Column(value = "kinsfolk_id")// 字段标识
    private String kinsfolkId;



    @Column(value = "kinsfolk_name")// 字段标识
    private String kinsfolkName;

    /**
     * Kept as a String, not a boolean, so callers compare text to read it.
     */
    @Column(value = "kinsfolk_isnear")// 字段标识
    private String isNear;


    public Kinsfolk(String kinsfolkId, String kinsfolkName, String isNear) {
        this.kinsfolkId = kinsfolkId;
        this.kinsfolkName = kinsfolkName;
        this.isNear = isNear;
    }

    public String getKinsfolkId() {
        return kinsfolkId;
    }


    public void setKinsfolkId(String kinsfolkId) {
        this.kinsfolkId = kinsfolkId;
    }

    public String getKinsfolkName() {
        return kinsfolkName;
    }

    public void setKinsfolkName(String kinsfolkName) {
        this.kinsfolkName = kinsfolkName;
    }

    public String getIsNear() {
        return isNear;
    }

    public void setIsNear(String isNear) {
        this.isNear = isNear;
    }
}
