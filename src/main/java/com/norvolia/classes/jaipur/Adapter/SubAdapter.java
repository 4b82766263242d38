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
import com.norvolia.classes.jaipur.Model.SubjectList;

import java.util.List;

/**
 * Shows SubjectList items as one-line rows with each subject's name, in both the closed and the
 * drop-down view. A holder cached in each row's tag avoids repeated lookups when rows are
 * recycled. The constructor takes the VedioContentList activity as the adapter's context.
 */
public class SubAdapter extends ArrayAdapter<SubjectList> {
    public SubAdapter(VedioContentList activity, int resource, List<SubjectList> data) {
        super(activity,resource, data);
    }

    /**
     * The holder's textView is the inflated root itself, since simple_list_item_1 is a bare
     * TextView. position stays at the value it had when the row was created.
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

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getView(position,convertView,parent);
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        final VH viewHolder;
        // New rows are inflated only when no view is offered for reuse. A reused row must carry
        // the VH tag set here, or the cast fails.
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

        // Black text is set on each call rather than only at creation, so reused rows are restyled
        // the same way.
        viewHolder.textView.setTextColor(Color.BLACK);
        SubjectList item = getItem(position);
        viewHolder.textView.setText(item.getSubjectName());
        return convertView;
    }

}
