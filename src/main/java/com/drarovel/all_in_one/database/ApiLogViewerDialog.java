/*
 * Shows one logged API call in a bottom sheet: name, endpoint, posted parameters and the response,
 * drawn as a JSON tree when it parses. If it does not parse, the raw text is shown. The entry
 * comes from the constructor, or it is reloaded from the database by the id stored in the
 * arguments. Two buttons share the call as plain text, one without and one with the response.
 */
package com.drarovel.all_in_one.database;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.yuyh.jsonviewer.library.JsonRecyclerView;

public class ApiLogViewerDialog extends BottomSheetDialogFragment {
    @Bind(R.id.close_btn)
    ImageView closeBtn;
    @Bind(R.id.header)
    TextView header;
    @Bind(R.id.url)
    TextView url;
    @Bind(R.id.posting_param)
    TextView postingParam;
    @Bind(R.id.rv_json)
    JsonRecyclerView rvJson;
    @Bind(R.id.error_text)
    TextView errorText;
    @Bind(R.id.share_btn)
    TextView shareBtn;
    @Bind(R.id.share_with_response_btn)
    TextView shareWithResponseBtn;

    /**
     * Holds the label for the most recent share; each share button overwrites it before building
     * its message.
     */
    String sharedName = "";

    private ApiLogTable mData;
    /**
     * The entry's id is kept in the arguments, so a re-created sheet reads the entry again.
     */
    public ApiLogViewerDialog(){
    }
    /**
     * Keeps the entry for immediate use and stores its id so the sheet can fetch it again later.
     */
    public ApiLogViewerDialog(ApiLogTable data){
        this.mData = data;
        Bundle arguments = new Bundle();
        arguments.putLong("id", data.getId());
        setArguments(arguments);
    }
    /**
     * Builds a new sheet on each call.
     */
    public static ApiLogViewerDialog getInstance(ApiLogTable data) {
        return new ApiLogViewerDialog(data);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When mData is null, the entry is fetched through the application's DAO session, using
        // the id read from the arguments.
        if (mData == null) mData = MyApplication.mDaoSession.getApiLogTableDao().load(getArguments().getLong("id"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.api_log_dialog, container, false);
        ButterKnife.bind(this,view);

        // Concatenating with "" shows a null name as "null" instead of throwing.
        header.setText(""+mData.getApiname());
        url.setText("Endpoint: "+mData.getUrl());
        postingParam.setText(""+mData.getPostingparams());
        try {
            // If the response is not valid JSON, binding throws, and the catch hides the tree and
            // shows the raw response text instead.
            rvJson.bindJson(mData.getResponse());
            rvJson.setTextSize(16);
            rvJson.setScaleEnable(true);
        }catch (Exception e){
            errorText.setVisibility(View.VISIBLE);
            rvJson.setVisibility(View.GONE);
            errorText.setText(""+mData.getResponse());
        }

        closeBtn.setOnClickListener(v -> {
            dismiss();
        });

        shareBtn.setOnClickListener(v -> {

            // Calls to the fixed base endpoint are labelled by API name, and all others by their
            // full URL.
            if(mData.getUrl().equals("https://service.example/multi-service-v1/public/")){
                sharedName = mData.getApiname();
            }else{
                sharedName = mData.getUrl();
            }
            // Build your message here
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // The message has two lines: "API: " with the label, then "BODY: " with the posted
            // parameters.
            share.putExtra(Intent.EXTRA_TEXT,
               "API: "+sharedName+"\n"+
                "BODY: "+mData.getPostingparams());
            share.setType("text/plain");
            Intent chooser = Intent.createChooser(share, null);
            startActivity(chooser);
        });

        shareWithResponseBtn.setOnClickListener(v -> {

            if(mData.getUrl().equals("https://service.example/multi-service-v1/public/")){
                sharedName = mData.getApiname();
            }else{
                sharedName = mData.getUrl();
            }
            // Build your message here
            try {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // Adds a third "RESPONSE: " line; if building or starting the chooser throws, the
                // exception is dropped and nothing is shared.
                share.putExtra(Intent.EXTRA_TEXT,
                        "API: "+sharedName+"\n"+
                                "BODY: "+mData.getPostingparams()+"\n"+
                                "RESPONSE: "+mData.getResponse());
                share.setType("text/plain");
                Intent chooser = Intent.createChooser(share, null);
                startActivity(chooser);
            }catch (Exception e){

            }
        });


        return view;
    }
}
