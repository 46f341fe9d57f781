/*
 * Robolectric tests of the app's network layer against a local test server that records each
 * request's info by path. The first test runs the config loader twice. It checks the parsed lists
 * and the cache after the first answer, then checks that the second request sends the cached data
 * time. The second test uploads one file through both upload clients and downloads it from each
 * answered URL. The third test checks what reaches `_onError`: a login refusal, an expired login
 * that starts the login screen and clears the token, and an unreachable host.
 */
package com.ralsazo.core;

import android.app.Application;

import com.ralsazo.AppTestBase;
import com.ralsazo.MyApplication;
import com.ralsazo.R;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.api.Constant;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.UploadFileHttp;
import com.ralsazo.api.UploadFileNewHttp;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.PlaceEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.bean.User;
import com.ralsazo.bean.checkVersionBean;
import com.ralsazo.ui.AdvertisementActivity;
import com.ralsazo.ui.login.LoginActivity;
import com.ralsazo.utils.ACache;
import com.ralsazo.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class NetworkTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void configFillsTheListsCachesThemAndSendsTheCachedTimesNextTime() throws Exception {
        AppInitLoader loader = AppInitLoader.getInstance(app);
        // A one-element array lets the lambda set the flag, since a captured local must be
        // effectively final.
        boolean[] versionReady = {false};
        loader.config(() -> versionReady[0] = true);
        // The callback alone is not enough: the lists are parsed on worker threads, so the wait
        // also needs the workers idle and every list at its seeded size.
        waitUntil("the config lists", () -> versionReady[0] && workersIdle() && loader.getSiteBeans().size() == 3
                && loader.getSexList().size() == 2 && loader.getReportresonList().size() == 4
                && loader.getProvinceCityMap().size() == 2);
        checkVersionBean first = MyApplication.getInstance().getVersionBean();
        assertEquals("1.0", MyApplication.getInstance().getVersionBean().getVersion());
        assertEquals("320100", loader.getAreacode());
        Map<PlaceEntity, List<PlaceEntity>> cities = loader.getProvinceCityMap();
        // The first city of the first province in the map's order is expected to be 南京市.
        PlaceEntity nanjing = cities.values().iterator().next().get(0);
        assertEquals("南京市", nanjing.getName());
        // The area map is looked up with the same PlaceEntity object that the province map
        // returned.
        assertEquals(2, loader.getCityAreaMap().get(nanjing).size());
        assertNotNull(ACache.get(app).getAsString("config_datalib"));
        // With nothing cached yet, the first request sends "0" as its data time.
        assertEquals("0", server.lastInfo.get("/api/system/configget").get("datalib_time").getAsString());

        // The second call, made with no callback, sends the time cached from the first answer
        // instead of "0".
        loader.config();
        waitUntil("the second config", () -> !server.lastInfo.get("/api/system/configget").get("datalib_time").getAsString().equals("0"));
        assertEquals("1765000000", server.lastInfo.get("/api/system/configget").get("datalib_time").getAsString());
        // the second answer sets a new version, then parses the cached lists again
        waitUntil("the cached lists again", () -> MyApplication.getInstance().getVersionBean() != first
                && workersIdle() && loader.getDegreeList().size() == 5);
    }

    @Test
    public void bothUploadHostsKeepTheFileAndServeItAtTheAnsweredAddress() throws Exception {
        File file = new File(app.getCacheDir(), "photo.jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        // One slot per upload client; each slot stays null until that client's answer arrives.
        String[] answers = new String[2];
        UploadFileHttp.getInstance().uploadImage(file.getPath()).subscribe(s -> answers[0] = s);
        UploadFileNewHttp.getInstance().uploadImage(file.getPath()).subscribe(s -> answers[1] = s);
        waitUntil("both uploads", () -> answers[0] != null && answers[1] != null);
        JSONObject old = new JSONObject(answers[0]);
        JSONObject fresh = new JSONObject(answers[1]);
        // The two hosts answer in different shapes: the older one uses msgcode 201 and info.file,
        // the newer one code 1000 and data.file.
        assertEquals(201, old.getInt("msgcode"));
        assertEquals(1000, fresh.getInt("code"));
        for (String url : new String[]{old.getJSONObject("info").getString("file"), fresh.getJSONObject("data").getString("file")}) {
            // Each answered URL is opened and its bytes must equal the five written bytes.
            try (InputStream in = new URL(url).openStream()) {
                assertArrayEquals(bytes, in.readAllBytes());
            }
        }
    }

    @Test
    public void serverErrorsReachOnErrorAndAnExpiredLoginOpensTheLoginScreen() throws Exception {
        AdvertisementActivity screen = launch(AdvertisementActivity.class);
        String[] errors = new String[3];
        // A wrong password makes the server refuse, and its message is passed to `_onError`.
        RetrofitService.login(2, "13900000000", null, "wrong", null, null, null, null, null, null, null)
                .subscribe(new MyObservable<Result<User>>(screen, screen) {
                    @Override
                    protected void _onNext(Result<User> result) {
                    }

                    @Override
                    protected void _onError(String error) {
                        errors[0] = error;
                    }
                });
        waitUntil("the login error", () -> errors[0] != null);
        assertEquals("手机号或密码错误", errors[0]);

        User stale = new User();
        stale.setUid("1");
        stale.setToken("old");
        // A saved user with an old token makes the next request come back as an expired login.
        UserUtil.saveUser(stale);
        RetrofitService.exitApp("1").subscribe(new MyObservable<Result>(screen, screen) {
            @Override
            protected void _onNext(Result result) {
            }

            @Override
            protected void _onError(String error) {
                errors[1] = error;
            }
        });
        waitUntil("the expired login", () -> errors[1] != null);
        // The expired login starts LoginActivity from the application context and clears the saved
        // token.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserUtil.getUser().getToken());

        // The static base URL now points at port 1 on the loopback address, where the connection
        // fails, so the later request gets the connect-server error text.
        Constant.BASE_URL = "http://127.0.0.1:1/";
        RetrofitService.getJobFair().subscribe(new MyObservable<Object>(screen, screen) {
            @Override
            protected void _onNext(Object o) {
            }

            @Override
            protected void _onError(String error) {
                errors[2] = error;
            }
        });
        waitUntil("the unreachable server", () -> errors[2] != null);
        assertEquals(app.getString(R.string.error_connect_server), errors[2]);
    }
}
