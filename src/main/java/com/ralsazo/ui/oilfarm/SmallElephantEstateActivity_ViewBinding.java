/*
 * Assigns each view field of SmallElephantEstateActivity from the view with the matching id under
 * a root view, and sets them all back to null on unbind. The base binding runs first when binding
 * and last when unbinding, so base fields are set before these and cleared after them. Every
 * lookup here is required, so the layout must hold each id with a view of the declared class, and
 * the first lookup to fail stops the constructor.
 */
package com.ralsazo.ui.oilfarm;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy_ViewBinding;
import com.ralsazo.widget.MyCircleImageView;
import com.ralsazo.widget.MyCloud;
import com.ralsazo.widget.MyGridview;
import com.ralsazo.widget.RotatingCircleView;
import com.ralsazo.widget.WaterContainer;

public class SmallElephantEstateActivity_ViewBinding extends BaseActivtiy_ViewBinding {
  /**
   * Held only so unbind can reach the activity; it becomes null on the first unbind, and that null
   * is how a repeated unbind is detected.
   */
  private SmallElephantEstateActivity target;

  @UiThread
  public SmallElephantEstateActivity_ViewBinding(SmallElephantEstateActivity target) {
    // Uses the window's decor view as the root, so the activity must have set its content view
    // before this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallElephantEstateActivity_ViewBinding(SmallElephantEstateActivity target, View source) {
    // The base class binds its own fields against the same root before any field below is
    // assigned.
    super(target, source);

    this.target = target;

    // The five cloud fields need views of class MyCloud or a subclass; a view of another class
    // under one of these ids fails the cast with an IllegalStateException naming the field.
    target.myViewElephantCloudOne = Utils.findRequiredViewAsType(source, R.id.my_view_elephant_cloud_one, "field 'myViewElephantCloudOne'", MyCloud.class);
    target.myViewElephantCloudTwo = Utils.findRequiredViewAsType(source, R.id.my_view_elephant_cloud_two, "field 'myViewElephantCloudTwo'", MyCloud.class);
    target.myViewElephantCloudThree = Utils.findRequiredViewAsType(source, R.id.my_view_elephant_cloud_three, "field 'myViewElephantCloudThree'", MyCloud.class);
    target.myViewElephantCloudFour = Utils.findRequiredViewAsType(source, R.id.my_view_elephant_cloud_four, "field 'myViewElephantCloudFour'", MyCloud.class);
    target.myViewElephantCloudFive = Utils.findRequiredViewAsType(source, R.id.my_view_elephant_cloud_five, "field 'myViewElephantCloudFive'", MyCloud.class);
    // elephantHouse and elephantGrass are cast to ImageView, while elephantWaterContainer must be
    // a WaterContainer.
    target.elephantHouse = Utils.findRequiredViewAsType(source, R.id.elephant_house, "field 'elephantHouse'", ImageView.class);
    target.elephantGrass = Utils.findRequiredViewAsType(source, R.id.elephant_grass, "field 'elephantGrass'", ImageView.class);
    target.elephantWaterContainer = Utils.findRequiredViewAsType(source, R.id.elephant_water_container, "field 'elephantWaterContainer'", WaterContainer.class);
    // elephantNumber is bound as a TextView, so the activity can set its text without a cast.
    target.elephantNumber = Utils.findRequiredViewAsType(source, R.id.elephant_number, "field 'elephantNumber'", TextView.class);
    // The four menu icons are separate fields rather than a list; adding a fifth needs a lookup
    // here and a matching null assignment in unbind.
    target.elephantMenuOne = Utils.findRequiredViewAsType(source, R.id.elephant_menu_one, "field 'elephantMenuOne'", ImageView.class);
    target.elephantMenuTwo = Utils.findRequiredViewAsType(source, R.id.elephant_menu_two, "field 'elephantMenuTwo'", ImageView.class);
    target.elephantMenuThree = Utils.findRequiredViewAsType(source, R.id.elephant_menu_three, "field 'elephantMenuThree'", ImageView.class);
    target.elephantMenuFour = Utils.findRequiredViewAsType(source, R.id.elephant_menu_four, "field 'elephantMenuFour'", ImageView.class);
    target.elephantBack = Utils.findRequiredViewAsType(source, R.id.elephant_back, "field 'elephantBack'", TextView.class);
    // elephantMyHead must be a MyCircleImageView, and elephantTop a RelativeLayout.
    target.elephantMyHead = Utils.findRequiredViewAsType(source, R.id.elephant_my_head, "field 'elephantMyHead'", MyCircleImageView.class);
    target.elephantTop = Utils.findRequiredViewAsType(source, R.id.elephant_top, "field 'elephantTop'", RelativeLayout.class);
    // The trees are looked up in the order two, one, three, four; each lookup stands alone, so the
    // order only decides which missing id is reported first.
    target.myViewElephantNose = Utils.findRequiredViewAsType(source, R.id.my_view_elephant_nose, "field 'myViewElephantNose'", ImageView.class);
    target.elephantTreeTwo = Utils.findRequiredViewAsType(source, R.id.elephant_tree_two, "field 'elephantTreeTwo'", ImageView.class);
    target.elephantTreeOne = Utils.findRequiredViewAsType(source, R.id.elephant_tree_one, "field 'elephantTreeOne'", ImageView.class);
    target.elephantTreeThree = Utils.findRequiredViewAsType(source, R.id.elephant_tree_three, "field 'elephantTreeThree'", ImageView.class);
    target.elephantTreeFour = Utils.findRequiredViewAsType(source, R.id.elephant_tree_four, "field 'elephantTreeFour'", ImageView.class);
    // The clothes list must be a MyGridview; the save control beside it is a TextView.
    target.smallElephantClothesList = Utils.findRequiredViewAsType(source, R.id.small_elephant_clothes_list, "field 'smallElephantClothesList'", MyGridview.class);
    target.smallElephantClothesSave = Utils.findRequiredViewAsType(source, R.id.small_elephant_clothes_save, "field 'smallElephantClothesSave'", TextView.class);
    target.smallElephantPerformHolder = Utils.findRequiredViewAsType(source, R.id.small_elephant_perform_holder, "field 'smallElephantPerformHolder'", RelativeLayout.class);
    target.elephantEstateShow = Utils.findRequiredViewAsType(source, R.id.elephant_estate_show, "field 'elephantEstateShow'", LinearLayout.class);
    target.elephantEstateClothesClose = Utils.findRequiredViewAsType(source, R.id.elephant_estate_clothes_close, "field 'elephantEstateClothesClose'", TextView.class);
    target.elephantEstateClothes = Utils.findRequiredViewAsType(source, R.id.elephant_estate_clothes, "field 'elephantEstateClothes'", LinearLayout.class);
    // elephantEstateLogo must be a RotatingCircleView, not a plain ImageView.
    target.elephantEstateLogo = Utils.findRequiredViewAsType(source, R.id.elephant_estate_logo, "field 'elephantEstateLogo'", RotatingCircleView.class);
    target.elephantEstateClothesHolder = Utils.findRequiredViewAsType(source, R.id.elephant_estate_clothes_holder, "field 'elephantEstateClothesHolder'", RelativeLayout.class);
    // Unlike the other lookups this one has no class check, so any view type satisfies it, and the
    // field's own type must accept a plain View.
    target.elephantEstateMask = Utils.findRequiredView(source, R.id.elephant_estate_mask, "field 'elephantEstateMask'");
    // The notice cancel and confirm controls are both bound as TextView.
    target.bacElephantNoticeCancel = Utils.findRequiredViewAsType(source, R.id.bac_elephant_notice_cancel, "field 'bacElephantNoticeCancel'", TextView.class);
    target.bacElephantNoticeSure = Utils.findRequiredViewAsType(source, R.id.bac_elephant_notice_sure, "field 'bacElephantNoticeSure'", TextView.class);
    target.elephantNoticeHolder = Utils.findRequiredViewAsType(source, R.id.elephant_notice_holder, "field 'elephantNoticeHolder'", LinearLayout.class);
    target.elephantMenuHolder = Utils.findRequiredViewAsType(source, R.id.elephant_menu_holder, "field 'elephantMenuHolder'", RelativeLayout.class);
    target.elephantNotPresenter = Utils.findRequiredViewAsType(source, R.id.elephant_not_presenter, "field 'elephantNotPresenter'", ImageView.class);
    target.elephantGet = Utils.findRequiredViewAsType(source, R.id.elephant_get, "field 'elephantGet'", TextView.class);
    target.elephantClickHand = Utils.findRequiredViewAsType(source, R.id.elephant_click_hand, "field 'elephantClickHand'", ImageView.class);
    target.myViewElephantHolder = Utils.findRequiredViewAsType(source, R.id.my_view_elephant_holder, "field 'myViewElephantHolder'", RelativeLayout.class);
    target.ivElephantLoad = Utils.findRequiredViewAsType(source, R.id.iv_elephant_load, "field 'ivElephantLoad'", ImageView.class);
    // progress must be a ProgressBar.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.elephantCatchHolder = Utils.findRequiredViewAsType(source, R.id.elephant_catch_holder, "field 'elephantCatchHolder'", LinearLayout.class);
    target.elephantPresenterHolder = Utils.findRequiredViewAsType(source, R.id.elephant_presenter_holder, "field 'elephantPresenterHolder'", RelativeLayout.class);
    target.elephantTaskHolder = Utils.findRequiredViewAsType(source, R.id.elephant_task_holder, "field 'elephantTaskHolder'", RelativeLayout.class);
    // The task pictures are ImageView fields and the task rows LinearLayout fields.
    target.elephantTaskPicOne = Utils.findRequiredViewAsType(source, R.id.elephant_task_pic_one, "field 'elephantTaskPicOne'", ImageView.class);
    target.elephantTaskPicTwo = Utils.findRequiredViewAsType(source, R.id.elephant_task_pic_two, "field 'elephantTaskPicTwo'", ImageView.class);
    target.elephantTaskOne = Utils.findRequiredViewAsType(source, R.id.elephant_task_one, "field 'elephantTaskOne'", LinearLayout.class);
    target.elephantTaskTwo = Utils.findRequiredViewAsType(source, R.id.elephant_task_two, "field 'elephantTaskTwo'", LinearLayout.class);
    target.myViewElephantBody = Utils.findRequiredViewAsType(source, R.id.my_view_elephant_body, "field 'myViewElephantBody'", ImageView.class);
    target.myViewElephantHat = Utils.findRequiredViewAsType(source, R.id.my_view_elephant_hat, "field 'myViewElephantHat'", ImageView.class);
    // myViewElephantEyes is cast to ProgressBar, unlike the ImageView body parts around it, so the
    // layout element for this id must be a ProgressBar or a subclass.
    target.myViewElephantEyes = Utils.findRequiredViewAsType(source, R.id.my_view_elephant_eyes, "field 'myViewElephantEyes'", ProgressBar.class);
    target.myViewElephantGlass = Utils.findRequiredViewAsType(source, R.id.my_view_elephant_glass, "field 'myViewElephantGlass'", ImageView.class);
  }

