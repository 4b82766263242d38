/*
 * Lists TopicList entries as one-line text rows showing each topic name. The drop-down rows reuse
 * getView, so both views match. Each row caches its TextView in a holder stored in the view's tag,
 * which lets recycled rows skip the lookup. The VedioContentList activity serves as the adapter's
 * context.
 */
package com.norvolia.classes.jaipur.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvolia.classes.jaipur.Activities.VedioContentList;
import com.norvolia.classes.jaipur.Model.TopicList;

import java.util.List;

public class TopAdapter extends ArrayAdapter<TopicList> {

    public TopAdapter(VedioContentList activity, int resource, List<TopicList> data) {
        super(activity, resource, data);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        final VH viewHolder;
        // Inflates a fresh row only when the list has none to recycle. A recycled row's tag is
        // assumed to be the VH attached here.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    android.R.layout.simple_list_item_1,
                    parent,
                    false);
            viewHolder = new VH(convertView, position);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VH) convertView.getTag();
        }

        // Styling and text are reapplied on every call because a recycled row may still show an
        // earlier topic.
        viewHolder.textView.setTextColor(Color.BLACK);
        TopicList item = getItem(position);
        viewHolder.textView.setText(item.getTopicName());
        return convertView;
    }

    /**
     * The holder wraps the row's root TextView and the position the row was first created at.
     */
    private static class VH {
        private final View convertView;
        private TextView textView;
        private int position;

        VH(View convertView, int position) {
            this.convertView = convertView;
            this.position = position;
            textView = (TextView) convertView;
        }
    }

}
