package com.drarovel.all_in_one.taxi.models;

/** EventBus event: a checkout's payment was set; the raw reply, for the screen named by navigation. */
public class ModelPaymentoptionevent {
    private String navigation;
    private String script;

    public void setNavigation(String navigation) {
        this.navigation = navigation;
    }

    public void setScript(String script) {
        this.script = script;
    }
}
