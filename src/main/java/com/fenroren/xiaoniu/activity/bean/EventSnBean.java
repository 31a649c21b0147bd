package com.fenroren.xiaoniu.activity.bean;

/**
 * EventBus event: the device serial number picked on the search screen, with its POS and app types.
 */
public class EventSnBean {

    /**
     * Set once in the constructor and with no setters, so a receiver cannot change the event.
     */
    private String sn;
    private String typePos;
    private String typeApp;

    /**
     * No argument is checked; any of them may be null.
     */
    public EventSnBean(String sn, String typePos, String typeApp) {
        this.sn = sn;
        this.typePos = typePos;
        this.typeApp = typeApp;
    }

    public String getSn() {
        return sn;
    }

    public String getTypePos() {
        return typePos;
    }

    public String getTypeApp() {
        return typeApp;
    }
}
