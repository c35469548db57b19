/*
 * Carries a group's title and its picture books. NestedAdapter's title row reads only the name;
 * the cells it draws come from Content items in its own flat list, not from this list.
 */
package com.belriza.chongdong.view.enlightenment.nestedrecyclerview;

import java.util.List;

/**
 * A group's title row, holding the group's picture books.
 */
public class Head {

    private String headName;
    private List<Content> contentList;

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public List<Content> getContentList() {
        return contentList;
    }

    public void setContentList(List<Content> contentList) {
        this.contentList = contentList;
    }
}
