/*
 * Screen that only inflates activity_record_exchange; its view setup and listener hooks do
 * nothing.
 */
package com.ralsazo.ui.oilfarm;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy;

public class RecordExchangeActivity extends BaseActivtiy {
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_record_exchange;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListener() {

    }
}
