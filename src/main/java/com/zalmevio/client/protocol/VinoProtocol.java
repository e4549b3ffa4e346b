/*
 * Builds the Retrofit service proxies the app uses to call its backend. Each create method builds
 * a brand-new OkHttpClient and Retrofit on every call, with nothing cached. Every service except
 * CommonService uses MyGsonConverterFactory; CommonService uses plain GsonConverterFactory. The
 * client's interceptors add version, platform, device and token headers to each request, capture a
 * tmbj-token cookie from each response into preferences, and log traffic. init must be called with
 * a Context before the first request, because the header interceptor reads the static mContext.
 */
package com.zalmevio.client.protocol;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.zalmevio.client.bean.DeviceInfoBean;
import com.zalmevio.client.protocol.converter.MyGsonConverterFactory;
import com.zalmevio.client.protocol.service.AnalysisService;
import com.zalmevio.client.protocol.service.CarServerService;
import com.zalmevio.client.protocol.service.CommentService;
import com.zalmevio.client.protocol.service.CommonService;
import com.zalmevio.client.protocol.service.CouponService;
import com.zalmevio.client.protocol.service.DownloadService;
import com.zalmevio.client.protocol.service.GoodsService;
import com.zalmevio.client.protocol.service.InsureService;
import com.zalmevio.client.protocol.service.NewsService;
import com.zalmevio.client.protocol.service.OBDService;
import com.zalmevio.client.protocol.service.OrderService;
import com.zalmevio.client.protocol.service.PayService;
import com.zalmevio.client.protocol.service.PublicService;
import com.zalmevio.client.protocol.service.SystemService;
import com.zalmevio.client.protocol.service.UserService;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.DateUtils;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.utils.NetworkUtils;
import com.zalmevio.client.utils.PreferenceUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class VinoProtocol {
    private static String imei;
    private static Context mContext;
    private static final long DEFAULT_TIMEOUT = 30L;


    protected static AnalysisService createAnalysisService() {
        return getRetrofit().create(AnalysisService.class);
    }

    protected static CarServerService createCarServerService() {
        return getRetrofit().create(CarServerService.class);
    }

    protected static CommentService createCommentService() {
        return getRetrofit().create(CommentService.class);
    }

    /**
     * The only service built on getOtherRetrofit, so its responses are parsed by the stock
     * GsonConverterFactory rather than MyGsonConverterFactory.
     */
    protected static CommonService createCommonService() {
        return getOtherRetrofit().create(CommonService.class);
    }

    protected static CouponService createCouponService() {
        return getRetrofit().create(CouponService.class);
    }

    protected static DownloadService createDownloadService() {
        return getRetrofit().create(DownloadService.class);
    }

    protected static GoodsService createGoodsService() {
        return getRetrofit().create(GoodsService.class);
    }

    protected static InsureService createInsureService() {
        return getRetrofit().create(InsureService.class);
    }

    protected static NewsService createNewsService() {
        return getRetrofit().create(NewsService.class);
    }

    protected static OBDService createOBDService() {
        return getRetrofit().create(OBDService.class);
    }

    protected static OrderService createOrderService() {
        return getRetrofit().create(OrderService.class);
    }

    protected static PayService createPayService() {
        return getRetrofit().create(PayService.class);
    }

    protected static PublicService createPublicService() {
        return getRetrofit().create(PublicService.class);
    }

    protected static SystemService createSystemService() {
        return getRetrofit().create(SystemService.class);
    }

    protected static UserService createUserService() {
        return getRetrofit().create(UserService.class);
    }

    /**
     * time is used in seconds for the connect, write and read timeouts alike; for example,
     * genericClient(30) allows 30 s for each phase. Application interceptors run in the order they
     * are added, so the logger, added last, sees the headers the first interceptor added and the
     * response the server returned.
     */
    public static OkHttpClient genericClient(long time) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.logError("tmbj", message);
            }
        });
        // BODY level logs request and response headers and full bodies through LogUtils under the
        // tag tmbj.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.addHeader("tmbj-ver", DeviceUtils.getVersionName(mContext)).addHeader("tmbj-code", DeviceUtils.getVersionCode(mContext)).//版本号
                        addHeader("tmbj-cli", "android");//终端标识
                // The deviceinfo header carries the JSON that getDeviceInfo builds from
                // preferences and device state at the time of each request.
                if (getDeviceInfo(mContext) != null) {
                    requestBuilder.addHeader("deviceinfo", getDeviceInfo(mContext));//设备信息
                }
                // The device id is written back to preferences under phone_flag on every request
                // where it is non-null, and then sent as tmbj-mobile-code.
                String phone_flag = DeviceUtils.getDeviceUniqueId(mContext);
                if (phone_flag != null) {
                    PreferenceUtils.saveString(mContext, "phone_flag", phone_flag);
                    requestBuilder.addHeader("tmbj-mobile-code", phone_flag);
                }
                // The token header is sent only once a token has been stored, for example after
                // saveToken has captured one from an earlier response.
                if (PreferenceUtils.getString(mContext, "token") != null) {
                    requestBuilder.addHeader("tmbj-token", PreferenceUtils.getString(mContext, "token"));
                }
                return chain.proceed(requestBuilder.build());
            }
        }).addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // This interceptor runs after the header interceptor, so the request it passes on
                // already carries the added headers. The response is inspected only after the call
                // returns.
                Response proceed = chain.proceed(chain.request().newBuilder().build());
                String header = proceed.headers().get("Set-Cookie");
                // Only responses whose Set-Cookie header mentions tmbj-token update the stored
                // token; all others leave it as it is.
                if (header != null && header.contains("tmbj-token")) {
                    saveToken(header);
                }
                return proceed;
            }
        }).addInterceptor(loggingInterceptor).connectTimeout(time, TimeUnit.SECONDS).writeTimeout(time, TimeUnit.SECONDS).readTimeout(time, TimeUnit.SECONDS).build();
    }

    /**
     * Collects device, app and stored user context into a DeviceInfoBean and serialises it to
     * JSON. Brand, model and both city names are Base64-encoded; the other fields are plain
     * strings.
     */
    public static String getDeviceInfo(Context mContext) {
        DeviceInfoBean bean = new DeviceInfoBean();
        bean.carBaseInfoId = PreferenceUtils.getString(mContext, "default_car_id");
        bean.equipment_brand = Base64.encodeToString(DeviceUtils.getDeviceBrand().getBytes(), 0);
        bean.equipment_model = Base64.encodeToString(DeviceUtils.getDeviceModel().getBytes(), 0);
        bean.equipment_pixel = PreferenceUtils.getString(mContext, "pixel");
        bean.obd_serialNumber = PreferenceUtils.getString(mContext, "device_id");
        bean.sim_serialNumber = DeviceUtils.getSimSerialNumber(mContext);
        bean.system_version = String.valueOf(DeviceUtils.getSdkVersion());
        // Coordinates are included only when a latitude is stored, joined as "latitude,longitude";
        // for example, 31.2 and 121.5 give "31.2,121.5". Otherwise use_latAndlng stays unset.
        if (!TextUtils.isEmpty(PreferenceUtils.getString(mContext, "latitude"))) {
            bean.use_latAndlng = PreferenceUtils.getString(mContext, "latitude") + "," + PreferenceUtils.getString(mContext, "longitude");
        }
        bean.use_time = DateUtils.getNowDateTime();
        bean.tmbj_city = Base64.encodeToString(PreferenceUtils.getString(mContext, "last_city").getBytes(), 0);
        bean.use_place = Base64.encodeToString(PreferenceUtils.getString(mContext, "current_city").getBytes(), 0);
        bean.app_channel = com.d.a.a_2.b(mContext);
        bean.mobile_network = String.valueOf(NetworkUtils.getNetworkType(mContext));
        bean.app_pakeage = mContext.getPackageName();
        bean.tmbj_city_id = PreferenceUtils.getString(mContext, "user_city_id");
        return new Gson().toJson(bean);
    }

    protected static Retrofit getOtherRetrofit() {
        return getRetrofit(GsonConverterFactory.create(), genericClient(30));
    }

    protected static Retrofit getRetrofit() {
        return getRetrofit(MyGsonConverterFactory.create(), genericClient(30));
    }

    /**
     * Same as getRetrofit, but with a caller-chosen timeout in seconds applied to all three
     * timeouts.
     */
    protected static Retrofit getRetrofit(long time) {
        return getRetrofit(MyGsonConverterFactory.create(), genericClient(time));
    }

    /**
     * The base URL comes from the backend.url system property and falls back to a built-in
     * default. RxJavaCallAdapterFactory lets service methods return RxJava types.
     */
    protected static Retrofit getRetrofit(Converter.Factory converter, OkHttpClient okHttpClient) {
        return new Retrofit.Builder().baseUrl(System.getProperty("backend.url", "https://api5.backend.example/api/")).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).
                client(okHttpClient).addConverterFactory(converter).build();
    }

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * Keeps the part before the first ';', splits it on '=' and takes the second piece; for
     * example, "tmbj-token=abc123; Path=/" gives "abc123". The token is saved in the application
     * context's preferences, where the header interceptor picks it up on the next request.
     */
    private static void saveToken(String header) {
        String token = header.split(";")[0].split("=", -1)[1];
        LogUtils.logError("dev", "token saved");
        PreferenceUtils.saveString(AppUtils.getAppContext(), "token", token);
    }
}
