/*
 * Binds the asset row holder's fields to the views with the matching ids in an inflated row, cast
 * to each field's type, and unbind clears them. The constructor must run before the holder's
 * fields are read, and unbind may be called only once.
 */
package com.ralsazo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.widget.MyListView;

public class AssetAdpter$ViewHolder_ViewBinding implements Unbinder {
  private AssetAdpter.ViewHolder target;

  @UiThread
  public AssetAdpter$ViewHolder_ViewBinding(AssetAdpter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup throws, naming the quoted field, when the id is absent or the view is of
    // another class.
    target.assetMonth = Utils.findRequiredViewAsType(source, R.id.asset_month, "field 'assetMonth'", TextView.class);
    target.assetAll = Utils.findRequiredViewAsType(source, R.id.asset_all, "field 'assetAll'", TextView.class);
    target.assetTitle = Utils.findRequiredViewAsType(source, R.id.asset_title, "field 'assetTitle'", RelativeLayout.class);
    target.assetListDetail = Utils.findRequiredViewAsType(source, R.id.asset_list_detail, "field 'assetListDetail'", MyListView.class);
    target.assetUse = Utils.findRequiredViewAsType(source, R.id.asset_use, "field 'assetUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetAdpter.ViewHolder target = this.target;
    // Calling unbind a second time throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the holder stops referencing the row's views.
    target.assetMonth = null;
    target.assetAll = null;
    target.assetTitle = null;
    target.assetListDetail = null;
    target.assetUse = null;
  }
}
