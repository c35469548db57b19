/*
 * Holds one card or book entry as a plain mutable record of sixteen fields. Each field is read and
 * written through its own getter and setter, with no checks, conversion or derived values in
 * between. The class has no other behaviour, so the meaning of its int flags and type codes lives
 * wherever these values are produced or read.
 */
package com.belriza.chongdong.view.landplan;

public class HomeCognitiveCardBookBean {

    /**
     * The field names are in snake_case. A reflection-based serializer binds values by field name,
     * so renaming a field here changes which key fills it.
     */
    private int id;
    private String name;
    /**
     * name and cover stay null until they are set, so code that displays them must handle null.
     */
    private String cover;
    /**
     * The flag and code fields are plain ints. Any field that is never set reads 0, and that
     * cannot be told apart from an explicit 0.
     */
    private int is_buy;
    private int number;
    private int view_type;
    private int jump_type;
    private int parent_id;
    private int goods_id;
    private int goods_sku_id;
    private int is_pack;
    private int pack_goods_id;
    private int is_plan;
    private int is_free;
    private int song_type;
    private int goods_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public int getView_type() {
        return view_type;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_sku_id() {
        return goods_sku_id;
    }

    public void setGoods_sku_id(int goods_sku_id) {
        this.goods_sku_id = goods_sku_id;
    }

    public int getIs_pack() {
        return is_pack;
    }

    public void setIs_pack(int is_pack) {
        this.is_pack = is_pack;
    }

    public int getPack_goods_id() {
        return pack_goods_id;
    }

    public void setPack_goods_id(int pack_goods_id) {
        this.pack_goods_id = pack_goods_id;
    }

    public int getIs_plan() {
        return is_plan;
    }

    public void setIs_plan(int is_plan) {
        this.is_plan = is_plan;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getSong_type() {
        return song_type;
    }

    public void setSong_type(int song_type) {
        this.song_type = song_type;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    /**
     * The number accessors come after the others, but member order has no effect on behaviour or
     * on how fields are filled.
     */
    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
