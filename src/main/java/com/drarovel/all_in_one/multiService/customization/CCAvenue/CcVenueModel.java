/*
 * Read-only holder for the gateway settings reply: result, return and cancel URLs and the rsakey
 * value, exposed through getters only.
 */
package com.drarovel.all_in_one.multiService.customization.CCAvenue;

/**
 * The CCAvenue settings (api/ccavenue-config).
 */
public class CcVenueModel {
    private String result;
    private String return_url;
    private String cancel_url;
    private String rsakey;

    public String getResult() {
        return result;
    }

    public String getReturn_url() {
        return return_url;
    }

    public String getCancel_url() {
        return cancel_url;
    }

    public String getRsakey() {
        return rsakey;
    }
}
