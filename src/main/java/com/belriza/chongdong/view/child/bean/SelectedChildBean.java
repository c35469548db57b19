/*
 * Holds one selected position in a shared instance created on the first getInstance call; clear
 * sets it back to 0, the same value a new instance starts with.
 */
package com.belriza.chongdong.view.child.bean;

/**
 * selected child.
 */

public class SelectedChildBean {
    private static SelectedChildBean instants;
    private int selectPosition;

    public SelectedChildBean(){

    }

    public static SelectedChildBean getInstance(){
        if(null == instants){
            instants = new SelectedChildBean();
        }
        return instants;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void clear(){
        selectPosition = 0;
    }
}
