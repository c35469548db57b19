/*
 * Area is a LiteOrm table row that stores a province, city and district hierarchy as nested lists,
 * with a names list and an ids list at each level. Only the constructor and the setters fill the
 * lists, and only the getters read them. Nothing here checks that the nested lists line up with
 * each other.
 */
package com.belriza.chongdong.storage;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Rows go to the table "tb_area". The ArrayList fields are saved as columns of that table, not as
 * related tables.
 */
@Table(value = "tb_area")
public class Area implements Serializable {

    /**
     * LiteOrm assigns this key when a row is first saved. It starts at 0, and no getter or setter
     * here exposes it.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column(value = "id")
    private long id;

    /**
     * Top level of the hierarchy: one flat list of province names, kept beside provinceIds.
     */
    @Column(value = "province_name")// 字段标识
    private ArrayList<String> provinceNames;

    @Column(value = "province_id")// 字段标识
    private ArrayList<String> provinceIds;

    /**
     * One extra level of nesting: an outer list holding an inner list of city names.
     */
    @Column(value = "city_name")// 字段标识
    private ArrayList<ArrayList<String>> cityNames;

    @Column(value = "city_id")// 字段标识
    private ArrayList<ArrayList<String>> cityIds;

    /**
     * Two extra levels of nesting: outer list, then a middle list, then an inner list of area
     * names.
     */
    @Column(value = "area_name")// 字段标识
    private ArrayList<ArrayList<ArrayList<String>>> areaNames;

    @Column(value = "area_id")// 字段标识
    private ArrayList<ArrayList<ArrayList<String>>> areaIds;


    /**
     * Stores the six list references as given, without copying. Later changes to the caller's
     * lists show in this object until it is saved.
     */
    public Area(ArrayList<String> provinceNames,
                ArrayList<String> provinceIds,
                ArrayList<ArrayList<String>> cityNames,
                ArrayList<ArrayList<String>> cityIds,
                ArrayList<ArrayList<ArrayList<String>>> areaNames,
                ArrayList<ArrayList<ArrayList<String>>> areaIds) {
        this.provinceNames = provinceNames;
        this.provinceIds = provinceIds;
        this.cityNames = cityNames;
        this.cityIds = cityIds;
        this.areaNames = areaNames;
        this.areaIds = areaIds;
    }

    public ArrayList<String> getProvinceNames() {
        return provinceNames;
    }

    public void setProvinceNames(ArrayList<String> provinceNames) {
        this.provinceNames = provinceNames;
    }

    public ArrayList<String> getProvinceIds() {
        return provinceIds;
    }

    public void setProvinceIds(ArrayList<String> provinceIds) {
        this.provinceIds = provinceIds;
    }

    public ArrayList<ArrayList<String>> getCityNames() {
        return cityNames;
    }

    public void setCityNames(ArrayList<ArrayList<String>> cityNames) {
        this.cityNames = cityNames;
    }

    public ArrayList<ArrayList<String>> getCityIds() {
        return cityIds;
    }

    public void setCityIds(ArrayList<ArrayList<String>> cityIds) {
        this.cityIds = cityIds;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getAreaNames() {
        return areaNames;
    }

    public void setAreaNames(ArrayList<ArrayList<ArrayList<String>>> areaNames) {
        this.areaNames = areaNames;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getAreaIds() {
        return areaIds;
    }

    public void setAreaIds(ArrayList<ArrayList<ArrayList<String>>> areaIds) {
        this.areaIds = areaIds;
    }
}
