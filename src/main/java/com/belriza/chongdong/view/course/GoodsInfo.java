/*
 * Holds one goods entry as plain strings: SKU id, name, several amount and price values, goods id,
 * count, cover, distribution rate, distribution amount and a goods-array value. Values come in
 * through the constructor and can later be read or replaced one at a time through the getters and
 * setters. The class does no parsing, checking or arithmetic, so any numeric conversion or
 * formatting of the amounts and prices is left to the code that reads them.
 */
package com.belriza.chongdong.view.course;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through standard Java serialization, and every field
 * is a String, so the whole object serializes without extra handling.
 */
public class GoodsInfo implements Serializable {
    private String goods_sku_id;
    private String name;
    /**
     * amount, amountGoods and amountFreightfee are stored independently; nothing here derives one
     * from the others, so keeping them consistent is up to whoever fills them.
     */
    private String amount;
    private String amountGoods;
    private String amountFreightfee;
    private String goodsArr;
    private String goodsId;
    private String goodsCount;
    private String price;
    private String pricePromote;
    private String cover;
    private String distributionRate;
    private String amountDistribution;

    /**
     * All thirteen arguments are Strings and are matched by position, so the compiler cannot catch
     * a swap. Their order also differs from the field order: goodsArr comes second, before name,
     * and cover is last, after amountDistribution. None is checked, so any may be null.
     */
    public GoodsInfo(String goods_sku_id, String goodsArr, String name, String amount,
                     String amountGoods, String amountFreightfee,
                     String goodsId, String goodsCount, String price, String pricePromote,
                     String distributionRate, String amountDistribution, String cover) {
        this.goods_sku_id = goods_sku_id;
        this.name = name;
        this.amount = amount;
        this.amountGoods = amountGoods;
        this.amountFreightfee = amountFreightfee;
        this.goodsArr = goodsArr;
        this.goodsId = goodsId;
        this.goodsCount = goodsCount;
        this.price = price;
        this.pricePromote = pricePromote;
        this.cover = cover;
        this.distributionRate = distributionRate;
        this.amountDistribution = amountDistribution;
    }

    public String getGoodsArr() {
        return goodsArr;
    }

    public void setGoodsArr(String goodsArr) {
        this.goodsArr = goodsArr;
    }

    public String getDistributionRate() {
        return distributionRate;
    }

    public void setDistributionRate(String distributionRate) {
        this.distributionRate = distributionRate;
    }

    public String getGoods_sku_id() {
        return goods_sku_id;
    }

    public void setGoods_sku_id(String goods_sku_id) {
        this.goods_sku_id = goods_sku_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountGoods() {
        return amountGoods;
    }

    public void setAmountGoods(String amountGoods) {
        this.amountGoods = amountGoods;
    }

    public String getAmountFreightfee() {
        return amountFreightfee;
    }

    public void setAmountFreightfee(String amountFreightfee) {
        this.amountFreightfee = amountFreightfee;
    }

    public String getAmountDistribution() {
        return amountDistribution;
    }

    public void setAmountDistribution(String amountDistribution) {
        this.amountDistribution = amountDistribution;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPricePromote() {
        return pricePromote;
    }

    public void setPricePromote(String pricePromote) {
        this.pricePromote = pricePromote;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
