/*
 * Bottom-sheet wheel picker for one column of StringKey entries. The constructor copies each
 * entry's values into a String array shown on a WheelView. Wheel changes keep the matching
 * StringKey in mKey, and confirm hands that key, with the caller's flag, to the
 * OnWheelChangeCaLLBack. setCurrentItem and setDefaultSelect preset the wheel and rely on the
 * list-based constructor having built it.
 */
package com.ralsazo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsazo.R;
import com.ralsazo.bean.StringKey;
import com.ralsazo.widget.wheelview.OnWheelChangeCaLLBack;
import com.ralsazo.widget.wheelview.OnWheelChangedListener;
import com.ralsazo.widget.wheelview.WheelView;
import com.ralsazo.widget.wheelview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SingleRowChooseDialog extends Dialog implements OnWheelChangedListener ,View.OnClickListener{
    private Context mContext;
    private String[] mDatas;
    private  WheelView mWheelView;
    private OnWheelChangeCaLLBack mOnWheelChangeCaLLBack;
    private List<StringKey> mList;
    /**
     * Passed back unchanged on confirm, so one callback can tell which field the choice belongs
     * to.
     */
    private  int  mFlag;
    private StringKey mKey;
    private  View view;
    public SingleRowChooseDialog(Context context) {
        super(context);
    }

    public SingleRowChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SingleRowChooseDialog(Context context, List<StringKey> list,OnWheelChangeCaLLBack OnWheelChangeCaLLBack,int flag) {
        super(context, R.style.MyDialogStyleBottom);
        this.mOnWheelChangeCaLLBack=OnWheelChangeCaLLBack;
        this.mContext=context;
        this.mList=list;
        // With a null or empty list the constructor stops here, so no layout is inflated or set,
        // and mDatas, mWheelView and mKey stay null.
        if (null == mList || mList.size() <= 0) {
            return;
        }
        ArrayList<String> datas=new ArrayList<>();
        for(StringKey key : mList) {
            datas.add(key.getValues());
        }
        mDatas=getNameStrings(datas);
        // Preselects the first entry, so confirming without scrolling reports mList.get(0).
        mKey = mList.get(0);
        view= LayoutInflater.from(mContext).inflate(R.layout.custom_popop_single_row, null);
        view.findViewById(R.id.confirm).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        mWheelView= (WheelView) view.findViewById(R.id.id_datas);
        mFlag=flag;
        if (null != mDatas) {
            mWheelView.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mDatas));
            mWheelView.addChangingListener(this);
        }
        setContentView(view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Copies the list into an array in the same order; a null list gives null.
     */
    private String[] getNameStrings(ArrayList<String> list) {

        if (null != list) {
            int len = list.size();
            String[] names = new String[len];
            for (int i = 0; i < len; i++) {
                names[i] = list.get(i);
            }
            return names;
        }

        return null;
    }

    public   void setCurrentItem(int index){
        mWheelView.setCurrentItem(index);
    }
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The wheel index matches the list index because mDatas was built from mList in order; for
        // example, newValue 2 picks mList.get(2).
        mKey=mList.get(newValue);
    }
    @Override
    public void onClick(View v) {
      switch (v.getId()){
          case  R.id.cancel:
              dismiss();
                break;
          case R.id.confirm:
              // Sends the flag given at construction and the last selected key, then closes.
              mOnWheelChangeCaLLBack.onChange(mFlag,mKey);
              dismiss();
              break;
      }
    }

    /**
     * Selects the first entry whose text equals value exactly; with no match the wheel position is
     * left as it was.
     */
    public void setDefaultSelect(String value) {//默认选择为value
        if(null!=mDatas) {
            for (int i = 0; i < mDatas.length; i++) {
                if (mDatas[i].equals(value)) {
                    mWheelView.setCurrentItem(i);
                    break;
                }
            }
        }
    }
}
