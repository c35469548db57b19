/*
 * CurSong is a LiteOrm table row holding one song that was looked up and is now playing, cached as
 * the current song. Each text field comes in an English and a Chinese column: song id, title, url,
 * lyrics and mobile cover url. Two constructors fill different field groups. The longer one sets
 * the course, purchase, plan and package fields. The shorter one sets songType and songlistId
 * instead. Fields a constructor does not set keep Java defaults (null, 0, false) until a setter
 * changes them.
 */
package com.belriza.chongdong.storage;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.belriza.chongdong.utils.LogUtils;

import java.io.Serializable;

/**
 * 功能:缓存查询到后播放的Song，模型
 */


@Table(value = "tb_Song")
public class CurSong implements Serializable {

    /**
     * Auto-increment key assigned by LiteOrm on the first save. It stays 0 on a new object until
     * then, and setId can overwrite it.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column(value = "id")
    private long id;

    @Column(value = "type")// 字段标识
    private String type;

    /**
     * Stored as a plain int. This class does not check or limit its values.
     */
    @Column(value = "jump_type")// 字段标识
    private int jumpType;

    @Column(value = "song_type")// 字段标识
    private String songType;

    @Column(value = "songlist_id")// 字段标识
    private String songlistId;

    @Column(value = "category")// 字段标识
    private String category;

    @Column(value = "category_name")// 字段标识
    private String categoryName;

    /**
     * From here on, each "_en" / "_cn" column pair holds the same kind of value in two versions.
     * The constructors take each pair in en, cn order.
     */
    @Column(value = "songId_en")// 字段标识
    private String ensongId;

    @Column(value = "songId_cn")// 字段标识
    private String cnsongId;

    @Column(value = "title_en")// 字段标识
    private String enTitle;

    @Column(value = "title_Cn")// 字段标识
    private String cnTitle;

    @Column(value = "url_en")// 字段标识
    private String enUrl;

    @Column(value = "url_cn")// 字段标识
    private String cnUrl;

    @Column(value = "lrc_en")// 字段标识
    private String enLrc;

    @Column(value = "lrc_cn")// 字段标识
    private String cnLrc;

    @Column(value = "url_mobileCover_en")// 字段标识
    private String enMobileCoverUrl;

    @Column(value = "url_mobileCover_cn")// 字段标识
    private String cnMobileCoverUrl;

    @Column(value = "goods_course_id")// 字段标识
    private String goodsCourseId;


    /**
     * A boolean in Java. The column name "is_buy" differs from the getter name isBuy and the
     * setter name setBuy.
     */
    @Column(value = "is_buy")// 字段标识
    private boolean isBuy;

    @Column(value = "lesson_id")// 字段标识
    private int lessonId;

    @Column(value = "discipline_id")// 字段标识
    private int disciplineId;


    /**
     * Declared as an int, unlike the boolean isBuy and isPlan, so callers pass a number rather
     * than true or false.
     */
    @Column(value = "is_pack")// 字段标识
    private int isPack;


    @Column(value = "type_id")// 字段标识
    private int typeId;


    @Column(value = "is_plan")// 字段标识
    private boolean isPlan;

    @Column(value = "week")// 字段标识
    private int week;

    @Column(value = "day")// 字段标识
    private int day;

    /**
     * This constructor leaves songType and songlistId null. Its parameter order differs from the
     * field order: category comes before categoryName, and isPack comes last after the cover urls.
     * Check the order when adding arguments.
     */
    public CurSong(String type, int jumpType, String category, String categoryName, String goodsCourseId, boolean isBuy,
                   int lessonId, int disciplineId,
                   int typeId, boolean isPlan, int week, int day,
                   String ensongId, String cnsongId, String enTitle, String cnTitle, String enUrl, String cnUrl, String enLrc, String cnLrc,
                   String enMobileCoverUrl, String cnMobileCoverUrl,int isPack) {
        this.type = type;
        this.jumpType = jumpType;
        this.category = category;
        this.goodsCourseId = goodsCourseId;
        this.categoryName = categoryName;
        this.isBuy = isBuy;
        this.lessonId = lessonId;
        this.disciplineId = disciplineId;
        // Writes disciplineId, then isPack below, to the log through LogUtils.e on every
        // construction, tagged "CurSong-disciplineId" and "CurSong-isPack". These are only logged
        // and have no effect on the stored values.
        LogUtils.e("CurSong-disciplineId", "=" + disciplineId);
        this.isPack = isPack;
        LogUtils.e("CurSong-isPack", "=" + isPack);
        this.typeId = typeId;
        this.isPlan = isPlan;
        this.week = week;
        this.day = day;
        this.ensongId = ensongId;
        this.cnsongId = cnsongId;
        this.enTitle = enTitle;
        this.cnTitle = cnTitle;
        this.enUrl = enUrl;
        this.cnUrl = cnUrl;
        this.enLrc = enLrc;
        this.cnLrc = cnLrc;
        this.enMobileCoverUrl = enMobileCoverUrl;
        this.cnMobileCoverUrl = cnMobileCoverUrl;
    }