  @Override
  public void unbind() {
    SmallElephantEstateActivity target = this.target;
    // On a second call target is already null, so the binding refuses with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so an exception below still leaves the binding marked as unbound.
    this.target = null;

    // Every field assigned in the constructor is set back to null, so the activity keeps no view
    // references after unbind; a field added above needs a matching line here.
    target.myViewElephantCloudOne = null;
    target.myViewElephantCloudTwo = null;
    target.myViewElephantCloudThree = null;
    target.myViewElephantCloudFour = null;
    target.myViewElephantCloudFive = null;
    target.elephantHouse = null;
    target.elephantGrass = null;
    target.elephantWaterContainer = null;
    target.elephantNumber = null;
    target.elephantMenuOne = null;
    target.elephantMenuTwo = null;
    target.elephantMenuThree = null;
    target.elephantMenuFour = null;
    target.elephantBack = null;
    target.elephantMyHead = null;
    target.elephantTop = null;
    target.myViewElephantNose = null;
    target.elephantTreeTwo = null;
    target.elephantTreeOne = null;
    target.elephantTreeThree = null;
    target.elephantTreeFour = null;
    target.smallElephantClothesList = null;
    target.smallElephantClothesSave = null;
    target.smallElephantPerformHolder = null;
    target.elephantEstateShow = null;
    target.elephantEstateClothesClose = null;
    target.elephantEstateClothes = null;
    target.elephantEstateLogo = null;
    target.elephantEstateClothesHolder = null;
    target.elephantEstateMask = null;
    target.bacElephantNoticeCancel = null;
    target.bacElephantNoticeSure = null;
    target.elephantNoticeHolder = null;
    target.elephantMenuHolder = null;
    target.elephantNotPresenter = null;
    target.elephantGet = null;
    target.elephantClickHand = null;
    target.myViewElephantHolder = null;
    target.ivElephantLoad = null;
    target.progress = null;
    target.elephantCatchHolder = null;
    target.elephantPresenterHolder = null;
    target.elephantTaskHolder = null;
    target.elephantTaskPicOne = null;
    target.elephantTaskPicTwo = null;
    target.elephantTaskOne = null;
    target.elephantTaskTwo = null;
    target.myViewElephantBody = null;
    target.myViewElephantHat = null;
    target.myViewElephantEyes = null;
    target.myViewElephantGlass = null;

    // The base class clears its own fields last, after every field of this class.
    super.unbind();
  }
}
