/*
 * Video is a LiteOrm table row in "tb_video" that pairs a taskId and a ccid with a progress value
 * stored as a long. The constructor sets all three, and each has a getter and setter. The
 * auto-increment id has neither, so this class cannot read it back.
 */
package com.belriza.chongdong.storage;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table(value = "tb_video")
public class Video implements Serializable {

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column(value = "id")
    private long id;


    @Column(value = "taskId")// 字段标识
    private String taskId;

    @Column(value = "ccid")// 字段标识
    private String ccid;

    /**
     * A long, so the progress value is not limited to the int range. This class does not check
     * that it is non-negative.
     */
    @Column(value = "curProgress")// 字段标识
    private long curProgress;


    public Video(String taskId, String ccid, long curProgress) {
        this.taskId = taskId;
        this.ccid = ccid;
        this.curProgress = curProgress;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCcid() {
        return ccid;
    }

    public void setCcid(String ccid) {
        this.ccid = ccid;
    }

    public long getCurProgress() {
        return curProgress;
    }

    public void setCurProgress(long curProgress) {
        this.curProgress = curProgress;
    }
}
