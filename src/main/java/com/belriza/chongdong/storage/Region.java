/*
 * Maps one area of the province, city and district tree to a row of tb_region through LiteOrm.
 * Each row points to the area around it through areaParentId, so an area's children are the rows
 * whose areaParentId equals its areaId. The database sets the row id, which has no accessor.
 */
package com.belriza.chongdong.storage;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 省市区: one area of the address picker, found by the id of the area it lies in.
 */
@Table(value = "tb_region")
public class Region implements Serializable {

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column(value = "id")
    private long id;

    @Column(value = "area_id")// 字段标识
    private String areaId;

    @Column(value = "area_name")// 字段标识
    private String areaName;

    @Column(value = "area_parent_id")// 字段标识
    private String areaParentId;

    /**
     * areaParentId must hold the enclosing area's areaId, not its row id, or the tree will not
     * link up.
     */
    public Region(String areaId, String areaName, String areaParentId) {
        this.areaId = areaId;
        this.areaName = areaName;
        this.areaParentId = areaParentId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaParentId() {
        return areaParentId;
    }

    public void setAreaParentId(String areaParentId) {
        this.areaParentId = areaParentId;
    }
}
