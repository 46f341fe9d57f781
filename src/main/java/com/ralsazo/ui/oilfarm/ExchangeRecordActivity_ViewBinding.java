/*
 * Connects the views of ExchangeRecordActivity's layout to its @BindView fields. The constructor
 * looks up each id in a source view, which is the window's decor view by default, and writes the
 * result into the activity's field. unbind sets those fields back to null and then lets the base
 * binding clear its own. The binding holds the activity in target until unbind, and a second
 * unbind throws.
 */
package com.ralsazo.ui.oilfarm;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.xlistview.XListView;

public class ExchangeRecordActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  private ExchangeRecordActivity target;

  @UiThread
  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target) {
    // Without an explicit source, lookups run against the whole window, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target, View source) {
    // The base class binding is set up first, before this class fills its own fields.
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from source or
    // when the view is not of the given type.
    target.exchangeRecordBack = Utils.findRequiredViewAsType(source, R.id.exchange_record_back, "field 'exchangeRecordBack'", ImageView.class);
    target.exchangeRecordScreen = Utils.findRequiredViewAsType(source, R.id.exchange_record_screen, "field 'exchangeRecordScreen'", ImageView.class);
    target.exchangeRecordList = Utils.findRequiredViewAsType(source, R.id.exchange_record_list, "field 'exchangeRecordList'", XListView.class);
    target.exchangeRecordHolder = Utils.findRequiredViewAsType(source, R.id.exchange_record_holder, "field 'exchangeRecordHolder'", RelativeLayout.class);
    target.exchangeRecordCancel = Utils.findRequiredViewAsType(source, R.id.exchange_record_cancel, "field 'exchangeRecordCancel'", TextView.class);
    target.exchangeRecordSure = Utils.findRequiredViewAsType(source, R.id.exchange_record_sure, "field 'exchangeRecordSure'", TextView.class);
    target.exchangeRecordScreenHolder = Utils.findRequiredViewAsType(source, R.id.exchange_record_screen_holder, "field 'exchangeRecordScreenHolder'", LinearLayout.class);
    target.exchangeRecordStartTime = Utils.findRequiredViewAsType(source, R.id.exchange_record_start_time, "field 'exchangeRecordStartTime'", TextView.class);
    target.exchangeRecordEndTime = Utils.findRequiredViewAsType(source, R.id.exchange_record_end_time, "field 'exchangeRecordEndTime'", TextView.class);
    // The two underline fields are plain View, so they are fetched without a type check.
    target.exchangeRecordStartLine = Utils.findRequiredView(source, R.id.exchange_record_start_line, "field 'exchangeRecordStartLine'");
    target.exchangeRecordEndLine = Utils.findRequiredView(source, R.id.exchange_record_end_line, "field 'exchangeRecordEndLine'");
    target.exchangeRecordEndDelete = Utils.findRequiredViewAsType(source, R.id.exchange_record_end_delete, "field 'exchangeRecordEndDelete'", ImageView.class);
    target.exchangeRecordNone = Utils.findRequiredViewAsType(source, R.id.exchange_record_none, "field 'exchangeRecordNone'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeRecordActivity target = this.target;
    // target doubles as the bound flag. It is cleared just below, so a repeated unbind reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeRecordBack = null;
    target.exchangeRecordScreen = null;
    target.exchangeRecordList = null;
    target.exchangeRecordHolder = null;
    target.exchangeRecordCancel = null;
    target.exchangeRecordSure = null;
    target.exchangeRecordScreenHolder = null;
    target.exchangeRecordStartTime = null;
    target.exchangeRecordEndTime = null;
    target.exchangeRecordStartLine = null;
    target.exchangeRecordEndLine = null;
    target.exchangeRecordEndDelete = null;
    target.exchangeRecordNone = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
