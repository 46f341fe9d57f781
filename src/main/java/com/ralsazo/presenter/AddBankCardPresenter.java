/*
 * Backs a bank-card form. It loads the bank list and the branch list for a bank and location,
 * requests a verification code, submits a new or edited card, and fetches an existing card with
 * its branches. The two list lookups receive raw JSON strings and parse them here into StringKey
 * pairs, with the id as key and the display name as values. The existing-card path builds the same
 * pairs from a typed entity, so the view receives branches through one loadBranchList callback
 * either way. Adding and editing both end in addSuccess, and no state is kept between calls.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.R;
import com.ralsazo.api.ResultCode;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.AddMoneyBankCardEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.bean.StringKey;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.AddBankCardView;
import com.ralsazo.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddBankCardPresenter implements IBasePresenter {
    private Context context;
    private AddBankCardView addBankCardView;

    public AddBankCardPresenter(Context context) {
        this.context = context;
        // Throws ClassCastException if the context does not implement AddBankCardView.
        addBankCardView= (AddBankCardView) context;
    }

    /**
     * Both IBasePresenter loads are empty; the screen drives loading through the named methods
     * below.
     */
    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }

    //获取银行卡列表
    public void getBanklist(){

        RetrofitService.banklist()
                .compose(addBankCardView.bindToLife())
                .doOnSubscribe(new MyAction0(addBankCardView,2,null))
                .subscribe(new MyObservable<String>(context,addBankCardView) {
                    @Override
                    protected void _onNext(String data) {
                        // Parse failures, such as a missing key or a body that is not JSON, are
                        // caught and only printed, so the view gets neither a list nor an error
                        // message.
                        try {
                            JSONObject obj=new JSONObject(data);
                            // Only a msgcode equal to ResultCode.SUCCESS produces a list; any
                            // other code leads to no callback. For info
                            // [{"name":"A","bankid":"3"}], the view receives one StringKey with
                            // key "3" and values "A".
                            if (obj.getInt("msgcode")==ResultCode.SUCCESS){
                                JSONArray jsonArray=obj.getJSONArray("info");
                                List<StringKey> bankList = new ArrayList<>();
                                for (int i=0;i<jsonArray.length();i++){
                                    StringKey stringKey=new StringKey();
                                    stringKey.setValues(jsonArray.getJSONObject(i).getString("name"));
                                    stringKey.setKey(jsonArray.getJSONObject(i).getString("bankid"));
                                    bankList.add(stringKey);
                                }
                                addBankCardView.loadBankList(bankList);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void _onError(String msg) {

                    }
                });
    }

    //获取验证码
    public void fundcode(String moblie){
        RetrofitService.fundcode(5,moblie,null)
                .compose(addBankCardView.bindToLife())
                .doOnSubscribe(new MyAction0(addBankCardView,1,"正在获取验证码"))
                .subscribe(new MyObservable<Result>(context,addBankCardView) {

                    @Override
                    protected void _onNext(Result result) {
                        ToastUtils.showToast(R.string.get_code_success);
                        addBankCardView.getCodeSuccess();
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    //根据地址和银行获取支行列表
    public void getBranchlist(String bankid, String locationid) {
        // Same parsing as getBanklist but reading branchname and branchid; unlike getBanklist, a
        // request error is shown as a toast.
        RetrofitService.branchlist(bankid, locationid)
                .compose(addBankCardView.bindToLife())
                .doOnSubscribe(new MyAction0(addBankCardView, 2, null))
                .subscribe(new MyObservable<String>(context, addBankCardView) {
                    @Override
                    protected void _onNext(String data) {
                        try {
                            JSONObject obj = new JSONObject(data);
                            // A non-success msgcode leads to no loadBranchList call at all.
                            if (obj.getInt("msgcode") == ResultCode.SUCCESS) {
                                JSONArray jsonArray = obj.getJSONArray("info");
                                List<StringKey> branchList = new ArrayList<StringKey>();
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    StringKey stringKey = new StringKey();
                                    stringKey.setValues(jsonArray.getJSONObject(i).getString("branchname"));
                                    stringKey.setKey(jsonArray.getJSONObject(i).getString("branchid"));
                                    branchList.add(stringKey);
                                }
                                addBankCardView.loadBranchList(branchList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });

    }


    //添加银行卡
    public void addcart(String bankId,String bankName,String cardnumber,String identity_card,String realname,String branchId,String code){

        // Arguments go to the endpoint in the order given, with bank id before bank name; editCard
        // instead takes the card number first, so the two orders must not be mixed up.
        RetrofitService.addcart(bankId,bankName,cardnumber,identity_card,realname,branchId,code)
                .compose(addBankCardView.bindToLife())
                .doOnSubscribe(new MyAction0(addBankCardView,1,"正在添加"))
                .subscribe(new MyObservable<Result>(context,addBankCardView) {
                    @Override
                    protected void _onNext(Result result) {
                        ToastUtils.showToast("新增成功");
                        addBankCardView.addSuccess();
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    //修改银行卡
    public void editCard(String cardnumber,String bankid,String bankname,String ofaccount,String realname,String moblie,String branchid){
        // Reuses the add flow's progress message, toast and addSuccess callback, so the view
        // cannot tell an edit from an add by the callback alone.
        RetrofitService.editCard(cardnumber,bankid,bankname,ofaccount,realname,moblie,branchid)
                .compose(addBankCardView.bindToLife())
                .doOnSubscribe(new MyAction0(addBankCardView,1,"正在添加"))
                .subscribe(new MyObservable<Result>(context,addBankCardView) {
                    @Override
                    protected void _onNext(Result result) {
                        ToastUtils.showToast("新增成功");
                        addBankCardView.addSuccess();
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });

    }

    //查看银行卡
    public void getCard(final String cardnumber,final String banknumber){
        RetrofitService.getCard(cardnumber,banknumber)
                .compose(addBankCardView.bindToLife())
                .doOnSubscribe(new MyAction0(addBankCardView,2,null))
                .subscribe(new MyObservable<AddMoneyBankCardEntity>(context,addBankCardView) {
                    @Override
                    protected void _onNext(AddMoneyBankCardEntity entity) {
                        // The full entity goes to loadData first. The branch list is then rebuilt
                        // from its branch data and sent through loadBranchList, the same callback
                        // the branch lookup uses.
                        addBankCardView.loadData(entity);

                        List<StringKey> list=new ArrayList<>();
                        // Requires getInfo() and getBranchData() to be non-null. An empty branch
                        // list still calls loadBranchList, with an empty list.
                        for (int i=0;i<entity.getInfo().getBranchData().size();i++){
                            StringKey stringKey=new StringKey();
                            stringKey.setValues(entity.getInfo().getBranchData().get(i).getBranchname());
                            stringKey.setKey(entity.getInfo().getBranchData().get(i).getBranchid());
                            list.add(stringKey);
                        }
                        addBankCardView.loadBranchList(list);

                    }

                    @Override
                    protected void _onError(String msg) {
                        // Retry repeats the lookup with the same card and bank numbers captured in
                        // the final parameters.
                        addBankCardView.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCard(cardnumber,banknumber);
                            }
                        });
                    }
                });
    }
}
