/*
 * ValuePanel inflates a title label and a value label. It fills them from the panelTitle and
 * panelValue attributes, and later from setters that take either strings or string resource ids.
 * getValue returns whatever the value label currently shows.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bribeza.aiwalk.R;

public class ValuePanel extends FrameLayout {
    private TextView titleView;
    private TextView valueView;

    public ValuePanel(@NonNull Context context) {
        this(context, null);
    }

    public ValuePanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ValuePanel(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating into this view attaches the children, so the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.view_value_panel, this);
        titleView = findViewById(R.id.tv_panel_title);
        valueView = findViewById(R.id.tv_panel_value);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ValuePanel);
        String title = a.getString(R.styleable.ValuePanel_panelTitle);
        String value = a.getString(R.styleable.ValuePanel_panelValue);
        // A missing or empty attribute leaves the text already defined in the layout.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(value)) {
            valueView.setText(value);
        }
        a.recycle();
    }

    public void setTitleRes(@StringRes int titleRes) {
        setTitle(getResources().getString(titleRes));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setValueRes(@StringRes int valueRes) {
        setValue(getResources().getString(valueRes));
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    /**
     * Returns the text as displayed, so if no setter was called it is the value from XML or the
     * layout.
     */
    public String getValue(){
        return valueView.getText().toString();
    }
}
