/*
 * Loads the app's server configuration, caches it as JSON strings in ACache, and rebuilds
 * in-memory lookup lists from that cache. config() requests updates using the per-section
 * timestamps saved from the last response, writes each returned section to its cache key, and then
 * calls initData(). initData() runs ParserConfigTask, which reads the cache off the main thread
 * and fills the maps and lists on the main thread in onPostExecute. Callers reach one shared
 * instance through getInstance, and the getters return live collections that can change after a
 * later parse.
 */
package com.ralsazo.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ralsazo.MyApplication;
import com.ralsazo.bean.PlaceEntity;
import com.ralsazo.bean.SiteBean;
import com.ralsazo.bean.StringKey;
import com.ralsazo.bean.User;
import com.ralsazo.bean.checkVersionBean;
import com.ralsazo.callback.VersionCheck;
import com.ralsazo.utils.ACache;
import com.ralsazo.utils.JsonUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.UserUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;

public class AppInitLoader {
	/**
	 * The single shared instance. It is created on the first getInstance call and never replaced.
	 */
	private static AppInitLoader appInitLoader;
	private static Object obj = new Object();
	/**
	 * Application context taken from the first caller, used for every ACache read and write.
	 */
	private static Context mContext;
	/**
	 * The startup-image fields are only stored and returned through their getters and setters;
	 * nothing in this class reads them.
	 */
	public String startup_image;
	private  long startup_image_starttime;
	private  long startup_image_expiretime;//开启图片信息
	private long old_startup_image_starttime;
	private long old_startup_image_expiretime;//old开启图片信息
	/**
	 * City code taken from the "citycode" field of the last successful config response; it is null
	 * until one arrives.
	 */
	private static String areacode;
	/**
	 * Each StringKey list holds {id, value} pairs from the cached "datalib" object, filled by
	 * parserCommonData and emptied by clearAllList.
	 */
	private List<StringKey> sexList = new ArrayList<>();//性别
	private List<StringKey> degreeList = new ArrayList<>();//学历
	private List<StringKey> jobstatusList = new ArrayList<>();//求职状态
	private List<StringKey> billtypeList = new ArrayList<>();//发票类型
	private List<StringKey> rewardtypeList = new ArrayList<>();//打赏金额
	private List<StringKey> salaryList = new ArrayList<>();//期望工钱
	private List<StringKey> jobtypeList = new ArrayList<>();//工作性质
	private List<StringKey> soujoborderList = new ArrayList<>();//搜岗标签
	private List<StringKey> reportresonList = new ArrayList<>();//举报
	/**
	 * Maps each province to its cities in server order (LinkedHashMap). cityAreaMap maps each city
	 * to its areas in the same way. Lookups depend on PlaceEntity's equals and hashCode.
	 */
	private Map<PlaceEntity, List<PlaceEntity>> provinceCityMap = new LinkedHashMap<>();//省-市
	private Map<PlaceEntity, List<PlaceEntity>> cityAreaMap = new LinkedHashMap<>();//市-区
	/**
	 * Sites parsed from the cached "site" array. clearAllList does not empty this list;
	 * parserSitsData does.
	 */
	private List<SiteBean> siteBeans = new ArrayList<>();

	private AppInitLoader(Context context) {
		mContext = context.getApplicationContext();
	}

	/**
	 * Only the first context passed is used; later calls return the existing instance and ignore
	 * their argument.
	 */
	public static AppInitLoader getInstance(Context context) {
		synchronized (new Object()) {
			if (appInitLoader == null) {
				synchronized (obj) {
					appInitLoader = new AppInitLoader(context);
				}
			}

		}
		return appInitLoader;
	}

	/**
	 * Only this getter and the sex, degree, province and city-area getters start a parse when
	 * empty. initData is asynchronous, so the list returned here can still be empty and fills in
	 * place once onPostExecute runs.
	 */
	public List<SiteBean> getSiteBeans() {
		if (siteBeans.size()==0){
			initData();
		}
		return siteBeans;
	}

	/**
	 * Setters replace the field reference, so later parses fill the new collection and callers
	 * holding the old one see no updates.
	 */
	public void setSiteBeans(List<SiteBean> siteBeans) {
		this.siteBeans = siteBeans;
	}

	public String getAreacode() {
		return areacode;
	}

	public void setAreacode(String areacode) {
		this.areacode = areacode;
	}

