/*
 * A full-screen popup holding four filter tabs (area, salary, screen, order) above a list of
 * options, reporting each tab tap and option choice to the hosting Activity through
 * FilterSearchCallBack. The constructor inflates the layout, binds the views with ButterKnife,
 * checks the tab matching type, and attaches the adapter over the option list. Picking an option
 * clears the selection flag on every item in the current list, marks the picked one, passes the
 * constructor's type and the item to the callback, then closes the popup. A tap on the dimmed
 * backdrop also closes it.
 */
package com.ralsazo.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.FilterSelectAdpter;
import com.ralsazo.bean.StringKey;
import com.ralsazo.callback.FilterSearchCallBack;

import java.util.ArrayList;
import java.util.List;

public class FilterSearchPop extends PopupWindow implements View.OnClickListener {

    @BindView(R.id.cb_area)
    CheckBox mCbArea;
    @BindView(R.id.ry_area)
    RelativeLayout mRyArea;
    @BindView(R.id.cb_salary)
    CheckBox mCbSalary;
    @BindView(R.id.ry_salary)
    RelativeLayout mRySalary;
    @BindView(R.id.cb_screen)
    CheckBox mCbScreen;
    @BindView(R.id.ry_screen)
    RelativeLayout mRyScreen;
    @BindView(R.id.cb_order)
    CheckBox mCbOrder;
    @BindView(R.id.ry_order)
    RelativeLayout mRyOrder;
    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.ly_bg)
    LinearLayout mLyBg;


    private FilterSearchCallBack callBack;

    private List<StringKey> list = new ArrayList<>();

    private int type;

    private FilterSelectAdpter adpter;


    /**
     * mContext must implement FilterSearchCallBack or the cast below throws ClassCastException.
     * type 1 checks area, 2 salary, 3 screen and 4 order; any other value leaves the checkboxes as
     * the layout sets them.
     */
    public FilterSearchPop(final Activity mContext, List<StringKey> list,final int type) {
        super();
        callBack = (FilterSearchCallBack) mContext;
        View customView = View.inflate(mContext, R.layout.pop_filter_search, null);
        ButterKnife.bind(this, customView);
        if(type==1){
            mCbArea.setChecked(true);
            mCbSalary.setChecked(false);
            mCbOrder.setChecked(false);
            mCbScreen.setChecked(false);
        }else  if(type==2){
            mCbArea.setChecked(false);
            mCbSalary.setChecked(true);
            mCbOrder.setChecked(false);
            mCbScreen.setChecked(false);
        }else  if(type==4){
            mCbArea.setChecked(false);
            mCbSalary.setChecked(false);
            mCbOrder.setChecked(true);
            mCbScreen.setChecked(false);
        }else  if(type==3){
            mCbArea.setChecked(false);
            mCbSalary.setChecked(false);
            mCbOrder.setChecked(false);
            mCbScreen.setChecked(true);
        }
        mRyArea.setOnClickListener(this);
        mRySalary.setOnClickListener(this);
        mRyOrder.setOnClickListener(this);
        mRyScreen.setOnClickListener(this);

        // A null list becomes an empty one, so allfalse and the adapter have something to iterate.
        this.list = list == null ? new ArrayList<StringKey>() : list;
        this.type=type;
        adpter = new FilterSelectAdpter(mContext, this.list);
        mLv.setAdapter(adpter);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                StringKey item= (StringKey) adapterView.getItemAtPosition(position);
                if(null!=item){
                    // Clearing every flag before setting the chosen one keeps at most one item
                    // selected: picking the third item after the first leaves only the third
                    // marked.
                    allfalse();
                    item.setSelect(true);
                    // Uses the constructor's final type parameter captured by this listener, not
                    // the field.
                    callBack.filterSearch(type,item);
                    dismiss();
                }
            }
        });
        setContentView(customView);
        setFocusable(true);
        setOutsideTouchable(true);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty background drawable is what lets outside touches and the back key dismiss a
        // PopupWindow on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.pop_up_window_anim_top);

        // Alpha 120 of 255 makes the backdrop roughly half transparent, so the screen behind shows
        // through dimmed.
        mLyBg.getBackground().setAlpha(120);
        mLyBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });
    }

    /**
     * 刷新
     * @param list
     */
    public void  setList( List<StringKey> list){
        // The adapter and allfalse both use the new list.
        this.list = list == null ? new ArrayList<StringKey>() : list;
        adpter.setList(list);
    }

    /**
     * Works on the list held by this popup, which setList can replace.
     */
    private void  allfalse(){
        for (StringKey item : list) {
            item.setSelect(false);
        }
    }

    /**
     * Tab taps are not handled here; the clicked tab view goes to the Activity, which decides what
     * to show.
     */
    @Override
    public void onClick(View view) {
        if(null!=callBack){
            callBack.onFilterClick(view);
        }
    }

}
