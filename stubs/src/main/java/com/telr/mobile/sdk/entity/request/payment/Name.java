// Stand-in for the Telr SDK's payment request part Name (the payer's name); Serializable so the
// request travels in an Intent extra. Not the real library.
package com.telr.mobile.sdk.entity.request.payment;

import java.io.Serializable;

public class Name implements Serializable {

    private static final long serialVersionUID = 1L;

    private String first;
    private String last;
    private String title;

    public void setFirst(String first) {
        this.first = first;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
