/*
 * Wraps each server call in one static method. Each method builds the request JSON, picks the
 * endpoint interface, and returns an Observable that runs the call off the main thread and
 * delivers results on it. Retrofit instances are built once per base URL and cached, so the two
 * main interfaces share one instance while each upload base URL gets its own. The stored user is
 * read when each method is called, so a login or logout affects the next Observable built. Nothing
 * is sent until the caller subscribes.
 */
package com.ralsazo.api;

import com.google.gson.Gson;
import com.ralsazo.api.converter.MyGsonConverterFactory;
import com.ralsazo.bean.AboutMyTopicDetailEntity;
import com.ralsazo.bean.AboutMyTopicEntity;
import com.ralsazo.bean.AddMoneyBankCardEntity;
import com.ralsazo.bean.ApealCommitbean;
import com.ralsazo.bean.AppealPhoneBean;
import com.ralsazo.bean.AssetDetailEntity;
import com.ralsazo.bean.AssetEntity;
import com.ralsazo.bean.AttentionCompanyEntity;
import com.ralsazo.bean.AttentionTopicEntity;
import com.ralsazo.bean.AuthenticationPhoneBean;
import com.ralsazo.bean.BankCardEntity;
import com.ralsazo.bean.BaseInfoEntity;
import com.ralsazo.bean.ChangeClothesBean;
import com.ralsazo.bean.CheckCountBean;
import com.ralsazo.bean.CheckCountIdCardBean;
import com.ralsazo.bean.CircleWorkEntity;
import com.ralsazo.bean.CollectionEntity;
import com.ralsazo.bean.CompanyCircleEntity;
import com.ralsazo.bean.ConfirmLoginBean;
import com.ralsazo.bean.ContactCodeBean;
import com.ralsazo.bean.CompanyDetailEntity;
import com.ralsazo.bean.DeliverDetailEntity;
import com.ralsazo.bean.DeliverRecordEntity;
import com.ralsazo.bean.EducationEntity;
import com.ralsazo.bean.ExchangeBean;
import com.ralsazo.bean.ExchangeRecordBean;
import com.ralsazo.bean.ExchangeSceBean;
import com.ralsazo.bean.ExperienceListEntity;
import com.ralsazo.bean.FastLoginSceBean;
import com.ralsazo.bean.GetCashEntity;
import com.ralsazo.bean.GetExchangeCodeBean;
import com.ralsazo.bean.GetResumeBean;
import com.ralsazo.bean.GrowthValueBean;
import com.ralsazo.bean.HomeEntity;
import com.ralsazo.bean.InviteDeliverBean;
import com.ralsazo.bean.InviteDeliverEntity;
import com.ralsazo.bean.JifenEntity;
import com.ralsazo.bean.JobDetailEntity;
import com.ralsazo.bean.ManorBean;
import com.ralsazo.bean.MessageEntity;
import com.ralsazo.bean.MessageListEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.MyPraiseListBean;
import com.ralsazo.bean.MyQREntity;
import com.ralsazo.bean.MyRecDetailEntity;
import com.ralsazo.bean.MyRecEntity;
import com.ralsazo.bean.MyRecListEntity;
import com.ralsazo.bean.MySalaryEntity;
import com.ralsazo.bean.MyWorkEntity;
import com.ralsazo.bean.OilListBean;
import com.ralsazo.bean.PcenterEntity;
import com.ralsazo.bean.PerfectInfoEntity;
import com.ralsazo.bean.ReportBean;
import com.ralsazo.bean.Result;
import com.ralsazo.bean.ResumeFileEntity;
import com.ralsazo.bean.ResumeOnlineEntity;
import com.ralsazo.bean.RewardListEntity;
import com.ralsazo.bean.SalaryDetailEntity;
import com.ralsazo.bean.SearchCompanyCircleEntity;
import com.ralsazo.bean.SearchResultEntity;
import com.ralsazo.bean.SearchTopicEntity;
import com.ralsazo.bean.SignInEntity;
import com.ralsazo.bean.TopicDetailEntity;
import com.ralsazo.bean.User;
import com.ralsazo.utils.UserUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 接口入口：每个请求把参数与当前用户的uid、token、所选分站siteid写成JSON放进表单字段info，authkey放在查询串里。
 * 返回String的接口原样返回，其余由MyGsonResponseBodyConverter解析并把msgcode<=0转成ApiException。
 */
public class RetrofitService {
    /**
     * Used both by info for request JSON and by the response converter. With Gson's default
     * settings a map entry whose value is null is not written, so a null argument sends no key at
     * all.
     */
    private static final Gson GSON = new Gson();
    /**
     * Caches built Retrofit instances keyed by the slash-terminated base URL; the map is read and
     * written only inside the synchronized retrofit method.
     */
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

