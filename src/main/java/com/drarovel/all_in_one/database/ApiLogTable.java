package com.drarovel.all_in_one.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One logged API call: its tag, URL, posted parameters, response text and time (epoch seconds).
 */
@Entity
public class ApiLogTable {
    @Id(autoincrement = true)
    private Long id;
    private String apiname;
    private String url;
    private String postingparams;
    private String response;
    private String tmestamp;

    @Generated(hash = 1565433478)
    public ApiLogTable(Long id, String apiname, String url, String postingparams, String response,
                       String tmestamp) {
        this.id = id;
        this.apiname = apiname;
        this.url = url;
        this.postingparams = postingparams;
        this.response = response;
        this.tmestamp = tmestamp;
    }

    @Generated(hash = 1212426009)
    public ApiLogTable() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getApiname() {
        return this.apiname;
    }

    public void setApiname(String apiname) {
        this.apiname = apiname;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPostingparams() {
        return this.postingparams;
    }

    public void setPostingparams(String postingparams) {
        this.postingparams = postingparams;
    }

    public String getResponse() {
        return this.response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getTmestamp() {
        return this.tmestamp;
    }

    public void setTmestamp(String tmestamp) {
        this.tmestamp = tmestamp;
    }
}
