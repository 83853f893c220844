/*
 * MenuTabView shows four tabs inflated from a layout, each a clickable container holding an icon
 * and a label. Highlighting works through the enabled flag: updateTabState enables only the chosen
 * tab's icon and label and disables the other three. applyTabStyles gives each label a colour
 * state list that can react to that flag. The constructor starts with tab 0 highlighted. All
 * clicks go to one MenuTabClickListener built with this view, and tabListener holds the callback
 * passed to setOnTabSelectedListener.
 */
package com.bribeza.aiwalk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribeza.aiwalk.R;

/**
 * 自定义ViewGroup，菜单选项卡
 */
public class MenuTabView extends LinearLayout {

    /**
     * 点击TAB的回调接口
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * Created during field initialisation, before the constructor body runs; the same instance is
     * attached to all four tab containers.
     */
    private View.OnClickListener clickListener = new MenuTabClickListener(this);
    private View tabLayout1, tabLayout2, tabLayout3, tabLayout4;

    private ImageView tabIcon1, tabIcon2, tabIcon3, tabIcon4;

    private TextView tabLabel1, tabLabel2, tabLabel3, tabLabel4;

    OnTabSelectedListener tabListener;

    public MenuTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the flag a ViewGroup sets by default to skip its own drawing.
        setWillNotDraw(false);

        // Attaching to this view adds the layout's children directly, which is why the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_tab_bar, this, true);

        tabLayout1 = findViewById(R.id.tab_layout1);
        tabLayout2 = findViewById(R.id.tab_layout2);
        tabLayout3 = findViewById(R.id.tab_layout3);
        tabLayout4 = findViewById(R.id.tab_layout4);

        tabIcon1 = findViewById(R.id.tab_iv1);
        tabIcon2 = findViewById(R.id.tab_iv2);
        tabIcon3 = findViewById(R.id.tab_iv3);
        tabIcon4 = findViewById(R.id.tab_iv4);

        tabLabel1 = findViewById(R.id.tab_tv1);
        tabLabel2 = findViewById(R.id.tab_tv2);
        tabLabel3 = findViewById(R.id.tab_tv3);
        tabLabel4 = findViewById(R.id.tab_tv4);

        tabLayout1.setOnClickListener(clickListener);
        tabLayout2.setOnClickListener(clickListener);
        tabLayout3.setOnClickListener(clickListener);
        tabLayout4.setOnClickListener(clickListener);

        //初始化样式
        applyTabStyles();

        //设置第一个Tab为选定状态
        updateTabState(0);
    }

    /**
     * 选定指定的Tab
     * @param id TAB标识
     */
    public void selectTab(int id) {
        // Only ids 0 to 3 do anything; any other id leaves the current highlight unchanged.
        switch (id) {
            case 0:
                updateTabState(0);
                break;
            case 1:
                updateTabState(1);
                break;
            case 2:
                updateTabState(2);
                break;
            case 3:
                updateTabState(3);
                break;
        }
    }

    /**
     * 设置Tab的状态，突出TAB文字和图标
     * @param id TAB标识
     */
    private void updateTabState(int id) {
        // Each case enables exactly one icon and one label. The icons and labels are paired by
        // their number, with tab 1 at index 0.
        switch (id) {
            case 0:
                tabIcon1.setEnabled(true);
                tabIcon2.setEnabled(false);
                tabIcon3.setEnabled(false);
                tabIcon4.setEnabled(false);

                tabLabel1.setEnabled(true);
                tabLabel2.setEnabled(false);
                tabLabel3.setEnabled(false);
                tabLabel4.setEnabled(false);
                break;
            case 1:
                tabIcon1.setEnabled(false);
                tabIcon2.setEnabled(true);
                tabIcon3.setEnabled(false);
                tabIcon4.setEnabled(false);

                tabLabel1.setEnabled(false);
                tabLabel2.setEnabled(true);
                tabLabel3.setEnabled(false);
                tabLabel4.setEnabled(false);
                break;
            case 2:
                tabIcon1.setEnabled(false);
                tabIcon2.setEnabled(false);
                tabIcon3.setEnabled(true);
                tabIcon4.setEnabled(false);

                tabLabel1.setEnabled(false);
                tabLabel2.setEnabled(false);
                tabLabel3.setEnabled(true);
                tabLabel4.setEnabled(false);
                break;
            case 3:
                tabIcon1.setEnabled(false);
                tabIcon2.setEnabled(false);
                tabIcon3.setEnabled(false);
                tabIcon4.setEnabled(true);

                tabLabel1.setEnabled(false);
                tabLabel2.setEnabled(false);
                tabLabel3.setEnabled(false);
                tabLabel4.setEnabled(true);
                break;
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabListener = listener;
    }

    /**
     * Passes null attrs, so no layout attributes are applied.
     */
    public MenuTabView(Context context) {
        this(context, null);
    }

    private void applyTabStyles() {
        // All four labels share one colour state list, so their colour follows the enabled flag
        // set by updateTabState.
        tabLabel1.setTextColor(getResources().getColorStateList(R.drawable.color_tv_menu));
        tabLabel2.setTextColor(getResources().getColorStateList(R.drawable.color_tv_menu));
        tabLabel3.setTextColor(getResources().getColorStateList(R.drawable.color_tv_menu));
        tabLabel4.setTextColor(getResources().getColorStateList(R.drawable.color_tv_menu));

        tabIcon1.setImageResource(R.drawable.ic_menu1);
        tabIcon2.setImageResource(R.drawable.ic_menu2);
        tabIcon3.setImageResource(R.drawable.ic_menu3);
        tabIcon4.setImageResource(R.drawable.ic_menu4);

        // Requests a redraw after the styles change.
        invalidate();
    }
}
