/*
 * Serves the invite-and-deliver screen: it loads the data for one job posting and submits a
 * registration for it, reporting to an IInviteDeliverView that the hosting Context must implement.
 * A failed load shows a network-error state with a retry that repeats the same request.
 * Registration decides from the returned info whether the user must first complete their details
 * or has registered. Both requests go through the view's bindToLife transformer and a MyAction0 on
 * subscribe.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.InviteDeliverBean;
import com.ralsazo.bean.InviteDeliverEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.IInviteDeliverView;
import com.ralsazo.widget.EmptyLayout;

public class InviteDeliverPresenter implements IBasePresenter {

    private IInviteDeliverView view;
    private Context context;

    public InviteDeliverPresenter(Context mContext) {
        this.context = mContext;
        this.view = (IInviteDeliverView) mContext;
    }

    /**
     * 获取岗位数据
     * */
    public void getinvitedeliverjob(final String regjobid, final String reguid, final String regmemberid, final String regtagid){
        // The four ids are final so the retry listener below can reissue exactly the same request.
        RetrofitService.getinvitedeliverjob(regjobid,reguid,regmemberid,regtagid)
                .compose(this.view.<Result<InviteDeliverEntity>>bindToLife())
                .doOnSubscribe(new MyAction0(view,2,null))
                .subscribe(new MyObservable<Result<InviteDeliverEntity>>(context,view) {
                    @Override
                    protected void _onNext(Result<InviteDeliverEntity> entityResult) {
                        // Only the info payload of the Result reaches the view.
                        view.loadData(entityResult.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getinvitedeliverjob(regjobid,reguid,regmemberid,regtagid);
                            }
                        });
                    }
                });
    }

    /**
     * 报名
     * */

    public void recadd(String jobId, String reguid,String regname,String regphone){
        RetrofitService.recadd(jobId,reguid,regname,regphone)
                .compose(this.view.<Result<InviteDeliverBean>>bindToLife())
                .doOnSubscribe(new MyAction0(view,1,"正在报名"))
                .subscribe(new MyObservable<Result<InviteDeliverBean>>(context,view) {
                    @Override
                    protected void _onNext(Result<InviteDeliverBean> o) {
                        Result<InviteDeliverBean> bean = o;
                        ToastUtils.showToast(bean.getMsgstr());
                        // checked is compared through its string form against both "1" and "1.0";
                        // a value of 1 held as a Double prints as "1.0", so either form sends the
                        // user to checkInfo.
                        if("1".equals(bean.getInfo().getChecked()+"") || "1.0".equals(bean.getInfo().getChecked()+"")){
                            //需要修改用户信息
                            view.checkInfo();
                        }else{
                            // With checked not 1, registration counts as done only when info
                            // carries a jobid; otherwise only the msgstr toast above is shown.
                            if(bean.getInfo().getJobid()!=null){
                                view.baomingSuccess(o);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }

    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }
}
