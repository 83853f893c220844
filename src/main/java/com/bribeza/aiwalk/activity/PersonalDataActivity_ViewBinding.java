/*
 * Binds PersonalDataActivity's fields to views by id, either from the activity window's decor view
 * or from a given root, and sets them all back to null in unbind. A binding object serves one
 * target, and unbind may be called only once.
 */
package com.bribeza.aiwalk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.aiwalk.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
    private PersonalDataActivity target;

    @UiThread
    public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
        // The decor view is used as the root, so ids anywhere in the activity window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalDataActivity_ViewBinding(PersonalDataActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
        // quoted field name goes into that error message.
        target.iv_pData_head = Utils.findRequiredViewAsType(source, R.id.iv_pData_head, "field 'iv_pData_head'", ImageView.class);
        target.tv_pData_phone = Utils.findRequiredViewAsType(source, R.id.tv_pData_phone, "field 'tv_pData_phone'", TextView.class);
        target.tv_pData_name = Utils.findRequiredViewAsType(source, R.id.tv_pData_name, "field 'tv_pData_name'", TextView.class);
        target.tv_pData_gender = Utils.findRequiredViewAsType(source, R.id.tv_pData_gender, "field 'tv_pData_gender'", TextView.class);
        target.tv_pData_date = Utils.findRequiredViewAsType(source, R.id.tv_pData_date, "field 'tv_pData_date'", TextView.class);
        target.tv_pData_address = Utils.findRequiredViewAsType(source, R.id.tv_pData_address, "field 'tv_pData_address'", TextView.class);
        target.tv_pData_text = Utils.findRequiredViewAsType(source, R.id.tv_pData_text, "field 'tv_pData_text'", TextView.class);
        // These ids are kept as plain View because the activity only sets click listeners and
        // visibility on them.
        target.ib_headportrait = Utils.findRequiredView(source, R.id.ibt_select, "field 'ib_headportrait'");
        target.ib_phone = Utils.findRequiredView(source, R.id.ib_1_area, "field 'ib_phone'");
        target.ib_gender = Utils.findRequiredView(source, R.id.ib_3_area, "field 'ib_gender'");
        target.ib_date = Utils.findRequiredView(source, R.id.ib_4_area, "field 'ib_date'");
        target.ib_address = Utils.findRequiredView(source, R.id.ib_5_area, "field 'ib_address'");
        target.areaSex = Utils.findRequiredView(source, R.id.area_sex, "field 'areaSex'");
        target.tvNan = Utils.findRequiredViewAsType(source, R.id.tv_nan, "field 'tvNan'", TextView.class);
        target.tvNu = Utils.findRequiredViewAsType(source, R.id.tv_nv, "field 'tvNu'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        target.area_float = Utils.findRequiredView(source, R.id.area_float, "field 'area_float'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalDataActivity target = this.target;
        // A second unbind throws, because target is null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // the activity.
        this.target = null;

        target.iv_pData_head = null;
        target.tv_pData_phone = null;
        target.tv_pData_name = null;
        target.tv_pData_gender = null;
        target.tv_pData_date = null;
        target.tv_pData_address = null;
        target.tv_pData_text = null;
        target.ib_headportrait = null;
        target.ib_phone = null;
        target.ib_gender = null;
        target.ib_date = null;
        target.ib_address = null;
        target.areaSex = null;
        target.tvNan = null;
        target.tvNu = null;
        target.listView = null;
        target.area_float = null;
    }
}
