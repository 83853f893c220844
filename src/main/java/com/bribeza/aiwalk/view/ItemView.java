/*
 * ItemView inflates a row made of a name label, a value shown either as read-only text or as an
 * edit field, and an arrow icon. XML attributes set the name and whether the arrow shows.
 * showValueEdit switches the row to edit mode, and getValue reads from whichever value view is
 * visible.
 */
package com.bribeza.aiwalk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribeza.aiwalk.R;

public class ItemView extends FrameLayout {
    private TextView nameView;
    private TextView valueView;
    private EditText valueEdit;
    private ImageView arrowView;

    public ItemView(@NonNull Context context) {
        this(context, null);
    }

    public ItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_item, this);
        nameView = findViewById(R.id.tv_item_name);
        valueView = findViewById(R.id.tv_item_value);
        valueEdit = findViewById(R.id.et_item_value);
        // The row starts read-only; only showValueEdit reveals the field.
        valueEdit.setVisibility(GONE);
        arrowView = findViewById(R.id.iv_arrow);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        String name = a.getString(R.styleable.ItemView_itemName);
        // The attribute defaults to 1, and only 0 hides the arrow. INVISIBLE still keeps its space
        // in the layout.
        int arrowVisibility = a.getInteger(R.styleable.ItemView_itemShowArrow, 1);
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(name);
        }
        arrowView.setVisibility(arrowVisibility==0?INVISIBLE: VISIBLE);
        a.recycle();
    }

    public void setNameRes(@StringRes int nameRes) {
        setName(getResources().getString(nameRes));
    }

    /**
     * Switches one way only; no method in this class turns editing back off.
     */
    public void showValueEdit() {
        valueEdit.setVisibility(VISIBLE);
        valueView.setVisibility(GONE);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setValue(String value) {
        // The literal text "null" is ignored and earlier text is kept. Other values go into both
        // views, so the field already holds the value if editing is switched on later.
        if (!"null".equals(value)) {
            valueView.setText(value);
            valueEdit.setText(value);
        }
    }

    public String getValue() {
        // In edit mode the typed text is returned, not the text last passed to setValue.
        if(valueEdit.getVisibility() == VISIBLE)
            return  valueEdit.getText().toString();
        return valueView.getText().toString();
    }
}
