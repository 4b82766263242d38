/*
 * Turns ClassList items into single text rows showing each class name. getDropDownView delegates
 * to getView, so the closed view and the drop-down list look the same. Rows use the platform's
 * one-line text layout. A holder kept in each row's tag lets a recycled row skip the view lookup.
 */
package com.norvolia.classes.jaipur.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvolia.classes.jaipur.Model.ClassList;

import java.util.List;

public class StatusAdapter extends ArrayAdapter<ClassList> {

    public StatusAdapter(@NonNull Context context, int resource, @NonNull List<ClassList> objects) {
        super(context, resource, objects);

    }

    /**
     * Per-row holder stored as the view's tag. textView is the row's root view itself, because the
     * root of simple_list_item_1 is a TextView. position holds the position the row was first
     * built for.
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
        return getView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        final VH viewHolder;
        // A null convertView means there is no recycled row, so a new one is inflated and tagged.
        // Otherwise the stored holder is reused, and the cast expects the view to have come from
        // this method.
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

        // Colour and text are set on every bind, so a recycled row never keeps another item's
        // values.
        viewHolder.textView.setTextColor(Color.DKGRAY);
        ClassList item = getItem(position);
        viewHolder.textView.setText(item.getClassName());
        return convertView;
    }
}
