package com.drarovel.all_in_one.database;

import com.drarovel.all_in_one.common.MyApplication;

import java.util.List;

/**
 * Reads the API-call log (ApiLogTable) through the app's greenDAO session, newest call first.
 */
public class AnalyticsDbManager {

    private final ApiLogTableDao dao = MyApplication.mDaoSession.getApiLogTableDao();

    public List<ApiLogTable> getApiLogs() {
        return dao.queryBuilder().orderDesc(ApiLogTableDao.Properties.Id).list();
    }

    /** The calls whose tag or URL contains the text (bound as a parameter of the LIKE). */
    public List<ApiLogTable> getApiLogs(String search) {
        String like = "%" + search + "%";
        return dao.queryBuilder().whereOr(ApiLogTableDao.Properties.Apiname.like(like), ApiLogTableDao.Properties.Url.like(like))
                .orderDesc(ApiLogTableDao.Properties.Id).list();
    }
}
