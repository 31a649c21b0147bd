/*
 * Holds one flat record of an sn string, two type strings, three long times and two flags. One
 * flag, isSelect, has no same-named field in the other beans. The isActivate field is reached
 * through two accessor pairs, so a write through either pair is seen by both.
 */
package com.fenroren.xiaoniu.activity.bean;

public class SnHuBean2 {

    /**
     * Starts false, which is also Java's default; only setSelect changes it.
     */
    private boolean isSelect = false;
    private boolean isActivate;
    private String sn;
    private String typePos;
    private String typeApp;
    private long activateTime;
    private long importTime;
    private long bindTime;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isActivate() {
        return isActivate;
    }

    public void setActivate(boolean activate) {
        isActivate = activate;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTypePos() {
        return typePos;
    }

    public void setTypePos(String typePos) {
        this.typePos = typePos;
    }

    public String getTypeApp() {
        return typeApp;
    }

    public void setTypeApp(String typeApp) {
        this.typeApp = typeApp;
    }

    /**
     * A second accessor pair on the same isActivate field. Under JavaBeans naming this pair
     * exposes a property named isActivate, while isActivate/setActivate expose one named activate.
     */
    public boolean isIsActivate() {
        return isActivate;
    }

    public void setIsActivate(boolean isActivate) {
        this.isActivate = isActivate;
    }

    public long getActivateTime() {
        return activateTime;
    }

    public void setActivateTime(long activateTime) {
        this.activateTime = activateTime;
    }

    public long getImportTime() {
        return importTime;
    }

    public void setImportTime(long importTime) {
        this.importTime = importTime;
    }

    public long getBindTime() {
        return bindTime;
    }

    public void setBindTime(long bindTime) {
        this.bindTime = bindTime;
    }
}
