/*
 * Describes one editable row: a title for the first column, a caption and editable text for the
 * second column, placeholder text, whether editing is allowed, and a label for the bottom button.
 * All fields are private and reached through plain getters and setters; isModity and setModity are
 * the accessors for the editable flag.
 */
package com.solvonex.mm.model;

import java.io.Serializable;

public class ModifyEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 第一列，竖着显示的文字
     */
    private String titleName;
    /**
     * 第二列，横着显示的文字
     */
    private String secondTitle;
    /**
     * 第二列中可编辑的部分内容
     */
    private String modifyTxt;
    /**
     * 占位文字
     */
    private String hintTxt;
    /**
     * 是否可以编辑
     */
    private boolean isModity;

    /**
     * 底部按钮显示的文字
     */
    private String btnTxt;

    public String getHintTxt() {
        return hintTxt;
    }

    public void setHintTxt(String hintTxt) {
        this.hintTxt = hintTxt;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getModifyTxt() {
        return modifyTxt;
    }

    public void setModifyTxt(String modifyTxt) {
        this.modifyTxt = modifyTxt;
    }

    public boolean isModity() {
        return isModity;
    }

    public void setModity(boolean isModity) {
        this.isModity = isModity;
    }


    public String getSecondTitle() {
        return secondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }


    public String getBtnTxt() {
        return btnTxt;
    }

    public void setBtnTxt(String btnTxt) {
        this.btnTxt = btnTxt;
    }
}
