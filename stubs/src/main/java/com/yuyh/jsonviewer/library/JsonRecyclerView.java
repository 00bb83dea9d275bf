// Stand-in for JsonViewer's JsonRecyclerView (com.yuyh.jsonviewer): shows the JSON pretty-printed,
// one text row per line (no folding, no pinch zoom); bindJson throws on text that is not a JSON
// object or array. Not the real library.
package com.yuyh.jsonviewer.library;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsonRecyclerView extends RecyclerView {

    private final List<String> lines = new ArrayList<>();
    private float textSizeSp = 14f;
    private LineAdapter adapter;

    public JsonRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public JsonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new LineAdapter();
        setAdapter(adapter);
    }

    /** Throws IllegalArgumentException when json is null or not a valid JSON object or array. */
    public void bindJson(String json) {
        if (json == null) {
            throw new IllegalArgumentException("No JSON to show");
        }
        String text = json.trim();
        String pretty;
        try {
            if (text.startsWith("{")) {
                pretty = new JSONObject(text).toString(2);
            } else if (text.startsWith("[")) {
                pretty = new JSONArray(text).toString(2);
            } else {
                throw new IllegalArgumentException("Not a JSON object or array");
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON: " + e.getMessage(), e);
        }
        lines.clear();
        lines.addAll(Arrays.asList(pretty.split("\n")));
        adapter.notifyDataSetChanged();
    }

    /** Row text size in sp. */
    public void setTextSize(float sizeSp) {
        textSizeSp = sizeSp;
        adapter.notifyDataSetChanged();
    }

    /** Accepted and ignored: this stand-in has no pinch zoom. */
    public void setScaleEnable(boolean enable) {
    }

    private static final class LineHolder extends RecyclerView.ViewHolder {
        final TextView text;

        LineHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    private final class LineAdapter extends RecyclerView.Adapter<LineHolder> {

        @Override
        public int getItemCount() {
            return lines.size();
        }

        @Override
        public LineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setTypeface(Typeface.MONOSPACE);
            text.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new LineHolder(text);
        }

        @Override
        public void onBindViewHolder(LineHolder holder, int position) {
            holder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            holder.text.setText(lines.get(position));
        }
    }
}