    private static synchronized Retrofit retrofit(String baseUrl) {
        // Retrofit requires a base URL whose path ends in a slash, and normalizing first also
        // makes a URL written with and without the slash share one cache entry.
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        Retrofit retrofit = RETROFITS.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(MyGsonConverterFactory.create(GSON))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            RETROFITS.put(url, retrofit);
        }
        return retrofit;
    }

    /**
     * Each call builds a new interface proxy from the cached Retrofit; systemApi uses the same
     * base URL and therefore the same Retrofit instance.
     */
    private static RencaiApi rencaiApi() {
        return retrofit(Constant.BASE_URL).create(RencaiApi.class);
    }

    private static SystemApi systemApi() {
        return retrofit(Constant.BASE_URL).create(SystemApi.class);
    }

    /**
     * Both upload getters return the bare interface without going through schedule, so threading
     * is left to the caller.
     */
    public static UploadFileApi getUploadFileApiForToStr() {
        return retrofit(Constant.BASE_UPLOAD_FILE_URL).create(UploadFileApi.class);
    }

    public static UploadFileApi getUploadFileApiNewForToStr() {
        return retrofit(Constant.BASE_UPLOAD_FILE_NEW_URL).create(UploadFileApi.class);
    }

    private static String authkey() {
        // Math.random() lies in [0,1), so the cast gives 0 to 49 and the key is a decimal string
        // from 50 to 99. For example, 0.731 gives 36 + 50 = "86". Each call draws a new value.
        return "" + (50 + (int) (Math.random() * 50));
    }

    //参数按 key, value 成对传入；空值不写入
    private static String info(Object... keyValues) {
        // LinkedHashMap keeps insertion order, so the JSON lists uid, token and siteid first, then
        // the caller's keys in argument order.
        Map<String, Object> map = new LinkedHashMap<>();
        User user = UserUtil.getUser();
        // With no stored user only the caller's pairs are sent, and a call with no pairs then
        // yields {}.
        if (user != null) {
            map.put("uid", user.getUid());
            map.put("token", user.getToken());
            map.put("siteid", user.getSiteid());
        }
        // Arguments must come in key, value pairs with String keys. An odd count throws
        // ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException. A key
        // that repeats uid, token or siteid replaces the stored value but keeps that key's first
        // position.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        // For a logged-in user, info("page", 1, "pagesize", 10) gives
        // {"uid":…,"token":…,"siteid":…,"page":1,"pagesize":10}. int and Boolean arguments stay
        // unquoted JSON values, while String arguments are quoted.
        return GSON.toJson(map);
    }

    private static <T> Observable<T> schedule(Observable<T> observable) {
        // The subscribeOn nearest the source decides where the request runs, so the call executes
        // on the io scheduler. Results and errors are delivered on the Android main thread, and
        // unsubscribing is done on io.
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //注册
    public static Observable<Result<User>> register(String mobile, String code, String passwd, String reguid, String regqrid, String regmemberid, String regjobid, String regtagid) {
        // Any referral id passed as null is omitted from the JSON rather than sent as null.
        return schedule(rencaiApi().register(authkey(), info("mobile", mobile, "code", code, "passwd", passwd, "reguid", reguid, "regqrid", regqrid, "regmemberid", regmemberid, "regjobid", regjobid, "regtagid", regtagid)));
    }

    //登录：type 1验证码登录（code），2密码登录（password）
    public static Observable<Result<User>> login(int type, String mobile, String code, String password, String openId, String nickName, String reguid, String regqrid, String regmemberid, String regjobid, String regtagid) {
        // code and password are always put in the map, but a null one is left out of the JSON, so
        // a code login can pass null for password. type is an int and goes out as a number, e.g.
        // "type":2.
        return schedule(rencaiApi().loginPost(authkey(), info("type", type, "mobile", mobile, "code", code, "password", password, "openId", openId, "nickName", nickName, "reguid", reguid, "regqrid", regqrid, "regmemberid", regmemberid, "regjobid", regjobid, "regtagid", regtagid)));
    }

    //重置密码：手机号与验证码
    public static Observable<Result> findpwd(String mobile, String code) {
        // Uses Result without a type argument, so any data in the reply is not typed; callers read
        // only its status.
        return schedule(rencaiApi().findpwd(authkey(), info("mobile", mobile, "code", code)));
    }

    //获取验证码：type 1注册 2登录 3找回密码，图形验证码可选
    public static Observable<Result> getLoginCode(String mobile, int type, String vcode, String vcodekey) {
        return schedule(rencaiApi().getLoginCode(authkey(), info("mobile", mobile, "type", type, "vcode", vcode, "vcodekey", vcodekey)));
    }

    //手机号是否已注册
    public static Observable<CheckCountBean> checkCount(String mobile) {
        // The reply is read straight into CheckCountBean, not into a Result wrapper.
        return schedule(rencaiApi().checkCount(authkey(), info("mobile", mobile)));
    }

    //获取基本信息
    public static Observable<Result<BaseInfoEntity>> baseinfodetail() {
        // With no pairs the JSON holds only the session keys, or is {} when no user is stored.
        return schedule(rencaiApi().baseinfodetail(authkey(), info()));
    }

    //基本信息保存
    public static Observable<Result> savebaseinfo(String name, String idcard, String sex, String height, String birthyear, String birthmonth, String birthdate, String degree, String jobstatus, String wannacode) {
        // Every field is a String, so even height and birth parts go out quoted, e.g.
        // "height":"170".
        return schedule(rencaiApi().savebaseinfo(authkey(), info("name", name, "idcard", idcard, "sex", sex, "height", height, "birthyear", birthyear, "birthmonth", birthmonth, "birthdate", birthdate, "degree", degree, "jobstatus", jobstatus, "wannacode", wannacode)));
    }

    //获取教育信息
    public static Observable<Result<EducationEntity>> eduinfo() {
        return schedule(rencaiApi().eduinfo(authkey(), info()));
    }

    //保存教育信息
    public static Observable<Result> eduedit(String schoolname, String major, String stime, String edumajor, String edutime, String dipcertno) {
        return schedule(rencaiApi().eduedit(authkey(), info("schoolname", schoolname, "major", major, "stime", stime, "edumajor", edumajor, "edutime", edutime, "dipcertno", dipcertno)));
    }

    //获取工作经历
    public static Observable<ExperienceListEntity> expinfo() {
        return schedule(rencaiApi().expinfo(authkey(), info()));
    }

    //删除工作经历
    public static Observable<Result> expdel(String id) {
        // id is a String, so it is sent quoted even when numeric, e.g. "id":"12".
        return schedule(rencaiApi().expdel(authkey(), info("id", id)));
    }

    //保存工作经历
    public static Observable<Result> expedit(String id, String title, String content, String starttime, String endtime, String extra) {
        // A null id is omitted, so the request then carries no id key at all.
        return schedule(rencaiApi().expedit(authkey(), info("id", id, "title", title, "content", content, "starttime", starttime, "endtime", endtime, "extra", extra)));
    }

    //报名记录
    public static Observable<Result<DeliverRecordEntity>> deliverlist(int page, int pagesize) {
        return schedule(rencaiApi().deliverlist(authkey(), info("page", page, "pagesize", pagesize)));
    }

    //公司详情
    public static Observable<Result<CompanyDetailEntity>> companydetail(String cid, String pagetype) {
        return schedule(rencaiApi().companydetail(authkey(), info("cid", cid, "pagetype", pagetype)));
    }

    //报名详情
    public static Observable<Result<DeliverDetailEntity>> deliverdetail(String rdid) {
        return schedule(rencaiApi().deliverdetail(authkey(), info("rdid", rdid)));
    }

    //取消报名
    public static Observable<String> delivercancel(String rdid) {
        // Returns the raw body text, so a failure reply also arrives through onNext and the caller
        // has to read its status from the text.
        return schedule(rencaiApi().delivercancel(authkey(), info("rdid", rdid)));
    }

    //报名
    public static Observable<String> deliveradd(String jobid) {
        // Raw text result, read by the caller in the same way as delivercancel.
        return schedule(rencaiApi().deliveradd(authkey(), info("jobid", jobid)));
    }

    //推荐报名
    public static Observable<Result<InviteDeliverBean>> recadd(String jobid, String reguid, String regname, String regphone) {
        // reguid, regname and regphone use their own key names, so none of them replaces the
        // session uid.
        return schedule(rencaiApi().recadd(authkey(), info("jobid", jobid, "reguid", reguid, "regname", regname, "regphone", regphone)));
    }

    //邀请报名的岗位
    public static Observable<Result<InviteDeliverEntity>> getinvitedeliverjob(String regjobid, String reguid, String regmemberid, String regtagid) {
        return schedule(rencaiApi().getinvitedeliverjob(authkey(), info("regjobid", regjobid, "reguid", reguid, "regmemberid", regmemberid, "regtagid", regtagid)));
    }

    //收到的推荐
    public static Observable<Result<MyRecListEntity>> recommend(int page, int pagesize) {
        return schedule(rencaiApi().recommend(authkey(), info("page", page, "pagesize", pagesize)));
    }

    //我推荐的人
    public static Observable<Result<MyRecDetailEntity>> recdeliver(int page, int pagesize, String state) {
        return schedule(rencaiApi().recdeliver(authkey(), info("page", page, "pagesize", pagesize, "state", state)));
    }

    //我的推荐
    public static Observable<Result<MyRecEntity>> myrecmd() {
        return schedule(rencaiApi().myrecmd(authkey(), info()));
    }

    //我的工作
    public static Observable<Result<MyWorkEntity>> mywork(String cname, int page, int pagesize) {
        // A null cname is left out, leaving only page and pagesize after the session keys.
        return schedule(rencaiApi().mywork(authkey(), info("cname", cname, "page", page, "pagesize", pagesize)));
    }

    //工资卡
    public static Observable<AddMoneyBankCardEntity> getCard(String ubid, String rdid) {
        return schedule(rencaiApi().getCard(authkey(), info("ubid", ubid, "rdid", rdid)));
    }

    //保存工资卡
    public static Observable<Result> editCard(String ubid, String rdid, String bankno, String bankid, String branchid, String areacode, String branchname) {
        // Seven String fields follow the session keys in this order; any field passed as null is
        // omitted.
        return schedule(rencaiApi().editCard(authkey(), info("ubid", ubid, "rdid", rdid, "bankno", bankno, "bankid", bankid, "branchid", branchid, "areacode", areacode, "branchname", branchname)));
    }

    //奖励列表
    public static Observable<Result<RewardListEntity>> rewardlist(int status, String type, String saddtime, String eaddtime, int page, int pagesize) {
        // status is an int and goes out unquoted, while type and the two time bounds are quoted; a
        // null bound is left out.
        return schedule(rencaiApi().rewardlist(authkey(), info("status", status, "type", type, "saddtime", saddtime, "eaddtime", eaddtime, "page", page, "pagesize", pagesize)));
    }

    //在线简历
    public static Observable<Result<ResumeOnlineEntity>> resume() {
        return schedule(rencaiApi().resume(authkey(), info()));
    }

    //刷新简历
    public static Observable<Result> refresume() {
        return schedule(rencaiApi().refresume(authkey(), info()));
    }

    //保存附件简历
    public static Observable<String> attaadd(String imgs) {
        // imgs is sent as one String exactly as given; its raw text reply is left to the caller.
        return schedule(rencaiApi().attaadd(authkey(), info("imgs", imgs)));
    }

    //附件简历
    public static Observable<ResumeFileEntity> attaresume() {
        return schedule(rencaiApi().attaresume(authkey(), info()));
    }

    //关闭签到提醒
    public static Observable<Result> closeSignRemind() {
        // Sends only the session keys, the same as openSignRemind; the endpoint alone decides
        // between closing and opening.
        return schedule(rencaiApi().closeSignRemind(authkey(), info()));
    }

    //开启签到提醒
    public static Observable<Result> openSignRemind() {
        return schedule(rencaiApi().openSignRemind(authkey(), info()));
    }

    //预览简历
    public static Observable<GetResumeBean> getresume() {
        return schedule(rencaiApi().getresume(authkey(), info()));
    }

    //个人中心
    public static Observable<Result<PcenterEntity>> pcenterhome() {
        return schedule(rencaiApi().pcenterhome(authkey(), info()));
    }

    //意见反馈
    public static Observable<Result> feedback(String mobile, String content, String imgs) {
        // mobile is taken from the argument, not from the stored user.
        return schedule(rencaiApi().feedback(authkey(), info("mobile", mobile, "content", content, "imgs", imgs)));
    }

    //获取完善信息
    public static Observable<Result<PerfectInfoEntity>> perfectget(String stduid, String cuid, String reguid, String regmemberid, String regjobid, String regtagid) {
        return schedule(rencaiApi().perfectget(authkey(), info("stduid", stduid, "cuid", cuid, "reguid", reguid, "regmemberid", regmemberid, "regjobid", regjobid, "regtagid", regtagid)));
    }

    //注册后实名
    public static Observable<Result> perfectDetail(String name, String idcard, String passwd) {
        return schedule(rencaiApi().perfectDetail(authkey(), info("name", name, "idcard", idcard, "passwd", passwd)));
    }

    //完善信息
    public static Observable<String> perfect(String passwd, String name, String idcard, String stduid, String biyedate, String cuid, String entrytime_str, String empno, String reguid, String regmemberid, String regjobid) {
        // Sends eleven String fields after the session keys and returns the raw reply text.
        return schedule(rencaiApi().perfect(authkey(), info("passwd", passwd, "name", name, "idcard", idcard, "stduid", stduid, "biyedate", biyedate, "cuid", cuid, "entrytime_str", entrytime_str, "empno", empno, "reguid", reguid, "regmemberid", regmemberid, "regjobid", regjobid)));
    }

    //推荐分享（jobid为空时分享我的二维码）
    public static Observable<Result<MyQREntity>> regshare(String jobid) {
        // A null jobid drops the jobid key entirely, while an empty string is still sent as
        // "jobid":"".
        return schedule(rencaiApi().regshare(authkey(), info("jobid", jobid)));
    }

    //退出登录
    public static Observable<Result> exitApp(String uid) {
        // The explicit uid replaces the stored user's uid in place, so the server receives the
        // passed value in the first position.
        return schedule(rencaiApi().exitApp(authkey(), info("uid", uid)));
    }

    //简历客服
    public static Observable<String> kefu() {
        // Raw text reply; the caller parses it.
        return schedule(rencaiApi().kefu(authkey(), info()));
    }

    //附近门店
    public static Observable<OilListBean> getOilResult(String position) {
        return schedule(rencaiApi().getOilResult(authkey(), info("position", position)));
    }

    //报名客服
    public static Observable<String> deliverkefu(String jobid) {
        return schedule(rencaiApi().deliverkefu(authkey(), info("jobid", jobid)));
    }

    //工资列表
    public static Observable<Result<MySalaryEntity>> mysalary(String cname, String dateline, int page, int pagesize, String cid) {
        // A null cname, dateline or cid is omitted; page and pagesize are always present as
        // numbers.
        return schedule(rencaiApi().mysalary(authkey(), info("cname", cname, "dateline", dateline, "page", page, "pagesize", pagesize, "cid", cid)));
    }

    //工资条
    public static Observable<Result<SalaryDetailEntity>> wagedetail(String usid) {
        return schedule(rencaiApi().wagedetail(authkey(), info("usid", usid)));
    }

    //找回密码后设置登录密码
    public static Observable<Result> setpasswd(String mobile, String code, String passwd, String repasswd) {
        // passwd and repasswd are both sent as given; nothing here compares them.
        return schedule(rencaiApi().setpasswd(authkey(), info("mobile", mobile, "code", code, "passwd", passwd, "repasswd", repasswd)));
    }

    //修改手机号
    public static Observable<Result> setmobile(String mobile, String code) {
        return schedule(rencaiApi().setmobile(authkey(), info("mobile", mobile, "code", code)));
    }

    //岗位详情
    public static Observable<Result<JobDetailEntity>> jobdetail(String jobid, String page) {
        // page is a String here and goes out quoted, e.g. "page":"1".
        return schedule(rencaiApi().jobdetail(authkey(), info("jobid", jobid, "page", page)));
    }

    //取消收藏
    public static Observable<String> collectdel(String colids) {
        // Raw text reply, read by the caller, as for collectadd.
        return schedule(rencaiApi().collectdel(authkey(), info("colids", colids)));
    }

    //收藏岗位
    public static Observable<String> collectadd(String jobid) {
        return schedule(rencaiApi().collectadd(authkey(), info("jobid", jobid)));
    }

    //搜索岗位
    public static Observable<Result<SearchResultEntity>> searchresult(String keywords, String areacode, String salary, String sex, String sage, String eage, String ssalary, String esalary, String jobtype, String orderby, int page, int pagesize, int isjizhao) {
        // isjizhao, page and pagesize are ints sent as numbers. With every String filter null,
        // only those three follow the session keys.
        return schedule(rencaiApi().searchresult(authkey(), info("keywords", keywords, "areacode", areacode, "salary", salary, "sex", sex, "sage", sage, "eage", eage, "ssalary", ssalary, "esalary", esalary, "jobtype", jobtype, "orderby", orderby, "page", page, "pagesize", pagesize, "isjizhao", isjizhao)));
    }

    //我的收藏
    public static Observable<Result<CollectionEntity>> collect(int page, int pagesize) {
        return schedule(rencaiApi().collect(authkey(), info("page", page, "pagesize", pagesize)));
    }

    //工作圈
    public static Observable<Result<CircleWorkEntity>> circleworkindex(String areacode, int type, int page, int pagesize) {
        return schedule(rencaiApi().circleworkindex(authkey(), info("areacode", areacode, "type", type, "page", page, "pagesize", pagesize)));
    }

    //话题评论：status 0全部 1只看楼主
    public static Observable<Result<TopicDetailEntity>> dynamiccomment(String dyid, int status, int page, int pagesize) {
        // status is an int, e.g. "status":1 for the view limited to the original poster.
        return schedule(rencaiApi().dynamiccomment(authkey(), info("dyid", dyid, "status", status, "page", page, "pagesize", pagesize)));
    }

    //点赞
    public static Observable<Result> dianzan(String dyid, String comid) {
        // Both dianzan overloads call the same endpoint; this one adds a comid key.
        return schedule(rencaiApi().dianzan(authkey(), info("dyid", dyid, "comid", comid)));
    }

    //点赞话题
    public static Observable<Result> dianzan(String dyid) {
        // Same request as the two-argument form but with no comid key in the JSON.
        return schedule(rencaiApi().dianzan(authkey(), info("dyid", dyid)));
    }

    //发布话题
    public static Observable<Result> releasetopic(String dycid, String content, String imgs, int isnm) {
        // isnm is an int here, so it goes out as a number such as "isnm":1.
        return schedule(rencaiApi().releasetopic(authkey(), info("dycid", dycid, "content", content, "imgs", imgs, "isnm", isnm)));
    }

    //修改头像
    public static Observable<String> avatar(String avatar) {
        return schedule(rencaiApi().avatar(authkey(), info("avatar", avatar)));
    }

    //我的评论
    public static Observable<Result<MyCommentEntity>> mycomment(int page, int pagesize, String type) {
        // type is a String and is quoted, unlike the int type of circleworkindex.
        return schedule(rencaiApi().mycomment(authkey(), info("page", page, "pagesize", pagesize, "type", type)));
    }

    //评论我的
    public static Observable<Result<MyCommentEntity>> myothercomment(int page, int pagesize) {
        return schedule(rencaiApi().myothercomment(authkey(), info("page", page, "pagesize", pagesize)));
    }

    //删除评论
    public static Observable<Result> deleteAnswer(String comid) {
        return schedule(rencaiApi().deleteAnswer(authkey(), info("comid", comid)));
    }

    //我的点赞
    public static Observable<Result<AboutMyTopicDetailEntity>> mydianzan(int page, int pagesize) {
        return schedule(rencaiApi().mydianzan(authkey(), info("page", page, "pagesize", pagesize)));
    }

    //赞过的
    public static Observable<Result<MyPraiseListBean>> getPraise(String page, String pagesize, String bid) {
        // page and pagesize are Strings here, so they go out quoted, e.g. "page":"1", unlike the
        // int paging of most other calls.
        return schedule(rencaiApi().getPraise(authkey(), info("page", page, "pagesize", pagesize, "bid", bid)));
    }

    //我的话题
    public static Observable<Result<AboutMyTopicDetailEntity>> mydynamic(int page, int pagesize, String cid) {
        return schedule(rencaiApi().mydynamic(authkey(), info("page", page, "pagesize", pagesize, "cid", cid)));
    }

    //话题主页
    public static Observable<Result<AboutMyTopicEntity>> dynamichome(String fromuid) {
        // The same request shape is used by getTopicCenter minus fromuid; both replies parse into
        // AboutMyTopicEntity.
        return schedule(rencaiApi().dynamichome(authkey(), info("fromuid", fromuid)));
    }

    //我的话题主页
    public static Observable<Result<AboutMyTopicEntity>> getTopicCenter() {
        // Sends only the session keys, so the server identifies the topic owner from the stored
        // uid.
        return schedule(rencaiApi().getTopicCenter(authkey(), info()));
    }

    //关注的话题
    public static Observable<Result<AttentionTopicEntity>> mycollect(int page, int pagesize, String areacode) {
        return schedule(rencaiApi().mycollect(authkey(), info("page", page, "pagesize", pagesize, "areacode", areacode)));
    }

    //修改简介
    public static Observable<Result> edituser(String content) {
        return schedule(rencaiApi().edituser(authkey(), info("content", content)));
    }

    //搜索话题
    public static Observable<Result<SearchTopicEntity>> topicsearch(String keyword, String areacode, int page, int pagesize, int type) {
        // Uses the key keyword, while searchresult sends keywords.
        return schedule(rencaiApi().topicsearch(authkey(), info("keyword", keyword, "areacode", areacode, "page", page, "pagesize", pagesize, "type", type)));
    }

    //首页
    public static Observable<HomeEntity> home(int page, int pagesize) {
        // The reply is read into HomeEntity directly, not into a Result wrapper.
        return schedule(rencaiApi().home(authkey(), info("page", page, "pagesize", pagesize)));
    }

    //油水列表
    public static Observable<Result<AssetEntity>> fundshome(int page, int pagesize) {
        return schedule(rencaiApi().fundshome(authkey(), info("page", page, "pagesize", pagesize)));
    }

    //资产明细
    public static Observable<Result<AssetDetailEntity>> fundsdetail(String types, String starttime, String endtime, int page, int pagesize) {
        // types and both time bounds are Strings and are omitted when null; paging is always sent
        // as numbers.
        return schedule(rencaiApi().fundsdetail(authkey(), info("types", types, "starttime", starttime, "endtime", endtime, "page", page, "pagesize", pagesize)));
    }

    //能量
    public static Observable<Result<JifenEntity>> jifen(int page, int pagesize) {
        return schedule(rencaiApi().jifen(authkey(), info("page", page, "pagesize", pagesize)));
    }

    //关注的企业
    public static Observable<Result<AttentionCompanyEntity>> myqiye(int page, int pagesize, String areacode) {
        return schedule(rencaiApi().myqiye(authkey(), info("page", page, "pagesize", pagesize, "areacode", areacode)));
    }

    //关注企业
    public static Observable<String> addqiye(String dycid) {
        // Sends only dycid, as noticeComapany does, but returns raw text instead of a parsed
        // Result.
        return schedule(rencaiApi().addqiye(authkey(), info("dycid", dycid)));
    }

    //关注企业（搜索页）
    public static Observable<Result<SearchCompanyCircleEntity>> noticeComapany(String dycid) {
        return schedule(rencaiApi().noticeComapany(authkey(), info("dycid", dycid)));
    }

    //搜索企业圈
    public static Observable<Result<SearchCompanyCircleEntity>> topicsearchcompany(String keyword, int type, int page, int pagesize) {
        return schedule(rencaiApi().topicsearchcompany(authkey(), info("keyword", keyword, "type", type, "page", page, "pagesize", pagesize)));
    }

    //企业圈动态
    public static Observable<Result<CompanyCircleEntity>> compandyn(String dycid, int page, int pagesize) {
        return schedule(rencaiApi().compandyn(authkey(), info("dycid", dycid, "page", page, "pagesize", pagesize)));
    }

    //关注话题
    public static Observable<String> addcollect(String dyid) {
        return schedule(rencaiApi().addcollect(authkey(), info("dyid", dyid)));
    }

    //取消关注话题
    public static Observable<String> delcollect(String dyid, String colid) {
        return schedule(rencaiApi().delcollect(authkey(), info("dyid", dyid, "colid", colid)));
    }

    //取消关注企业
    public static Observable<String> delqiye(String dycid, String id) {
        // Needs both dycid and id; a null id is left out of the JSON.
        return schedule(rencaiApi().delqiye(authkey(), info("dycid", dycid, "id", id)));
    }

    //取消关注企业（搜索页）
    public static Observable<Result<SearchCompanyCircleEntity>> cancelnoticeComapany(String dycid) {
        return schedule(rencaiApi().cancelnoticeComapany(authkey(), info("dycid", dycid)));
    }

    //评论
    public static Observable<Result> addcomment(String dyid, String content, String comid, Boolean isnm, String imgs) {
        // isnm is a Boolean here, so it is sent as JSON true or false, unlike the int isnm of
        // releasetopic; a null Boolean is omitted.
        return schedule(rencaiApi().addcomment(authkey(), info("dyid", dyid, "content", content, "comid", comid, "isnm", isnm, "imgs", imgs)));
    }

    //签到（month为yyyy-m，返回该月签到记录）
    public static Observable<Result<SignInEntity>> checkin(String month) {
        return schedule(rencaiApi().checkin(authkey(), info("month", month)));
    }

    //提现
    public static Observable<Result> addwithdraw(String ubid, String money, String paypwd) {
        // money and paypwd are Strings sent as given, so the amount keeps whatever decimal form
        // the caller typed.
        return schedule(rencaiApi().addwithdraw(authkey(), info("ubid", ubid, "money", money, "paypwd", paypwd)));
    }

    //提现信息
    public static Observable<Result<GetCashEntity>> getwithdraw() {
        return schedule(rencaiApi().getwithdraw(authkey(), info()));
    }

    //提现手续费
    public static Observable<String> withdrawfee(String money) {
        // Raw text reply holding the fee; the caller parses it.
        return schedule(rencaiApi().withdrawfee(authkey(), info("money", money)));
    }

    //资金验证码：type 5加银行卡 6修改手机号
    public static Observable<Result> fundcode(int type, String mobile, String vcode) {
        // type is an int sent as a number, e.g. "type":5.
        return schedule(rencaiApi().fundcode(authkey(), info("type", type, "mobile", mobile, "vcode", vcode)));
    }

    //银行卡列表
    public static Observable<Result<BankCardEntity>> cartlist(int page, int pagesize) {
        return schedule(rencaiApi().cartlist(authkey(), info("page", page, "pagesize", pagesize)));
    }

    //添加银行卡
    public static Observable<Result> addcart(String bankid, String bankname, String cardnumber, String mobile, String realname, String branchid, String code) {
        // Seven String fields follow the session keys; mobile and realname come from the
        // arguments, not the stored user.
        return schedule(rencaiApi().addcart(authkey(), info("bankid", bankid, "bankname", bankname, "cardnumber", cardnumber, "mobile", mobile, "realname", realname, "branchid", branchid, "code", code)));
    }

    //解绑银行卡
    public static Observable<Result> cartdel(String ubid) {
        return schedule(rencaiApi().cartdel(authkey(), info("ubid", ubid)));
    }

    //消息盒子
    public static Observable<MessageEntity> messagebox() {
        return schedule(rencaiApi().messagebox(authkey(), info()));
    }

    //消息列表
    public static Observable<Result<MessageListEntity>> msglist(String mid) {
        return schedule(rencaiApi().msglist(authkey(), info("mid", mid)));
    }

    //举报
    public static Observable<ReportBean> report(String dyid, String comid, String reason) {
        return schedule(rencaiApi().report(authkey(), info("dyid", dyid, "comid", comid, "reason", reason)));
    }

    //举报评论
    public static Observable<ReportBean> reportAnswer(String dyid, String comid, String reason) {
        // Builds the same request through the same report endpoint as report; the two methods
        // differ only in name.
        return schedule(rencaiApi().report(authkey(), info("dyid", dyid, "comid", comid, "reason", reason)));
    }

    //删除话题
    public static Observable<ReportBean> deleteQuestion(String dyid) {
        // The reply is read into ReportBean, the same type used by report.
        return schedule(rencaiApi().deleteQuestion(authkey(), info("dyid", dyid)));
    }

    //绑定SCE钱包
    public static Observable<ExchangeBean> toCompleteAuth(String type, String code) {
        // type is a String here and is quoted, unlike the int type of the other code requests.
        return schedule(rencaiApi().toCompleteAuth(authkey(), info("type", type, "code", code)));
    }

    //解绑SCE钱包
    public static Observable<Result> unBindSce() {
        return schedule(rencaiApi().unBindSce(authkey(), info()));
    }

    //兑换SCE
    public static Observable<ExchangeSceBean> startExchange(String amount, String paypwd, String code) {
        return schedule(rencaiApi().startExchange(authkey(), info("amount", amount, "paypwd", paypwd, "code", code)));
    }

    //兑换记录
    public static Observable<Result<ExchangeRecordBean>> getExchangeRecord(String start, String end, String page, String pagesize) {
        // All four arguments are Strings, so the paging values go out quoted.
        return schedule(rencaiApi().getExchangeRecord(authkey(), info("start", start, "end", end, "page", page, "pagesize", pagesize)));
    }

    //兑换信息
    public static Observable<ExchangeBean> getExInfo() {
        // Parses into the same ExchangeBean type as toCompleteAuth.
        return schedule(rencaiApi().getExInfo(authkey(), info()));
    }

    //兑换验证码
    public static Observable<GetExchangeCodeBean> getOilCode() {
        return schedule(rencaiApi().getOilCode(authkey(), info()));
    }

    //成长值
    public static Observable<GrowthValueBean> growList(String page, String pagesize) {
        // page and pagesize are Strings and are quoted, e.g. "pagesize":"10".
        return schedule(rencaiApi().growList(authkey(), info("page", page, "pagesize", pagesize)));
    }

    //资金验证码：type 7找回支付密码
    public static Observable<Result> getOtherCode(String mobile, int type, String vcode, String vcodekey) {
        // type is an int sent as a number; a null vcode or vcodekey is omitted.
        return schedule(rencaiApi().getOtherCode(authkey(), info("mobile", mobile, "type", type, "vcode", vcode, "vcodekey", vcodekey)));
    }

    //找回支付密码：校验验证码
    public static Observable<Result> checkCode(String code) {
        // Calls the interface method checkcode, whose name differs in case from this wrapper.
        return schedule(rencaiApi().checkcode(authkey(), info("code", code)));
    }

    //换装
    public static Observable<ChangeClothesBean> changeClothes(String type) {
        return schedule(rencaiApi().changeClothes(authkey(), info("type", type)));
    }

    //孵化小象
    public static Observable<ManorBean> toBornElephant() {
        // Each of the four manor calls parses into ManorBean, and only extractOil adds a key
        // beyond the session keys.
        return schedule(rencaiApi().toBornElephant(authkey(), info()));
    }

    //庄园
    public static Observable<ManorBean> getElephant() {
        return schedule(rencaiApi().getElephant(authkey(), info()));
    }

    //收取油滴
    public static Observable<ManorBean> extractOil(String id) {
        return schedule(rencaiApi().extractOil(authkey(), info("id", id)));
    }

    //一键收取
    public static Observable<ManorBean> extractAllOil() {
        return schedule(rencaiApi().extractAllOil(authkey(), info()));
    }

    //SCE快捷登录
    public static Observable<FastLoginSceBean> fastLogin() {
        return schedule(rencaiApi().fastLogin(authkey(), info()));
    }

    //设置支付密码：type set（已设置时需旧密码）
    public static Observable<Result> setpaypwd(String type, String oldpaypwd, String paypwd, String repaypwd, String mobile) {
        // A null oldpaypwd or mobile is omitted from the JSON.
        return schedule(rencaiApi().setpaypwd(authkey(), info("type", type, "oldpaypwd", oldpaypwd, "paypwd", paypwd, "repaypwd", repaypwd, "mobile", mobile)));
    }

    //找回支付密码后设置新密码：type find
    public static Observable<Result> updatePassword(String paypwd, String repaypwd, String type, String code) {
        // Reuses the setpaypwd endpoint. Compared with setpaypwd, code takes the place of
        // oldpaypwd and mobile, and the keys appear in a different order.
        return schedule(rencaiApi().setpaypwd(authkey(), info("paypwd", paypwd, "repaypwd", repaypwd, "type", type, "code", code)));
    }

    //设置登录密码
    public static Observable<Result> userSetpasswd(String oldpasswd, String passwd, String repasswd) {
        return schedule(rencaiApi().userSetpasswd(authkey(), info("oldpasswd", oldpasswd, "passwd", passwd, "repasswd", repasswd)));
    }

    //身份验证的剩余次数
    public static Observable<CheckCountIdCardBean> checkCountIdCard(String uid, String token) {
        // uid and token are passed in explicitly. When a user is stored they overwrite its values
        // in place; otherwise they are the only session keys sent.
        return schedule(rencaiApi().checkCountIdCard(authkey(), info("uid", uid, "token", token)));
    }

    //身份证后四位确认登录
    public static Observable<ConfirmLoginBean> ConfirmLogin(String idcard, String uid, String token) {
        // As in checkCountIdCard, the explicit uid and token overwrite any stored ones, and idcard
        // is put before them in the JSON.
        return schedule(rencaiApi().ConfirmLogin(authkey(), info("idcard", idcard, "uid", uid, "token", token)));
    }

    //申诉：推荐人身份
    public static Observable<AuthenticationPhoneBean> authenticationCard(String mobile, String vcode, String vcodekey, String recommend_name, String recommend_idcard) {
        return schedule(rencaiApi().authenticationCard(authkey(), info("mobile", mobile, "vcode", vcode, "vcodekey", vcodekey, "recommend_name", recommend_name, "recommend_idcard", recommend_idcard)));
    }

    //申诉：原手机号
    public static Observable<AppealPhoneBean> toAppealNext(String mobile, String vcode, String vcodekey) {
        return schedule(rencaiApi().toAppealNext(authkey(), info("mobile", mobile, "vcode", vcode, "vcodekey", vcodekey)));
    }

    //提交申诉
    public static Observable<ApealCommitbean> upNewContactPhone(String mobile, String vcode, String vcodekey, String name, String idcard, String recommend_name, String recommend_idcard, String bankno, String jobname, String cname, String idcard_front, String idcard_back, String idcard_handheld, String newmobile, String code) {
        // Sends fifteen String fields in this order. The three idcard image fields are sent as
        // whatever text the caller gives, and any null field is omitted.
        return schedule(rencaiApi().upNewContactPhone(authkey(), info("mobile", mobile, "vcode", vcode, "vcodekey", vcodekey, "name", name, "idcard", idcard, "recommend_name", recommend_name, "recommend_idcard", recommend_idcard, "bankno", bankno, "jobname", jobname, "cname", cname, "idcard_front", idcard_front, "idcard_back", idcard_back, "idcard_handheld", idcard_handheld, "newmobile", newmobile, "code", code)));
    }

    //申诉：新手机验证码
    public static Observable<ContactCodeBean> getContactCode(String newmobile) {
        return schedule(rencaiApi().getContactCode(authkey(), info("newmobile", newmobile)));
    }

    //招聘会
    public static Observable<GetResumeBean> getJobFair() {
        // Parses into the same GetResumeBean type as getresume.
        return schedule(rencaiApi().getJobFair(authkey(), info()));
    }

    //配置
    public static Observable<String> configget(String datalib_time, String area_time, String terminal_time, String flag) {
        // Goes through systemApi, which shares the BASE_URL Retrofit with rencaiApi; the raw text
        // reply is left to the caller to parse.
        return schedule(systemApi().configget(authkey(), info("datalib_time", datalib_time, "area_time", area_time, "terminal_time", terminal_time, "flag", flag)));
    }

    //银行列表
    public static Observable<String> banklist() {
        return schedule(systemApi().banklist(authkey(), info()));
    }

    //支行列表
    public static Observable<String> branchlist(String bankid, String areacode) {
        // bankid and areacode are Strings; a null one is left out, and the raw text reply is
        // returned.
        return schedule(systemApi().branchlist(authkey(), info("bankid", bankid, "areacode", areacode)));
    }
}
