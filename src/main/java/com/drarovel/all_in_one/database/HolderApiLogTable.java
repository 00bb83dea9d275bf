/*
 * Describes one row of the API log list for PlaceHolderView. The annotated fields receive the
 * row's views, and setDataOnView fills them from the stored entry when the row is resolved. A tap
 * on the row passes the entry to the OnApilog callback. getString turns the entry's timestamp text
 * into a short weekday-and-time label.
 */
package com.drarovel.all_in_one.database;

import android.text.format.DateFormat;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.util.Calendar;
import java.util.Locale;

@Layout(R.layout.holder_api_log)
public class HolderApiLogTable {
    @View(R.id.apiname)
    TextView apiname;
    @View(R.id.date)
    TextView date;
    @View(R.id.url)
    TextView url;
    @View(R.id.postinf_params)
    TextView postinf_params;
    @View(R.id.response)
    TextView response;

    ApiLogTable mData;
    OnApilog onApilog;

    public HolderApiLogTable(ApiLogTable mData, OnApilog onApilog) {
        this.mData = mData;
        this.onApilog = onApilog;
    }

    @Resolve
    void setDataOnView() {
        apiname.setText("" + mData.getApiname());
        try {
            // The pattern yields weekday, 12-hour time and AM/PM marker; a missing or non-numeric
            // timestamp leaves the date text unchanged.
            date.setText("" + getString(mData.getTmestamp(), "E hh:mm: a"));
        } catch (Exception e) {

        }
        postinf_params.setText("BODY: " + mData.getPostingparams());
        response.setText("RESPONSE: " + mData.getResponse());
        url.setText("" + mData.getUrl());
    }

    @Click(R.id.root_view)
    void onRootClick() {
        onApilog.OnLogClick(mData);
    }


    /**
     * Treats epochSeconds as seconds since the epoch. For example, "60" becomes 60000 ms. A null
     * value turns into "null" and fails to parse, like any non-numeric text.
     */
    public static String getString(String epochSeconds, String format) throws Exception {
        long seconds = Long.parseLong(epochSeconds + "");
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // Multiplying by 1000 turns seconds into milliseconds, for example 1500 becomes 1500000;
        // the calendar uses the device's default time zone.
        calendar.setTimeInMillis(seconds * 1000);
        return DateFormat.format("" + format, calendar).toString();
    }

    /**
     * Implemented by the log screen to open the tapped entry in the viewer sheet.
     */
    public interface OnApilog {
        public void OnLogClick(ApiLogTable data);
    }
}
