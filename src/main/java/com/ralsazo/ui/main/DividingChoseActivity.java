/*
 * Lets the user pick a site from a grid and saves that choice on the stored user. The header first
 * shows the intent's "site" extra and then, if a loaded site matches the saved user's siteid, that
 * site's name. The site list comes from AppInitLoader once storage permission is available, either
 * right away in initViews or later in the permission callback for request code 1000. Tapping a
 * site saves its siteid on the user, returns result code 101 and closes the screen.
 */
package com.ralsazo.ui.main;

import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.adpter.DividingChoseAdapter;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.bean.SiteBean;
import com.ralsazo.bean.User;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.PermissionsUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class DividingChoseActivity extends BaseActivtiy {


    @BindView(R.id.dividing_chose_back)
    ImageView dividingChoseBack;
    @BindView(R.id.dividing_chose_title)
    TextView dividingChoseTitle;
    @BindView(R.id.dividing_current_location)
    TextView dividingCurrentLocation;
    @BindView(R.id.dividing_chose_list)
    GridView dividingChoseList;
    private DividingChoseAdapter dividingChoseAdapter;
    /**
     * The list starts empty, so the name-matching loop runs zero times when permission is not yet
     * available.
     */
    private List<SiteBean> siteBeans = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_dividing_chose;
    }

    @Override
    protected void initViews() {
        dividingCurrentLocation.setText(getIntent().getStringExtra("site"));
        dividingChoseTitle.setText("Hello,"+getIntent().getStringExtra("site"));
        // When the check returns false, the grid gets no adapter here; onRequestPermissionsResult
        // fills it if request code 1000 is granted.
        if(PermissionsUtils.getStorgePermission(this)){
            siteBeans = AppInitLoader.getInstance(this).getSiteBeans();
            dividingChoseAdapter = new DividingChoseAdapter(this, siteBeans);
            dividingChoseList.setAdapter(dividingChoseAdapter);
        }
        // A transparent selector hides the grid's default press highlight.
        dividingChoseList.setSelector(new ColorDrawable(0));
        dividingChoseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SiteBean siteBean = (SiteBean) adapterView.getItemAtPosition(i);
                User user= UserUtil.getUser();
                // The siteid is saved and result 101 set only when both the item and the stored
                // user exist; otherwise the screen closes with no result set.
                if(siteBean!=null&&user!=null){
                    user.setSiteid(siteBean.getSiteid());
                    UserUtil.saveUser(user);
                    setResult(101);
                    ToastUtils.showToast("已切换分站!");
                    finish();
                }else{
                    ToastUtils.showToast("已切换分站!");
                    finish();
                }
            }
        });
        // Each site's siteid is compared with the saved user's, and the last match overwrites both
        // labels.
        for(int i=0;i<siteBeans.size();i++){
            if(UserUtil.getUser()!=null&&siteBeans.get(i).getSiteid().equals(UserUtil.getUser().getSiteid())){
                dividingCurrentLocation.setText(siteBeans.get(i).getSitename());
                dividingChoseTitle.setText("Hello,"+siteBeans.get(i).getSitename());
            }
        }
    }


    @Override
    protected void initListener() {
        dividingChoseBack.setOnClickListener(this);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.dividing_chose_back:
                finish();
                break;
        }
    }

    /**
     * 获取权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are passed only to the base class.
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意权限申请
                AppInitLoader.getInstance(this).config();
                siteBeans = AppInitLoader.getInstance(this).getSiteBeans();
                dividingChoseAdapter = new DividingChoseAdapter(this, siteBeans);
                dividingChoseList.setAdapter(dividingChoseAdapter);
            } else {
                //拒绝权限申请
                finish();
            }
        }
    }
}