	public List<StringKey> getSalaryList() {
		return salaryList;
	}

	public void setSalaryList(List<StringKey> salaryList) {
		this.salaryList = salaryList;
	}

	public List<StringKey> getSoujoborderList() {
		return soujoborderList;
	}

	public void setSoujoborderList(List<StringKey> soujoborderList) {
		this.soujoborderList = soujoborderList;
	}

	public List<StringKey> getRewardtypeList() {
		return rewardtypeList;
	}

	public void setRewardtypeList(List<StringKey> rewardtypeList) {
		this.rewardtypeList = rewardtypeList;
	}

	public List<StringKey> getReportresonList() {
		return reportresonList;
	}

	public void setReportresonList(List<StringKey> reportresonList) {
		this.reportresonList = reportresonList;
	}

	public List<StringKey> getJobtypeList() {
		return jobtypeList;
	}

	public List<StringKey> getBilltypeList() {
		return billtypeList;
	}

	public void setBilltypeList(List<StringKey> billtypeList) {
		this.billtypeList = billtypeList;
	}

	public void setJobtypeList(List<StringKey> jobtypeList) {
		this.jobtypeList = jobtypeList;
	}

	public List<StringKey> getDegreeList() {
		if (degreeList.size()==0){
			initData();
		}
		return degreeList;
	}

	public void setDegreeList(List<StringKey> degreeList) {
		this.degreeList = degreeList;
	}

	public List<StringKey> getJobstatusList() {
		return jobstatusList;
	}

	public void setJobstatusList(List<StringKey> jobstatusList) {
		this.jobstatusList = jobstatusList;
	}

	public String getStartup_image() {
		return startup_image;
	}

	public void setStartup_image(String startup_image) {
		this.startup_image = startup_image;
	}

	public long getStartup_image_starttime() {
		return startup_image_starttime;
	}

	public void setStartup_image_starttime(long startup_image_starttime) {
		this.startup_image_starttime = startup_image_starttime;
	}

	public long getStartup_image_expiretime() {
		return startup_image_expiretime;
	}

	public void setStartup_image_expiretime(long startup_image_expiretime) {
		this.startup_image_expiretime = startup_image_expiretime;
	}

	public long getOld_startup_image_starttime() {
		return old_startup_image_starttime;
	}

	public void setOld_startup_image_starttime(long old_startup_image_starttime) {
		this.old_startup_image_starttime = old_startup_image_starttime;
	}

	public long getOld_startup_image_expiretime() {
		return old_startup_image_expiretime;
	}

	public void setOld_startup_image_expiretime(long old_startup_image_expiretime) {
		this.old_startup_image_expiretime = old_startup_image_expiretime;
	}

	public List<StringKey> getSexList() {
		if (sexList.size()==0){
			initData();
		}
		return sexList;
	}

	public void setSexList(List<StringKey> sexList) {
		this.sexList = sexList;
	}

	public Map<PlaceEntity, List<PlaceEntity>> getProvinceCityMap() {
		if (provinceCityMap.size()==0){
			initData();
		}
		return provinceCityMap;
	}

	public void setProvinceCityMap(Map<PlaceEntity, List<PlaceEntity>> provinceCityMap) {
		this.provinceCityMap = provinceCityMap;
	}

	public Map<PlaceEntity, List<PlaceEntity>> getCityAreaMap() {
		if (cityAreaMap.size()==0){
			initData();
		}
		return cityAreaMap;
	}

	public void setCityAreaMap(Map<PlaceEntity, List<PlaceEntity>> cityAreaMap) {
		this.cityAreaMap = cityAreaMap;
	}

