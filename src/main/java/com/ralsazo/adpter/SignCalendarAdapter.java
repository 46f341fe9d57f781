/*
 * Supplies day cells to a select-calendar widget that is used here as a sign-in calendar. getView
 * inflates one cell layout, getViewHolder looks up the cell's day text and its container, and
 * MultiChose fills a holder from one day's SaveData. Each cell gets a fixed width, shows its day
 * number, and takes one of two background images chosen by the saved status.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.widget.selectcalendar.adapter.CalendarAdapter;
import com.ralsazo.widget.selectcalendar.basecalendar.SelectCalendar;
import com.ralsazo.widget.selectcalendar.model.SaveData;
import com.ralsazo.widget.selectcalendar.utils.ScreenUtil;

public class SignCalendarAdapter extends CalendarAdapter<SignCalendarAdapter.ViewHolder> {

    public SignCalendarAdapter(Context contexts, SelectCalendar.SelectPatter selectPatter) {
        super(contexts, selectPatter);
    }

    @Override
    public void MultiChose(ViewHolder holder, int position, SaveData saveData) {
        super.MultiChose(holder, position, saveData);
        // The container's width is forced to 41dp, converted to pixels for this screen; it runs
        // after super.MultiChose, so it is applied last.
        ViewGroup.LayoutParams layoutParams= holder.my_holder.getLayoutParams();
        layoutParams.width=ScreenUtil.dip2px(context,41);
        holder.my_holder.setLayoutParams(layoutParams);
        // A day of 0 marks a cell with no date, so it shows blank text instead of "0".
        if (saveData.getDay() != 0) {
            holder.calendarData.setText(saveData.getDay() + "");
        } else {
            holder.calendarData.setText("");
        }
        // Only status 0 and status 1 set a background; any other status leaves the cell's current
        // background in place.
        if(saveData.getStatus()==0){
            holder.calendarData.setBackgroundResource(R.mipmap.sunshine);
        }if(saveData.getStatus()==1){
            holder.calendarData.setBackgroundResource(R.mipmap.elephant_footprint);
        }
    }

    /**
     * Holds the most recently inflated cell and is overwritten on each getView call.
     */
    private View view;

    @Override
    public View getView() {
        // Inflating with a null parent means the root's layout_* attributes are not turned into
        // LayoutParams.
        view = LayoutInflater.from(context).inflate(R.layout.item_sign_calendar, null);
        return view;
    }

    @Override
    public ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Looks up the day text and its container once, so binding code does not search the view each
     * time.
     */
    public class ViewHolder {
        TextView calendarData;
        LinearLayout my_holder;


        public ViewHolder(View view) {
            calendarData = view.findViewById(R.id.item_sign_calendar_data);
            my_holder=view.findViewById(R.id.my_holder);

        }
    }
}
