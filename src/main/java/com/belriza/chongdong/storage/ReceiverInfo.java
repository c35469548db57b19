/*
 * Maps one delivery address to a row of tb_receiver_info through LiteOrm's annotations; each
 * annotated field is stored in the column its @Column names. The database assigns the row id,
 * while addressId is a separate text key. The location is kept both as ids and as names for
 * province, city and district, each set on its own, so nothing here keeps an id and its name in
 * step. Serializable lets the object travel in an Intent or Bundle.
 */
package com.belriza.chongdong.storage;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 收货地址: a delivery address of the user, kept to fill in the order form.
 */
@Table(value = "tb_receiver_info")
public class ReceiverInfo implements Serializable {

    /**
     * AUTO_INCREMENT lets the database fill id on insert. The field has no getter or setter, so
     * only the ORM reads or writes it.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column(value = "id")
    private long id;

    /**
     * The address's own key as text, kept apart from the local row id.
     */
    @Column(value = "address_id")// 字段标识
    private String addressId;

    @Column(value = "name")// 字段标识
    private String name;

    @Column(value = "mobile")// 字段标识
    private String mobile;

    @Column(value = "address")// 字段标识
    private String address;

    /**
     * Ids of the picked areas. Their display names are stored in the name columns below rather
     * than being derived from these ids here.
     */
    @Column(value = "province_id")// 字段标识
    private String provinceId;

    @Column(value = "city_id")// 字段标识
    private String cityId;

    @Column(value = "district_id")// 字段标识
    private String districtId;

    @Column(value = "province_name")// 字段标识
    private String provinceName;

    @Column(value = "city_name")// 字段标识
    private String cityName;

    @Column(value = "district_name")// 字段标识
    private String districtName;

    /**
     * Marks the user's default address and is read and written only through getIsDefault and
     * setIsDefault.
     */
    @Column(value = "is_default")// 字段标识
    private boolean isDefault;

    /**
     * Sets every column except id, which is left at 0 for the ORM to assign.
     */
    public ReceiverInfo(String addressId, String name, String mobile, String address, String provinceId, String cityId, String districtId, String provinceName, String cityName, String districtName, boolean isDefault) {
        this.addressId = addressId;
        this.name = name;
        this.mobile = mobile;
        this.address = address;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.districtName = districtName;
        this.isDefault = isDefault;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    /**
     * Named getIsDefault rather than isDefault, so callers must use this exact name.
     */
    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
