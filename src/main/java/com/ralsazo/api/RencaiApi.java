/*
 * Declares the app's HTTP calls to the "/rencai" server as a Retrofit interface: each method sends
 * one form-encoded POST and returns an RxJava Observable of the decoded reply. Every call takes
 * the same two inputs: an authkey, sent as a query parameter next to the fixed "type=json", and
 * one "info" form field holding the whole request body. The calls cover login and registration,
 * profile and resume data, job applications and favorites, topic posts and comments, company
 * follows, funds, withdrawals and bank cards, messages, identity checks and appeals. Reply types
 * differ by call: the generic Result wrapper with or without a payload type, a plain String, or a
 * dedicated bean that is decoded directly.
 */
package com.ralsazo.api;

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
import com.ralsazo.bean.CompanyDetailEntity;
import com.ralsazo.bean.ConfirmLoginBean;
import com.ralsazo.bean.ContactCodeBean;
import com.ralsazo.bean.DeliverDetailEntity;
import com.ralsazo.bean.DeliverRecordEntity;
import com.ralsazo.bean.DownResumeBean;
import com.ralsazo.bean.EducationEntity;
import com.ralsazo.bean.ExchangeBean;
import com.ralsazo.bean.ExchangeRecordBean;
import com.ralsazo.bean.ExchangeSceBean;
import com.ralsazo.bean.ExperienceEntity;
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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface RencaiApi {
    /*------------------my------------------------------*/
    //注册
    @FormUrlEncoded
    @POST("/rencai/login/register?type=json")
    Observable<Result<User>> register(@Query("authkey") String authkey, @Field("info") String info);

    //登录
    @FormUrlEncoded
    @POST("/rencai/login/loginpost?type=json")
    Observable<Result<User>> loginPost(@Query("authkey") String authkey, @Field("info") String info);

    //重置密码
    @FormUrlEncoded
    @POST("/rencai/login/findpwd?type=json")
    Observable<Result> findpwd(@Query("authkey") String authkey, @Field("info") String info);


    //获取注册/重置密码验证码
    @FormUrlEncoded
    @POST("/rencai/login/code?type=json")
    Observable<Result> getLoginCode(@Query("authkey") String authkey, @Field("info") String info);

    //获取基本信息
    @FormUrlEncoded
    @POST("/rencai/user/detail?type=json")
    Observable<Result<BaseInfoEntity>> baseinfodetail(@Query("authkey") String authkey, @Field("info") String info);

    //基本信息保存
    @FormUrlEncoded
    @POST("/rencai/user/info?type=json")
    Observable<Result> savebaseinfo(@Query("authkey") String authkey, @Field("info") String info);

    //获取教育信息
    @FormUrlEncoded
    @POST("/rencai/user/eduinfo?type=json")
    Observable<Result<EducationEntity>> eduinfo(@Query("authkey") String authkey, @Field("info") String info);

    //保存教育信息
    @FormUrlEncoded
    @POST("/rencai/user/eduedit?type=json")
    Observable<Result> eduedit(@Query("authkey") String authkey, @Field("info") String info);

    //获取工作经历
    @FormUrlEncoded
    @POST("/rencai/user/expinfo?type=json")
    Observable<ExperienceListEntity> expinfo(@Query("authkey") String authkey, @Field("info") String info);

    //删除工作经历
    @FormUrlEncoded
    @POST("/rencai/user/expdel?type=json")
    Observable<Result> expdel(@Query("authkey") String authkey, @Field("info") String info);

    //获取工作经历详情
    @FormUrlEncoded
    @POST("/rencai/user/expdetail?type=json")
    Observable<Result<ExperienceEntity>> expdetail(@Query("authkey") String authkey, @Field("info") String info);

    //保存工作经历
    @FormUrlEncoded
    @POST("/rencai/user/expedit?type=json")
    Observable<Result> expedit(@Query("authkey") String authkey, @Field("info") String info);

    //获取投递列表
    @FormUrlEncoded
    @POST("/rencai/deliver/list?type=json")
    Observable<Result<DeliverRecordEntity>> deliverlist(@Query("authkey") String authkey, @Field("info") String info);

    //获取投递详情
    @FormUrlEncoded
    @POST("/rencai/deliver/detail?type=json")
    Observable<Result<DeliverDetailEntity>> deliverdetail(@Query("authkey") String authkey, @Field("info") String info);

    //取消投递
    @FormUrlEncoded
    @POST("/rencai/deliver/cancel?type=json")
    Observable<String> delivercancel(@Query("authkey") String authkey, @Field("info") String info);

    //投递接口add
    @FormUrlEncoded
    @POST("/rencai/deliver/add?type=json")
    Observable<String> deliveradd(@Query("authkey") String authkey, @Field("info") String info);

    //投递接口recadd
    @FormUrlEncoded
    @POST("/rencai/deliver/recadd?type=json")
    Observable<Result<InviteDeliverBean>> recadd(@Query("authkey") String authkey, @Field("info") String info);

    //我收到的邀请投递
    @FormUrlEncoded
    @POST("/rencai/login/job?type=json")
    Observable<Result<InviteDeliverEntity>> getinvitedeliverjob(@Query("authkey") String authkey, @Field("info") String info);

    //我收到的推荐投递列表
    @FormUrlEncoded
    @POST("/rencai/deliver/recommend?type=json")
    Observable<Result<MyRecListEntity>> recommend(@Query("authkey") String authkey, @Field("info") String info);

    //投递收到详情
    @FormUrlEncoded
    @POST("/rencai/deliver/recdeliver?type=json")
    Observable<Result<MyRecDetailEntity>> recdeliver(@Query("authkey") String authkey, @Field("info") String info);

    //我内推的职位
    @FormUrlEncoded
    @POST("/rencai/deliver/myrecmd?type=json")
    Observable<Result<MyRecEntity>> myrecmd(@Query("authkey") String authkey, @Field("info") String info);

    //我的工作
    @FormUrlEncoded
    @POST("/rencai/deliver/mywork?type=json")
    Observable<Result<MyWorkEntity>> mywork(@Query("authkey") String authkey, @Field("info") String info);

    //获取银行卡信息
    @FormUrlEncoded
    @POST("/rencai/deliver/getcard?type=json")
    Observable<AddMoneyBankCardEntity> getCard(@Query("authkey") String authkey, @Field("info") String info);

    //编辑银行卡信息
    @FormUrlEncoded
    @POST("/rencai/deliver/editcard?type=json")
    Observable<Result> editCard(@Query("authkey") String authkey, @Field("info") String info);


    //活动-获取奖励列表
    @FormUrlEncoded
    @POST("/rencai/funds/rewardlist?type=json")
    Observable<Result<RewardListEntity>> rewardlist(@Query("authkey") String authkey, @Field("info") String info);

    //初始化简历，在线简历与附件简历
    @FormUrlEncoded
    @POST("/rencai/user/resume?type=json")
    Observable<Result<ResumeOnlineEntity>> resume(@Query("authkey") String authkey, @Field("info") String info);

    //刷新默认简历
    @FormUrlEncoded
    @POST("/rencai/user/refresume?type=json")
    Observable<Result> refresume(@Query("authkey") String authkey, @Field("info") String info);

    //上传附件简历
    @FormUrlEncoded
    @POST("/rencai/user/attaadd?type=json")
    Observable<String> attaadd(@Query("authkey") String authkey, @Field("info") String info);

    //获取附件简历
    @FormUrlEncoded
    @POST("/rencai/user/attaresume?type=json")
    Observable<ResumeFileEntity> attaresume(@Query("authkey") String authkey, @Field("info") String info);

    //员工下载简历
    @FormUrlEncoded
    @POST("/rencai/user/downloadresume?type=json")
    Observable<DownResumeBean> getresumepic(@Query("authkey") String authkey, @Field("info") String info);

    //关闭签到提醒
    @FormUrlEncoded
    @POST("/rencai/user/closesignremind?type=json")
    Observable<Result> closeSignRemind(@Query("authkey") String authkey, @Field("info") String info);

    //开启签到提醒
    @FormUrlEncoded
    @POST("/rencai/user/opensignremind?type=json")
    Observable<Result> openSignRemind(@Query("authkey") String authkey, @Field("info") String info);

    //员工预览简历
    @FormUrlEncoded
    @POST("/rencai/user/previewresume?type=json")
    Observable<GetResumeBean> getresume(@Query("authkey") String authkey, @Field("info") String info);

    //个人中心首页
    @FormUrlEncoded
    @POST("/rencai/user/home?type=json")
    Observable<Result<PcenterEntity>> pcenterhome(@Query("authkey") String authkey, @Field("info") String info);

    //帮助与反馈
    @FormUrlEncoded
    @POST("/rencai/user/feedback?type=json")
    Observable<Result> feedback(@Query("authkey") String authkey, @Field(("info")) String info);

    //获取完善信息
    @FormUrlEncoded
    @POST("/rencai/user/perfectget?type=json")
    Observable<Result<PerfectInfoEntity>> perfectget(@Query("authkey") String authkey, @Field(("info")) String info);

    //完善信息
    @FormUrlEncoded
    @POST("/rencai/user/perfect?type=json")
    Observable<Result> perfectDetail(@Query("authkey") String authkey, @Field(("info")) String info);

    //完善信息
    @FormUrlEncoded
    @POST("/rencai/user/perfect?type=json")
    Observable<String> perfect(@Query("authkey") String authkey, @Field(("info")) String info);

    //我的二维码
    @FormUrlEncoded
    @POST("/rencai/user/regshare?type=json")
    Observable<Result<MyQREntity>> regshare(@Query("authkey") String authkey, @Field(("info")) String info);


    //退出应用
    @FormUrlEncoded
    @POST("/rencai/user/loginout?type=json")
    Observable<Result> exitApp(@Query("authkey") String authkey, @Field(("info")) String info);

    //联系客服
    @FormUrlEncoded
    @POST("/rencai/user/kefu?type=json")
    Observable<String> kefu(@Query("authkey") String authkey, @Field(("info")) String info);

    //获取公司列表
    @FormUrlEncoded
    @POST("/rencai/user/companylist?type=json")
    Observable<OilListBean> getOilResult(@Query("authkey") String authkey, @Field(("info")) String info);

    //投递列表投诉
    @FormUrlEncoded
    @POST("/rencai/deliver/kefu?type=json")
    Observable<String> deliverkefu(@Query("authkey") String authkey, @Field(("info")) String info);

    //我的薪酬
    @FormUrlEncoded
    @POST("/rencai/deliver/wage?type=json")
    Observable<Result<MySalaryEntity>> mysalary(@Query("authkey") String authkey, @Field(("info")) String info);

    //薪酬详情
    @FormUrlEncoded
    @POST("/rencai/deliver/wagedetail?type=json")
    Observable<Result<SalaryDetailEntity>> wagedetail(@Query("authkey") String authkey, @Field(("info")) String info);

    //个人中心-设置密码
    @FormUrlEncoded
    @POST("/rencai/login/setpasswd?type=json")
    Observable<Result> setpasswd(@Query("authkey") String authkey, @Field(("info")) String info);

    //个人中心-设置帐号
    @FormUrlEncoded
    @POST("/rencai/user/setmobile?type=json")
    Observable<Result> setmobile(@Query("authkey") String authkey, @Field(("info")) String info);


    /*------------------job------------------------------*/
    //获取招聘详情
    @FormUrlEncoded
    @POST("/rencai/job/detail?type=json")
    Observable<Result<JobDetailEntity>> jobdetail(@Query("authkey") String authkey, @Field("info") String info);

    //取消招聘收藏
    @FormUrlEncoded
    @POST("/rencai/job/collectdel?type=json")
    Observable<String> collectdel(@Query("authkey") String authkey, @Field("info") String info);

    //招聘收藏
    @FormUrlEncoded
    @POST("/rencai/job/collectadd?type=json")
    Observable<String> collectadd(@Query("authkey") String authkey, @Field("info") String info);

    //首页查询结果
    @FormUrlEncoded
    @POST("/rencai/index/sou?type=json")
    Observable<Result<SearchResultEntity>> searchresult(@Query("authkey") String authkey, @Field("info") String info);

    //公司基本信息
    @FormUrlEncoded
    @POST("/rencai/job/cpinfo?type=json")
    Observable<Result<CompanyDetailEntity>> companydetail(@Query("authkey") String authkey, @Field("info") String info);

    //招聘收藏列表
    @FormUrlEncoded
    @POST("/rencai/user/collect?type=json")
    Observable<Result<CollectionEntity>> collect(@Query("authkey") String authkey, @Field("info") String info);

    /*------------------dynamic------------------------------*/
    //话题圈首页
    @FormUrlEncoded
    @POST("/rencai/dynamic/index?type=json")
    Observable<Result<CircleWorkEntity>> circleworkindex(@Query("authkey") String authkey, @Field("info") String info);

    //话题详情首页
    @FormUrlEncoded
    @POST("/rencai/dynamic/comment?type=json")
    Observable<Result<TopicDetailEntity>> dynamiccomment(@Query("authkey") String authkey, @Field("info") String info);

    //话题详情点赞
    @FormUrlEncoded
    @POST("/rencai/dynamic/dianzan?type=json")
    Observable<Result> dianzan(@Query("authkey") String authkey, @Field("info") String info);


    //发布话题
    @FormUrlEncoded
    @POST("/rencai/dynamic/add?type=json")
    Observable<Result> releasetopic(@Query("authkey") String authkey, @Field("info") String info);


    //头像上传
    @FormUrlEncoded
    @POST("/rencai/user/avatar?type=json")
    Observable<String> avatar(@Query("authkey") String authkey, @Field("info") String info);

    //我的回答
    @FormUrlEncoded
    @POST("/rencai/dynamic/mycomment?type=json")
    Observable<Result<MyCommentEntity>> mycomment(@Query("authkey") String authkey, @Field("info") String info);

    //评论我的
    @FormUrlEncoded
    @POST("/rencai/dynamic/commentmy?type=json")
    Observable<Result<MyCommentEntity>> myothercomment(@Query("authkey") String authkey, @Field("info") String info);

    //删除我的回答
    @FormUrlEncoded
    @POST("/rencai/dynamic/delcomment?type=json")
    Observable<Result> deleteAnswer(@Query("authkey") String authkey, @Field("info") String info);

    //我的赞
    @FormUrlEncoded
    @POST("/rencai/dynamic/mydianzan?type=json")
    Observable<Result<AboutMyTopicDetailEntity>> mydianzan(@Query("authkey") String authkey, @Field("info") String info);

    //我的赞列表
    @FormUrlEncoded
    @POST("/rencai/dynamic/mydianzannew?type=json")
    Observable<Result<MyPraiseListBean>> getPraise(@Query("authkey") String authkey, @Field("info") String info);

    //我的话题
    @FormUrlEncoded
    @POST("/rencai/dynamic/mydynamic?type=json")
    Observable<Result<AboutMyTopicDetailEntity>> mydynamic(@Query("authkey") String authkey, @Field("info") String info);

    //关于我的话题
    @FormUrlEncoded
    @POST("/rencai/dynamic/home?type=json")
    Observable<Result<AboutMyTopicEntity>> dynamichome(@Query("authkey") String authkey, @Field("info") String info);

    //关于我的话题
    @FormUrlEncoded
    @POST("/rencai/dynamic/home?type=json")
    Observable<Result<AboutMyTopicEntity>> getTopicCenter(@Query("authkey") String authkey, @Field("info") String info);

    //我收藏的话题
    @FormUrlEncoded
    @POST("/rencai/dynamic/mycollect?type=json")
    Observable<Result<AttentionTopicEntity>> mycollect(@Query("authkey") String authkey, @Field("info") String info);

    //修改用户信息
    @FormUrlEncoded
    @POST("/rencai/dynamic/edituser?type=json")
    Observable<Result> edituser(@Query("authkey") String authkey, @Field("info") String info);

    /*------------------search---------------------------*/
    //搜索首页
    @FormUrlEncoded
    @POST("/rencai/dynamic/sou?type=json")
    Observable<Result<SearchTopicEntity>> topicsearch(@Query("authkey") String authkey, @Field("info") String info);

    /*------------------homepage---------------------------*/
    //首页的信息
    @FormUrlEncoded
    @POST("/rencai/index/home?type=json")
    Observable<HomeEntity> home(@Query("authkey") String authkey, @Field("info") String info);

    /*------------------asset----------------------------*/
    //我的资产数据
    @FormUrlEncoded
    @POST("/rencai/funds/lists?type=json")
    Observable<Result<AssetEntity>> fundshome(@Query("authkey") String authkey, @Field("info") String info);

    //我的资产详情
    @FormUrlEncoded
    @POST("/rencai/funds/detail?type=json")
    Observable<Result<AssetDetailEntity>> fundsdetail(@Query("authkey") String authkey, @Field("info") String info);

    //我的资产积分
    @FormUrlEncoded
    @POST("/rencai/funds/energy?type=json")
    Observable<Result<JifenEntity>> jifen(@Query("authkey") String authkey, @Field("info") String info);

    //关注的企业
    @FormUrlEncoded
    @POST("/rencai/dynamic/myqiye?type=json")
    Observable<Result<AttentionCompanyEntity>> myqiye(@Query("authkey") String authkey, @Field("info") String info);

    //关注企业
    @FormUrlEncoded
    @POST("/rencai/dynamic/addqiye?type=json")
    Observable<String> addqiye(@Query("authkey") String authkey, @Field("info") String info);

    //关注企业
    @FormUrlEncoded
    @POST("/rencai/dynamic/addqiye?type=json")
    Observable<Result<SearchCompanyCircleEntity>> noticeComapany(@Query("authkey") String authkey, @Field("info") String info);

    //搜索公司动态
    @FormUrlEncoded
    @POST("/rencai/dynamic/company?type=json")
    Observable<Result<SearchCompanyCircleEntity>> topicsearchcompany(@Query("authkey") String authkey, @Field("info") String info);

    //公司动态的
    @FormUrlEncoded
    @POST("/rencai/dynamic/compandyn?type=json")
    Observable<Result<CompanyCircleEntity>> compandyn(@Query("authkey") String authkey, @Field("info") String info);

    //增加收藏
    @FormUrlEncoded
    @POST("/rencai/dynamic/addcollect?type=json")
    Observable<String> addcollect(@Query("authkey") String authkey, @Field("info") String info);

    //取消收藏
    @FormUrlEncoded
    @POST("/rencai/dynamic/delcollect?type=json")
    Observable<String> delcollect(@Query("authkey") String authkey, @Field("info") String info);

    //取消关注
    @FormUrlEncoded
    @POST("/rencai/dynamic/delqiye?type=json")
    Observable<String> delqiye(@Query("authkey") String authkey, @Field("info") String info);

    //取消关注
    @FormUrlEncoded
    @POST("/rencai/dynamic/delqiye?type=json")
    Observable<Result<SearchCompanyCircleEntity>> cancelnoticeComapany(@Query("authkey") String authkey, @Field("info") String info);

    //评论问题
    @FormUrlEncoded
    @POST("/rencai/dynamic/addcomment?type=json")
    Observable<Result> addcomment(@Query("authkey") String authkey, @Field("info") String info);

    //签到
    @FormUrlEncoded
    @POST("/rencai/index/checkin?type=json")
    Observable<Result<SignInEntity>> checkin(@Query("authkey") String authkey, @Field("info") String info);

    //提现
    @FormUrlEncoded
    @POST("/rencai/funds/addwithdraw?type=json")
    Observable<Result> addwithdraw(@Query("authkey") String authkey, @Field("info") String info);

    //获取提现
    @FormUrlEncoded
    @POST("/rencai/funds/getwithdraw?type=json")
    Observable<Result<GetCashEntity>> getwithdraw(@Query("authkey") String authkey, @Field("info") String info);

    //获取验证码
    @FormUrlEncoded
    @POST("/rencai/funds/code?type=json")
    Observable<Result> fundcode(@Query("authkey") String authkey, @Field("info") String info);

    //bankbranchlist
    @FormUrlEncoded
    @POST("/rencai/deliver/bankbranchlist?type=json")
    Observable<Result> bankBranchList(@Query("authkey") String authkey, @Field("info") String info);

    //bankcardlist
    @FormUrlEncoded
    @POST("/rencai/funds/cartlist?type=json")
    Observable<Result<BankCardEntity>> cartlist(@Query("authkey") String authkey, @Field("info") String info);

    //bankcardadd
    @FormUrlEncoded
    @POST("/rencai/funds/addcart?type=json")
    Observable<Result> addcart(@Query("authkey") String authkey, @Field("info") String info);

    //银行删除
    @FormUrlEncoded
    @POST("/rencai/funds/cartdel?type=json")
    Observable<Result> cartdel(@Query("authkey") String authkey, @Field("info") String info);

    //未读信息
    @FormUrlEncoded
    @POST("/rencai/message/box?type=json")
    Observable<MessageEntity> messagebox(@Query("authkey") String authkey, @Field("info") String info);

    //信息列表
    @FormUrlEncoded
    @POST("/rencai/message/msglist?type=json")
    Observable<Result<MessageListEntity>> msglist(@Query("authkey") String authkey, @Field("info") String info);

    //举报
    @FormUrlEncoded
    @POST("/rencai/dynamic/report?type=json")
    Observable<ReportBean> report(@Query("authkey") String authkey, @Field("info") String info);

    //删除问题
    @FormUrlEncoded
    @POST("/rencai/dynamic/deldynamic?type=json")
    Observable<ReportBean> deleteQuestion(@Query("authkey") String authkey, @Field("info") String info);

    //检测用户是否存在
    @FormUrlEncoded
    @POST("/rencai/login/checkexist?type=json")
    Observable<CheckCountBean> checkCount(@Query("authkey") String authkey, @Field("info") String info);

    //获取支付宝授权
    @FormUrlEncoded
    @POST("/rencai/funds/bindsce?type=json")
    Observable<ExchangeBean> toCompleteAuth(@Query("authkey") String authkey, @Field("info") String info);

    //取消支付宝授权
    @FormUrlEncoded
    @POST("/rencai/funds/unbindsce?type=json")
    Observable<Result> unBindSce(@Query("authkey") String authkey, @Field("info") String info);

    //兑换支付宝
    @FormUrlEncoded
    @POST("/rencai/funds/sceorder?type=json")
    Observable<ExchangeSceBean> startExchange(@Query("authkey") String authkey, @Field("info") String info);

    //兑换记录
    @FormUrlEncoded
    @POST("/rencai/funds/orderlist?type=json")
    Observable<Result<ExchangeRecordBean>> getExchangeRecord(@Query("authkey") String authkey, @Field("info") String info);

    //获取支付宝信息
    @FormUrlEncoded
    @POST("/rencai/funds/getsce?type=json")
    Observable<ExchangeBean> getExInfo(@Query("authkey") String authkey, @Field("info") String info);

    //获取兑换码
    @FormUrlEncoded
    @POST("/rencai/funds/codesce?type=json")
    Observable<GetExchangeCodeBean> getOilCode(@Query("authkey") String authkey, @Field("info") String info);

    //成长值列表
    @FormUrlEncoded
    @POST("/rencai/funds/growlist?type=json")
    Observable<GrowthValueBean> growList(@Query("authkey") String authkey, @Field("info") String info);

    //获取验证码
    @FormUrlEncoded
    @POST("/rencai/funds/code?type=json")
    Observable<Result> getOtherCode(@Query("authkey") String authkey, @Field("info") String info);

    //找回支付密码
    @FormUrlEncoded
    @POST("/rencai/user/findpaypwd?type=json")
    Observable<Result> checkcode(@Query("authkey") String authkey, @Field("info") String info);

    //大象转变
    @FormUrlEncoded
    @POST("/rencai/funds/elephantpack?type=json")
    Observable<ChangeClothesBean> changeClothes(@Query("authkey") String authkey, @Field("info") String info);

    //大象出生
    @FormUrlEncoded
    @POST("/rencai/funds/elephantborn?type=json")
    Observable<ManorBean> toBornElephant(@Query("authkey") String authkey, @Field("info") String info);

    //获取大象
    @FormUrlEncoded
    @POST("/rencai/funds/elephant?type=json")
    Observable<ManorBean> getElephant(@Query("authkey") String authkey, @Field("info") String info);

    //提取某一项油
    @FormUrlEncoded
    @POST("/rencai/funds/receive?type=json")
    Observable<ManorBean> extractOil(@Query("authkey") String authkey, @Field("info") String info);

    //提取所有的油
    @FormUrlEncoded
    @POST("/rencai/funds/allreceive?type=json")
    Observable<ManorBean> extractAllOil(@Query("authkey") String authkey, @Field("info") String info);

    //提现手续费和百分比
    @FormUrlEncoded
    @POST("/rencai/funds/withdrawfee?type=json")
    Observable<String> withdrawfee(@Query("authkey") String authkey, @Field("info") String info);

    //快速登录
    @FormUrlEncoded
    @POST("/rencai/funds/loginsce?type=json")
    Observable<FastLoginSceBean> fastLogin(@Query("authkey") String authkey, @Field("info") String info);

    //设置支付密码
    @FormUrlEncoded
    @POST("/rencai/user/setpaypwd?type=json")
    Observable<Result> setpaypwd(@Query("authkey") String authkey, @Field("info") String info);


    //设置密码
    @FormUrlEncoded
    @POST("/rencai/user/setpasswd?type=json")
    Observable<Result> userSetpasswd(@Query("authkey") String authkey, @Field("info") String info);

    //认证第一步  判断身份
    @FormUrlEncoded
    @POST("/rencai/user/checkidcardget?type=json")
    Observable<CheckCountIdCardBean> checkCountIdCard(@Query("authkey") String authkey, @Field("info") String info);

    //认证第二步  提交身份证信息
    @FormUrlEncoded
    @POST("/rencai/user/checkidcard?type=json")
    Observable<ConfirmLoginBean> ConfirmLogin(@Query("authkey") String authkey, @Field("info") String info);

    //申诉身份证信息提交
    @FormUrlEncoded
    @POST("/rencai/user/appealidcard?type=json")
    Observable<AuthenticationPhoneBean> authenticationCard(@Query("authkey") String authkey, @Field("info") String info);

    //开启申诉
    @FormUrlEncoded
    @POST("/rencai/user/appealmobile?type=json")
    Observable<AppealPhoneBean> toAppealNext(@Query("authkey") String authkey, @Field("info") String info);


    //提交新手机号
    @FormUrlEncoded
    @POST("/rencai/user/appeal?type=json")
    Observable<ApealCommitbean> upNewContactPhone(@Query("authkey") String authkey, @Field("info") String info);

    //判断申诉第N步骤
    @FormUrlEncoded
    @POST("/rencai/user/codeappeal?type=json")
    Observable<ContactCodeBean> getContactCode(@Query("authkey") String authkey, @Field("info") String info);

    //获取招聘会
    @FormUrlEncoded
    @POST("rencai/index/zhaopinhui?type=json")
    Observable<GetResumeBean> getJobFair(@Query("authkey") String authkey, @Field("info") String info);

}
