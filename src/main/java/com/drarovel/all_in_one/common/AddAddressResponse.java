package com.drarovel.all_in_one.common;

import java.util.List;

/** Reply of the saved addresses: the user's addresses. */
public class AddAddressResponse {
    private String result;
    private String message;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One saved address, with the fields of the add-address reply. */
    public static class DataBean extends AddressResponse.DataBean {
    }
}