	public void config(){
		// JSON object of section timestamps saved from the previous response, or null on first
		// run; getConfigTime reads from it.
		String oldString = ACache.get(mContext).getAsString("config_updatetime");
		// Rebuilds the in-memory lists from whatever is already cached, so getters have data
		// before the network reply arrives.
		initData();
		// Sends the cached timestamps for each section ("0" when none is stored) plus the
		// comma-separated section list from Constant.CONFIG_FLAG.
		RetrofitService
				.configget(getConfigTime(oldString,"datalib_time"),
						getConfigTime(oldString,"area_time"),
						getConfigTime(oldString,"terminal_time"),
						Constant.CONFIG_FLAG)
				.subscribe(new Subscriber<String>() {
					@Override
					public void onCompleted() {
						Log.d("datalibJson3", "onCompleted");
					}
					@Override
					public void onError(Throwable e) {
						Log.d("datalibJson3", "onError" + e.getMessage());
					}

					@Override
					public void onNext(String s) {
						try {
							JSONObject jsonObjectPus = new JSONObject(s);
							// Any msgcode other than ResultCode.SUCCESS (201) skips all caching;
							// the finally block still reparses the existing cache.
							if (jsonObjectPus.getInt(ResultCode.MSGCODE)==ResultCode.SUCCESS){
								JSONObject jsonObject = jsonObjectPus.getJSONObject("info").getJSONObject("info");
								// citycode, version, upgrade, download_url and remark are read
								// with getString, which throws if a key is missing. The outer
								// catch then skips every later step.
								areacode = jsonObject.getString("citycode");
								String version = jsonObject.getString("version");
								String  upgrade = jsonObject.getString("upgrade");
								String download_url = jsonObject.getString("download_url");
								String remark = jsonObject.getString("remark");
								checkVersionBean checkVersionBean = new checkVersionBean(version,upgrade,download_url,remark);
								MyApplication.getInstance().setVersion(checkVersionBean);
								//更新时间保存到缓存。
								JSONObject updatetimeObject = jsonObject.getJSONObject("updatetime");
								// Saving these timestamps makes the next config() call send them
								// back in place of "0".
								if (updatetimeObject!=null&& StringUtils.isNotEmpty(updatetimeObject.toString())){
									ACache.get(mContext).put("config_updatetime",updatetimeObject.toString());
								}
								//下拉列表
								try {
									// Each of datalib, province and area has its own try, so one
									// missing or malformed section does not stop the sections
									// after it from being cached.
									JSONObject datalibObject = jsonObject.getJSONObject("datalib");
									if (datalibObject!=null&& StringUtils.isNotEmpty(datalibObject.toString())){
										ACache.get(mContext).put("config_datalib",datalibObject.toString());
									}
								} catch (Exception e) {
									e.printStackTrace();
									initData();
								}
								try {
									//省级城市
									JSONArray provinceJsonArray = jsonObject.getJSONArray("province");
									if (provinceJsonArray!=null&& StringUtils.isNotEmpty(provinceJsonArray.toString())) {
										ACache.get(mContext).put("config_province", provinceJsonArray.toString());
									}
								} catch (Exception e) {
									e.printStackTrace();
									initData();
								}
								try {
									//区域扩充地址
									JSONArray areaJsonArray = jsonObject.getJSONArray("area");
									if (areaJsonArray!=null&& StringUtils.isNotEmpty(areaJsonArray.toString())) {
										ACache.get(mContext).put("config_area", areaJsonArray.toString());
									}
								} catch (Exception e) {
									e.printStackTrace();
									initData();
								}

								//站点列表与当前 siteid
								JSONArray siteJsonArray = jsonObject.getJSONArray("site");
								// "site" and "siteid" are read outside the inner try blocks, so if
								// either is missing the outer catch skips caching the site list.
								User user = UserUtil.getUser();
								user.setSiteid(jsonObject.getString("siteid"));
								if (user.getSiteid().equals("")){
									UserUtil.saveUser(user);
								}
								if (siteJsonArray!=null&& StringUtils.isNotEmpty(siteJsonArray.toString())) {
									ACache.get(mContext).put("config_site", siteJsonArray.toString());
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							initData();
						}finally {
							// Runs after every response, successful or not, so the sections just
							// written become the in-memory lists.
							initData();
						}
					}
				});
	}
	//拉取配置，版本信息就绪后回调
	public void config(final VersionCheck versionCheck){
		// Same flow as config(), except that versionCheck.success() is called once the version
		// info is stored. onError never calls it, and neither does a non-success msgcode or a
		// missing version field.
		String oldString = ACache.get(mContext).getAsString("config_updatetime");
		initData();
		RetrofitService
				.configget(getConfigTime(oldString,"datalib_time"),
						getConfigTime(oldString,"area_time"),
						getConfigTime(oldString,"terminal_time"),
						Constant.CONFIG_FLAG)
				.subscribe(new Subscriber<String>() {
					@Override
					public void onCompleted() {
						Log.d("datalibJson3", "onCompleted");
					}
					@Override
					public void onError(Throwable e) {
						Log.d("datalibJson3", "onError" + e.getMessage());
					}

					@Override
					public void onNext(String s) {
						try {
							JSONObject jsonObjectPus = new JSONObject(s);
							if (jsonObjectPus.getInt(ResultCode.MSGCODE)==ResultCode.SUCCESS){
								JSONObject jsonObject = jsonObjectPus.getJSONObject("info").getJSONObject("info");
								areacode = jsonObject.getString("citycode");
								String version = jsonObject.getString("version");
								String  upgrade = jsonObject.getString("upgrade");
								String download_url = jsonObject.getString("download_url");
								String remark = jsonObject.getString("remark");
								checkVersionBean checkVersionBean = new checkVersionBean(version,upgrade,download_url,remark);
								MyApplication.getInstance().setVersion(checkVersionBean);
								// Fires before the data sections are cached, so the callback
								// cannot rely on the new lists being parsed yet.
								versionCheck.success();
								//更新时间保存到缓存。
								JSONObject updatetimeObject = jsonObject.getJSONObject("updatetime");
								if (updatetimeObject!=null&& StringUtils.isNotEmpty(updatetimeObject.toString())){
									ACache.get(mContext).put("config_updatetime",updatetimeObject.toString());
								}
								//下拉列表
								try {
									JSONObject datalibObject = jsonObject.getJSONObject("datalib");
									if (datalibObject!=null&& StringUtils.isNotEmpty(datalibObject.toString())){
										ACache.get(mContext).put("config_datalib",datalibObject.toString());
									}
								} catch (Exception e) {
									e.printStackTrace();
									initData();
								}
								try {
									//省级城市
									JSONArray provinceJsonArray = jsonObject.getJSONArray("province");
									if (provinceJsonArray!=null&& StringUtils.isNotEmpty(provinceJsonArray.toString())) {
										ACache.get(mContext).put("config_province", provinceJsonArray.toString());
									}
								} catch (Exception e) {
									e.printStackTrace();
									initData();
								}
								try {
									//区域扩充地址
									JSONArray areaJsonArray = jsonObject.getJSONArray("area");
									if (areaJsonArray!=null&& StringUtils.isNotEmpty(areaJsonArray.toString())) {
										ACache.get(mContext).put("config_area", areaJsonArray.toString());
									}
								} catch (Exception e) {
									e.printStackTrace();
									initData();
								}

							//站点列表与当前 siteid
								JSONArray siteJsonArray = jsonObject.getJSONArray("site");
								User user = UserUtil.getUser();
								user.setSiteid(jsonObject.getString("siteid"));
								if (user.getSiteid().equals("")){
									UserUtil.saveUser(user);
								}
								if (siteJsonArray!=null&& StringUtils.isNotEmpty(siteJsonArray.toString())) {
									ACache.get(mContext).put("config_site", siteJsonArray.toString());
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							initData();
						}finally {
							initData();
						}
					}
				});
	}
	//读取缓存并存放在集合中
	public void initData() {
		// Each call starts a fresh AsyncTask. The cache is read in doInBackground and the
		// collections are rebuilt in onPostExecute on the main thread.
		new ParserConfigTask().execute();
	}

	//开启异步
	public class ParserConfigTask extends AsyncTask {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Object o) {
			super.onPostExecute(o);
			// The array from doInBackground is ordered province, datalib, site, which matches the
			// indexes used below.
			String[] configs = (String[]) o;
			// Clearing first makes the parse replace the contents rather than append duplicates
			// from an earlier run.
			clearAllList();
			parserPlaceData(configs[0]);
			parserCommonData(configs[1]);
			parserSitsData(configs[2]);
		}

		/**
		 * Reads the cached strings; onPostExecute clears everything on the main thread before
		 * parsing, so a missing or bad cache entry leaves those collections empty, not stale.
		 */
		@Override
		protected Object doInBackground(Object[] params) {
			//设置省市区
			String config_province = ACache.get(mContext).getAsString("config_province");

			//公共数据
			String config_datalib= ACache.get(mContext).getAsString("config_datalib");

			//站点信息
			String config_site= ACache.get(mContext).getAsString("config_site");

			// The cached "config_area" string is not read here; only these three keys feed the
			// parsers.
			return new String[]{config_province, config_datalib, config_site};
		}

	}

	/**
	 * An empty or null string leaves siteBeans as it was. Otherwise the list is cleared and
	 * refilled with one SiteBean per array element, each built from nine string fields.
	 */
	private void parserSitsData(String sitsData) {
		if (StringUtils.isNotEmpty(sitsData)) {
			try {
				siteBeans.clear();
				// A bad element throws midway and stops the loop, leaving the sites added so far.
				JSONArray sitsArray = new JSONArray(sitsData);
				for (int i = 0; i < sitsArray.length(); i++) {
					SiteBean siteBean = new SiteBean();
					siteBean.setSiteid(sitsArray.getJSONObject(i).getString("siteid"));
					siteBean.setPid(sitsArray.getJSONObject(i).getString("pid"));
					siteBean.setSitename(sitsArray.getJSONObject(i).getString("sitename"));
					siteBean.setUrl(sitsArray.getJSONObject(i).getString("url"));
					siteBean.setArea(sitsArray.getJSONObject(i).getString("area"));
					siteBean.setConfig(sitsArray.getJSONObject(i).getString("config"));
					siteBean.setStatus(sitsArray.getJSONObject(i).getString("status"));
					siteBean.setOrderno(sitsArray.getJSONObject(i).getString("orderno"));
					siteBean.setUpdatetime(sitsArray.getJSONObject(i).getString("updatetime"));

					siteBeans.add(siteBean);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Expects an array of provinces, each with a "child" array of cities, each with its own
	 * "child" array of areas. For example, one province with two cities of three areas each gives
	 * one provinceCityMap entry holding two cities and two cityAreaMap entries holding three areas
	 * each.
	 */
	private void parserPlaceData(String clusterJsonStr) {
		if (StringUtils.isNotEmpty(clusterJsonStr)) {
			try {
				JSONArray placeArray = new JSONArray(clusterJsonStr);
				for (int i = 0; i < placeArray.length(); i++) {
					PlaceEntity placeTemplate = new PlaceEntity();
					PlaceEntity province = (PlaceEntity) JsonUtil.fromJsonToJava(placeArray.getJSONObject(i), placeTemplate.getClass());
					// A missing "child" key throws and ends the parse. Entries already put stay in
					// both maps, so the data can be partial.
					JSONArray secondArray = placeArray.getJSONObject(i).getJSONArray("child");
					List<PlaceEntity> secondList = new ArrayList<>();
					for (int j = 0; j < secondArray.length(); j++) {
						PlaceEntity secondTemplate = new PlaceEntity();
						PlaceEntity second = (PlaceEntity) JsonUtil.fromJsonToJava(secondArray.getJSONObject(j), secondTemplate.getClass());
						secondList.add(second);

						//child地区
						JSONArray thirdArray = secondArray.getJSONObject(j).getJSONArray("child");
						List<PlaceEntity> thirdList = new ArrayList<>();
						for (int k = 0; k < thirdArray.length(); k++) {
							PlaceEntity thirdTemplate = new PlaceEntity();
							PlaceEntity third = (PlaceEntity) JsonUtil.fromJsonToJava(thirdArray.getJSONObject(k), thirdTemplate.getClass());
							thirdList.add(third);
						}
						cityAreaMap.put(second, thirdList);
					}
					provinceCityMap.put(province, secondList);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Expects one object whose named arrays each hold {"id", "value"} objects, stored as StringKey
	 * with key=id and values=value.
	 */
	private void parserCommonData(String clusterJsonStr) {
		if (StringUtils.isNotEmpty(clusterJsonStr)) {
			try {
				JSONObject commonObject = new JSONObject(clusterJsonStr);

				// The arrays are read in a fixed order and a missing key throws out of the whole
				// block. For example, if "jobstatus" is absent, sex and degree are filled and
				// every later list stays empty after clearAllList.
				JSONArray sexArray = commonObject.getJSONArray("sex");
				for (int i = 0; i < sexArray.length(); i++) {
					StringKey sexTemplate = new StringKey();
					sexTemplate.setValues(sexArray.getJSONObject(i).getString("value"));
					sexTemplate.setKey(sexArray.getJSONObject(i).getString("id"));
					sexList.add(sexTemplate);
				}

				JSONArray degreeArray = commonObject.getJSONArray("degree");
				for (int i = 0; i < degreeArray.length(); i++) {
					StringKey degreeTemplate = new StringKey();
					degreeTemplate.setValues(degreeArray.getJSONObject(i).getString("value"));
					degreeTemplate.setKey(degreeArray.getJSONObject(i).getString("id"));
					degreeList.add(degreeTemplate);
					// Logs each parsed degree entry under the "mOnWheelChange" tag.
					Log.d("mOnWheelChange",degreeTemplate+"");
				}

				JSONArray jobstatusArray = commonObject.getJSONArray("jobstatus");
				for (int i = 0; i < jobstatusArray.length(); i++) {
					StringKey jobstatusTemplate = new StringKey();
					jobstatusTemplate.setValues(jobstatusArray.getJSONObject(i).getString("value"));
					jobstatusTemplate.setKey(jobstatusArray.getJSONObject(i).getString("id"));
					jobstatusList.add(jobstatusTemplate);
				}

				JSONArray salaryArray = commonObject.getJSONArray("salary");
				for (int i = 0; i < salaryArray.length(); i++) {
					StringKey salaryModel = new StringKey();
					salaryModel.setValues(salaryArray.getJSONObject(i).getString("value"));
					salaryModel.setKey(salaryArray.getJSONObject(i).getString("id"));
					salaryList.add(salaryModel);
				}
				//工作性质
				JSONArray jobtypeArray = commonObject.getJSONArray("jobtype");
				for (int i = 0; i < jobtypeArray.length(); i++) {
					StringKey jobtypeTemplate = new StringKey();
					jobtypeTemplate.setValues(jobtypeArray.getJSONObject(i).getString("value"));
					jobtypeTemplate.setKey(jobtypeArray.getJSONObject(i).getString("id"));
					jobtypeList.add(jobtypeTemplate);
				}
				//搜岗标签
				JSONArray soujoborderArray = commonObject.getJSONArray("soujoborder");
				for (int i = 0; i < soujoborderArray.length(); i++) {
					StringKey soujoborderTemplate = new StringKey();
					soujoborderTemplate.setValues(soujoborderArray.getJSONObject(i).getString("value"));
					soujoborderTemplate.setKey(soujoborderArray.getJSONObject(i).getString("id"));
					soujoborderList.add(soujoborderTemplate);
				}
				//发票类型
				JSONArray billtypeArray = commonObject.getJSONArray("billtype");
				for (int i = 0; i < billtypeArray.length(); i++) {
					StringKey billtypeTemplate = new StringKey();
					billtypeTemplate.setValues(billtypeArray.getJSONObject(i).getString("value"));
					billtypeTemplate.setKey(billtypeArray.getJSONObject(i).getString("id"));
					billtypeList.add(billtypeTemplate);
				}
				//打赏金额
				JSONArray rewardtypeArray= commonObject.getJSONArray("rewardtype");
				for (int i = 0; i < rewardtypeArray.length(); i++) {
					StringKey rewardtypeTemplate = new StringKey();
					rewardtypeTemplate.setValues(rewardtypeArray.getJSONObject(i).getString("value"));
					rewardtypeTemplate.setKey(rewardtypeArray.getJSONObject(i).getString("id"));
					rewardtypeList.add(rewardtypeTemplate);
				}
				//举报类型
				JSONArray reportresonArray= commonObject.getJSONArray("reportreson");
				for (int i = 0; i < reportresonArray.length(); i++) {
					StringKey reportresonTemplate = new StringKey();
					reportresonTemplate.setValues(reportresonArray.getJSONObject(i).getString("value"));
					reportresonTemplate.setKey(reportresonArray.getJSONObject(i).getString("id"));
					reportresonList.add(reportresonTemplate);
				}


			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	//从config_updatetime缓存串中读取指定时间
	public String getConfigTime(String config,String key){
		// Returns the value under key from the saved timestamp JSON. For example, config
		// {"area_time":"42"} gives "42" for "area_time" and "0" for "terminal_time", because the
		// missing key throws and is caught. A null or empty config also gives "0".
		if (StringUtils.isNotEmpty(config)) {
			try {
				JSONObject rootObject = new JSONObject(config);
				String time = rootObject.getString(key);
				return time;
			} catch (Exception e) {
				e.printStackTrace();
				return "0";
			}
		}
		return "0";
	}

	//清空集合
	public void clearAllList() {
		// siteBeans is not cleared here; parserSitsData handles that itself.
		provinceCityMap.clear();
		cityAreaMap.clear();
		sexList.clear();
		jobstatusList.clear();
		degreeList.clear();
		salaryList.clear();
		jobtypeList.clear();
		soujoborderList.clear();
		billtypeList.clear();
		rewardtypeList.clear();
		reportresonList.clear();
	}
}