    /**
     * This constructor sets songType and songlistId but none of the course fields. On the result,
     * goodsCourseId stays null, isBuy and isPlan are false, and lessonId, disciplineId, isPack,
     * typeId, week and day are 0.
     */
    public CurSong(String type, int jumpType, String songType, String songlistId, String category, String categoryName,
                   String ensongId, String cnsongId, String enTitle, String cnTitle, String enUrl, String cnUrl, String enLrc, String cnLrc,
                   String enMobileCoverUrl, String cnMobileCoverUrl) {
        this.type = type;
        this.jumpType = jumpType;
        this.songType = songType;
        this.songlistId = songlistId;
        this.category = category;
        this.categoryName = categoryName;
        this.ensongId = ensongId;
        this.cnsongId = cnsongId;
        this.enTitle = enTitle;
        this.cnTitle = cnTitle;
        this.enUrl = enUrl;
        this.cnUrl = cnUrl;
        this.enLrc = enLrc;
        this.cnLrc = cnLrc;
        this.enMobileCoverUrl = enMobileCoverUrl;
        this.cnMobileCoverUrl = cnMobileCoverUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    /**
     * Returns 0 until LiteOrm has saved the row or setId has been called.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGoodsCourseId() {
        return goodsCourseId;
    }

    public void setGoodsCourseId(String goodsCourseId) {
        this.goodsCourseId = goodsCourseId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getDisciplineId() {
        return disciplineId;
    }

    public void setDisciplineId(int disciplineId) {
        this.disciplineId = disciplineId;
    }

    public int getIsPack() {
        return isPack;
    }

    public void setIsPack(int isPack) {
        this.isPack = isPack;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public boolean isPlan() {
        return isPlan;
    }

    public void setPlan(boolean plan) {
        isPlan = plan;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getEnsongId() {
        return ensongId;
    }

    public void setEnsongId(String ensongId) {
        this.ensongId = ensongId;
    }

    public String getCnsongId() {
        return cnsongId;
    }

    public void setCnsongId(String cnsongId) {
        this.cnsongId = cnsongId;
    }

    public String getEnTitle() {
        return enTitle;
    }

    public void setEnTitle(String enTitle) {
        this.enTitle = enTitle;
    }

    public String getCnTitle() {
        return cnTitle;
    }

    public void setCnTitle(String cnTitle) {
        this.cnTitle = cnTitle;
    }

    public String getEnUrl() {
        return enUrl;
    }

    public void setEnUrl(String enUrl) {
        this.enUrl = enUrl;
    }

    public String getCnUrl() {
        return cnUrl;
    }

    public void setCnUrl(String cnUrl) {
        this.cnUrl = cnUrl;
    }

    public String getEnLrc() {
        return enLrc;
    }

    public void setEnLrc(String enLrc) {
        this.enLrc = enLrc;
    }

    public String getCnLrc() {
        return cnLrc;
    }

    public void setCnLrc(String cnLrc) {
        this.cnLrc = cnLrc;
    }

    public String getEnMobileCoverUrl() {
        return enMobileCoverUrl;
    }

    public void setEnMobileCoverUrl(String enMobileCoverUrl) {
        this.enMobileCoverUrl = enMobileCoverUrl;
    }

    public String getCnMobileCoverUrl() {
        return cnMobileCoverUrl;
    }

    public void setCnMobileCoverUrl(String cnMobileCoverUrl) {
        this.cnMobileCoverUrl = cnMobileCoverUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSonglistId() {
        return songlistId;
    }

    public void setSonglistId(String songlistId) {
        this.songlistId = songlistId;
    }

    public String getSongType() {
        return songType;
    }

    public void setSongType(String songType) {
        this.songType = songType;
    }
}
