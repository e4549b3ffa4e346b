/*
 * Defines integer codes that report the outcome of business operations, grouped by module into
 * nested interfaces. Fields of an interface are implicitly public, static and final. Each
 * interface fixes a BASE whose top hexadecimal digit is different, then adds a small positive
 * offset to it. While every offset stays below 0x10000000, the top digit of a code identifies its
 * module, and two modules can reuse the same offset without collision. Many operations have a
 * paired success and fail code, but which one gets the lower offset varies, so neither can be
 * computed from the other. The values are compile-time constants, so they can be switch case
 * labels and are inlined into the classes that use them, which must be recompiled after any
 * change.
 */
package com.zalmevio.client.config;

/**
 * 业务处理消息使用的状态表
 */
public class MessageStates {


    /**
     * 系统模块
     */
    public interface SystemMessage {
        /**
         * Offsets 1 through 8 are each used exactly once, so the next free offset is 9. The
         * verification-code pair puts fail at 3, below success at 4, unlike the other pairs. For
         * example, TMBJ_MESSAGE_VERIFICATION_CODE_FAIL is 0x20000003.
         */
        final int BASE = 0X20000000;
        /**
         *APP更新请求成功
         */
        final int TMBJ_MESSAGE_UPDATEAPP_SUCCESS = BASE + 1;
        /**
         *APP更新请求失败
         */
        final int TMBJ_MESSAGE_UPDATEAPP_FAIL = BASE + 2;
        /**
         *获取验证码成功
         */
        final int TMBJ_MESSAGE_VERIFICATION_CODE_SUCCESS = BASE + 4;
        /**
         *获取验证码失败
         */
        final int TMBJ_MESSAGE_VERIFICATION_CODE_FAIL = BASE + 3;
        /**
         *验证验证码成功
         */
        final int TMBJ_MESSAGE_CHECK_VERIFICATION_SUCCESS = BASE + 5;
        /**
         *验证验证码失败
         */
        final int TMBJ_MESSAGE_CHECK_VERIFICATION_FAIL = BASE + 6;
        /**
         * 上传文件成功
         */
        final int UPLOAD_SUCCESS = BASE + 7;
        /**
         * 上传文件失败
         */
        final int UPLOAD_FAIL = BASE + 8;
    }
    /**
     * 车驾管 模块
     * 需求 + 标识
     */
    public interface CarMessage {
        /**
         * As a hex literal, 0X80000000 fits in an int and equals Integer.MIN_VALUE, -2147483648,
         * so every car code is negative: GET_NEW_CAR_SUCCESS is -2147483646. Equality tests are
         * unaffected, but sorting or range checks with < or > place this block below every other
         * module. An unsigned shift (code >>> 28) still yields 8.
         */
        final int BASE = 0X80000000;
        /**
         * The plain, 01 and 02 GET_NEW_CAR pairs each put fail on an odd offset with success one
         * above it. ADD_CAR below reverses that, with success at 7 and fail at 8.
         */
        final int GET_NEW_CAR_SUCCESS = BASE + 2;
        final int GET_NEW_CAR_FAIL = BASE + 1;
        final int GET_NEW_CAR_SUCCESS01 = BASE + 4;
        final int GET_NEW_CAR_FAIL01 = BASE + 3;
        final int GET_NEW_CAR_SUCCESS02 = BASE + 6;
        final int GET_NEW_CAR_FAIL02 = BASE + 5;
        final int ADD_CAR_SUCCESS = BASE + 7;
        final int ADD_CAR_FAIL = BASE + 8;                           // 添加车辆

        /**
         * From here on the offsets are written in hex, so BASE + 0X9 is 0x80000009 and BASE + 0XA
         * is 0x8000000A.
         */
        final int GET_CARINFO_SUCCESS = BASE + 0X9;
        final int GET_CARINFO_FAIL = BASE + 0XA;                        // 获取汽车详细信息

        /**
         * Success takes 0XB and fail takes 0XC, even though fail is declared first.
         */
        final int GET_CITY_JC_FAIL = BASE + 0XC;
        final int GET_CITY_JC_SUCCESS = BASE + 0XB;

        final int GET_CURRENT_CAR_SUCCESS = BASE + 0XD;
        final int GET_CURRENT_CAR_FAIL = BASE + 0XE;

        /**
         * UPDATE_CAR_DATA at 0XF sits numerically just below CAR_DATA_SUCCESS, though it is
         * declared after it. Across this interface the offsets cover 1 through 0X29 exactly once
         * each, so the next free offset is 0X2A.
         */
        final int CAR_DATA_SUCCESS = BASE + 0X10;                   // 车行驶记录列表
        final int CAR_DATA_FAIL = BASE + 0X11;
        final int UPDATE_CAR_DATA = BASE + 0XF;


        final int DRIVING_RECORD_SUCCESS = BASE + 0X12;                   // 车行驶记录列表
        final int DRIVING_RECORD_FAIL = BASE + 0X13;
        /**
         * Success is 0X15 and fail 0X14, so the lower value of this pair is the failure.
         */
        final int GET_FOOT_POINT_SUCCESS = BASE + 0X15;                   // 车行驶轨迹采点
        final int GET_FOOT_POINT_FAIL = BASE + 0X14;
        final int GET_TRIP_GPS_SUCCESS = BASE + 0X16;                   // 车行驶GPS申请
        final int GET_TRIP_GPS_FAIL = BASE + 0X17;
        final int GET_LOCATION_POSITION_SUCCESS = BASE + 0X18;                   // 车辆定位信息
        final int GET_LOCATION_POSITION_FAIL = BASE + 0X19;
        /**
         * These three are standalone codes with no matching fail value, at the consecutive offsets
         * 0X1A, 0X1B and 0X1C.
         */
        final int UPDATE_LOCATION_CAR = BASE + 0X1A;                   // 车辆定位信息
        final int CAR_JIANCE_PINGFEN_END = BASE + 0X1B;                 // 车辆检测及评分
        final int CAR_JIANCE_FENSHU = BASE + 0X1C;                 // 车辆检测评分数

        final int LIULIANG_CODE_SUCCESS = BASE + 0X1D;                // 流量修改
        final int LIULIANG_CODE_FAIL = BASE + 0X1E;
        /**
         * The WiFi-related pairs do not follow declaration order. WIFI_CODE uses 0X22 and 0X23,
         * MODIFY_WIFI uses 0X20 and 0X21, and WIFI_INFO is split, with success at 0X1F and fail at
         * 0X24.
         */
        final int WIFI_CODE_SUCCESS = BASE + 0X22;                  // WIFI修改查询
        final int WIFI_CODE_FAIL = BASE + 0X23;

        final int MODIFY_WIFI_SUCCESS = BASE + 0X20;                  // WIFI号码的修改
        final int MODIFY_WIFI_FAIL = BASE + 0X21;

        final int WIFI_INFO_SUCCESS = BASE + 0X1F;                     //GPRS和WLAN详细信息
        final int WIFI_INFO_FAIL = BASE + 0X24;

        final int GET_CZ_SUCCESS = BASE + 0X25;
        final int GET_CZ_FAIL = BASE + 0X26;

        /**
         * RESET_TIMER holds the highest car offset, 0X29, although it is declared before the day
         * (0X27) and month (0X28) codes.
         */
        final int RESET_TIMER = BASE + 0X29;            // 重置计时器
        final int GET_STATICS_DAY = BASE + 0X27;//天
        final int GET_STATICS_MONTH = BASE + 0X28;//月

    }

    /**
     * 用户模块
     */
    public interface UserMessage {
        /**
         * This is the lowest base, 0x10000000. Offsets here are decimal and declared out of
         * numeric order, with the highest at 90 (SAVE_USER_ADVICE_INFO_FAIL). A new offset
         * therefore has to be checked against the whole list, not just the last line.
         */
        final int BASE = 0X10000000;
        /**
         * The first four pairs put success on the odd offset and fail on the even one. From
         * FINDUSERINFO onward the order flips back and forth, e.g. success 10 and fail 9.
         */
        final int TMBJ_MESSAGE_LOGIN_SUCCESS = BASE + 1;
        final int TMBJ_MESSAGE_LOGIN_FAIL = BASE + 2;
        final int TMBJ_MESSAGE_REGIST_SUCCESS = BASE + 3; //用户注册成功
        final int TMBJ_MESSAGE_REGIST_FAIL = BASE + 4;
        final int TMBJ_MESSAGE_UPDATEPWD_SUCCESS = BASE + 5; //修改密码
        final int TMBJ_MESSAGE_UPDATEPWD_FAIL = BASE + 6;    //修改密码
        final int TMBJ_MESSAGE_UPDATESERVICENUMBER_SUCCESS = BASE + 7; //用户修改手机号
        final int TMBJ_MESSAGE_UPDATESERVICENUMBER_FAIL = BASE + 8;
        final int TMBJ_MESSAGE_FINDUSERINFO_SUCCESS = BASE + 10; //获取用户信息
        final int TMBJ_MESSAGE_FINDUSERINFO_FAIL = BASE + 9; //获取用户信息

        final int TMBJ_MESSAGE_UPDATEUSERINFO_SUCCESS = BASE + 12; //修改用户信息
        final int TMBJ_MESSAGE_UPDATEUSERINFO_FAIL = BASE + 11;

        final int GET_MAIN_INFO_SUCCESS = BASE + 13; //获取首页信息
        final int TMBJ_MESSAGE_MAIN_INFO_FAIL = BASE + 14; //获取首页信息

        final int TMBJ_MESSAGE_UPDATEUSERICON_SUCCESS = BASE + 16; // 修改用户头像
        final int TMBJ_MESSAGE_UPDATEUSERICON_FAIL = BASE + 15; // 修改用户头像失败

        /**
         * These two pairs interleave rather than sit side by side: TXSZ_OTHER_SUCCESS 17,
         * MODIFY_TXSZ_FAIL 18, TXSZ_OTHER_FAIL 19, MODIFY_TXSZ_SUCCESS 20.
         */
        final int TXSZ_OTHER_SUCCESS = BASE + 17;
        final int TXSZ_OTHER_FAIL = BASE + 19;
        final int MODIFY_TXSZ_SUCCESS = BASE + 20;
        final int MODIFY_TXSZ_FAIL = BASE + 18;
        final int UPDATE_SENSLEVEL_SUCCESS = BASE + 21;

        final int UPDATE_SENSLEVEL_FAIL = BASE + 22;
        final int FIND_CAR_LIST_SUCCESS = BASE + 23;
        final int FIND_CAR_LIST_FAIL = BASE + 24;
        final int FIND_CAR_DETAIL_SUCCESS = BASE + 26;
        final int FIND_CAR_DETAIL_FAIL = BASE + 25;
        final int GET_PLATE_ABBREVIATION_SUCCESS = BASE + 28;
        final int GET_PLATE_ABBREVIATION_FAIL = BASE + 27;

        final int UPDATE_CAR_SUCCESS = BASE + 30;
        final int UPDATE_CAR_FAIL = BASE + 29;
        /**
         * A single code at offset 44, with no success/fail split.
         */
        final int GET_CITY_ABBREVIATION = BASE + 44; // 城市简称

        final int GET_OBDINFO_SUCCESS = BASE + 53;//获取OBD信息
        final int GET_OBDINFO_FAILED = BASE + 54;

        /**
         * This pair and the next two count downward in pairs, each with success above fail: 52/51,
         * then 50/49, then 48/47.
         */
        final int UPDATE_DEFAULT_CAR_SUCCESS = BASE + 52;//更新默认车辆
        final int UPDATE_DEFAULT_CAR_FAIL = BASE + 51;//更新默认车辆失败


        final int TMBJ_MESSAGE_DELETECAR_SUCCESS = BASE + 50;
        final int TMBJ_MESSAGE_DELETECAR_FAIL = BASE + 49;

        final int GET_HOT_CITY_SUCCESS = BASE + 48;//获取热门城市
        final int GET_HOT_CITY_FAIL = BASE + 47;//获取热门城市失败


        final int GET_WEICHAT_TOKEN_SUCCESS = BASE + 58;//获取微信token
        final int GET_WEICHAT_TOKEN_FAIL = BASE + 59;//获取微信token失败


        final int WEICHAT_LOGIN_SUCCESS = BASE + 60;//微信登陆成功
        final int WEICHAT_LOGIN_FAIL = BASE + 61;//微信登陆失败


        final int SET_FLOWALARM_SUCCESS = BASE + 56;//设置流量提醒
        final int SET_FLOWALARM_FAIL = BASE + 57;//设置流量提醒失败


        /**
         * Success (55) and fail (35) are far apart. Offset 35 sits next to the payment codes 31 to
         * 34.
         */
        final int UPLOAD_OBDINFO_SUCCESS = BASE + 55;//上传obd模块信息
        final int UPLOAD_OBDINFO_FAILED = BASE + 35;//上传obd模块信息失败

        /**
         * The two payment pairs are ordered oppositely. WXPAY has success 31 and fail 32, while
         * ALIPAY has fail 33 and success 34.
         */
        final int CREATE_WXPAY_SUCCESS= BASE + 31;//微信支付订单生成信息成功
        final int CREATE_WXPAY_FAIL= BASE + 32;//微信支付订单生成信息失败

        final int GET_ALIPAY_SUCCESS= BASE + 34;//支付宝支付订单生成信息成功
        final int GET_ALIPAY_FAIL= BASE + 33;//支付宝支付订单生成信息失败

        final int GET_MSG_SUCCESS= BASE + 39;//获取消息成功
        final int GET_MSG_FAIL= BASE + 38;//获取消息失败

        final int GET_MSG_COUNT_SUCCESS= BASE + 40;//获取消息数量成功
        final int GET_MSG_COUNT_FAIL= BASE + 41;//获取消息数量失败


        /**
         * These are standalone success codes at 72 and 73, distinct from the order-creation codes
         * at 31 to 34.
         */
        final int ON_WXPAY_SUCCESS= BASE + 72;
        final int ON_ALIPAY_SUCCESS= BASE + 73;



        final int GET_ME_INIT_INFO_SUCCESS= BASE + 70;//初始化用户信息
        final int GET_ME_INIT_INFO_FAIL= BASE + 71;//初始化用户信息失败


        final int GET_USER_VOICE_LIST_SUCCESS= BASE + 64;//取得用户语音列表
        final int GET_USER_VOICE_LIST_FAIL= BASE + 65;//取得用户语音列表


        final int GET_USER_UPDATE_VOICE_SUCCESS= BASE + 66;//更新用户语音列表
        final int GET_USER_UPDATE_VOICE_FAIL= BASE + 67;//更新用户语音列表


        final int GET_USER_COUPON_SUCCESS= BASE + 68;//获取用户的优惠券
        final int GET_USER_COUPON_FAIL= BASE + 69;



        final int GET_NOUSER_COUPON_SUCCESS= BASE + 76;//获取用户的优惠券(未使用)
        final int GET_NOUSER_COUPON_FAIL= BASE + 77;



        final int WEICHAT_USERINFO_SUCCESS= BASE + 74;//获取微信用户信息
        final int WEICHAT_USERINFO_FAIL= BASE + 75;






        final int GET_USERMSGLIST_SUCCESS= BASE + 78;//获取用户消息
        final int GET_USERMSGLIST_FAIL= BASE + 79;



        final int READ_MESSAGE_SUCCESS= BASE + 81;//已读消息
        final int READ_MESSAGE_FAIL= BASE + 82;



        /**
         * A standalone code at 80, between the message-list pair (78/79) and the read-message pair
         * (81/82).
         */
        final int MESSAGE_DATAIL_DISPOSE= BASE + 80;//消息详细


        final int SAVE_USER_ADVICE_INFO_SUCCESS= BASE + 89;//保存用户信息
        final int SAVE_USER_ADVICE_INFO_FAIL= BASE + 90;





        final int GET_KEEP_CAR_INFO_SUCCESS= BASE + 83;
        final int GET_KEEP_CAR_INFO_FAIL= BASE + 84;




        final int GET_KEEP_PLAN_INFO_SUCCESS= BASE + 85;
        final int GET_KEEP_PLAN_INFO_FAIL= BASE + 86;




        final int GET_KEEPHANDBOOK_SUCCESS= BASE + 87;//获取欧宝宝日记
        final int GET_KEEPHANDBOOK_FAIL= BASE + 88;




        /**
         * Offsets 62 and 63 are separate from the UPDATESERVICENUMBER pair at 7 and 8, so each
         * pair must be handled on its own.
         */
        final int CHANGE_MOBILE_SUCCESS= BASE + 62;
        final int CHANGE_MOBILE_FAIL= BASE + 63;

    }
    /**
     * 服务模块
     */
    public interface ServiceMsg  {
        /**
         * Offsets 1 through 20 are used once each. The first three operations take successes 1 to
         * 3, but their fails are 5, 6 and 4 (weather 1/5, top shop 2/6, banner 3/4). After that
         * each pair is adjacent with success first, until the gift list reverses it with fail 19
         * and success 20.
         */
        final int BASE = 0X60000000;
        final int GET_WEATHER_SUCCESS = BASE + 1;// 获取天气
        final int GET_WEATHER_FAIL = BASE + 5;
        final int GET_TOPSHOP_SUCCESS = BASE + 2;
        final int GET_TOPSHOP_FAIL = BASE + 6;
        final int GET_BANNER_SUCCESS = BASE + 3;
        final int GET_BANNER_FAIL = BASE + 4;
        final int GET_PREPARE_ORDER_INFO_SUCCESS = BASE + 7;
        final int GET_PREPARE_ORDER_INFO_FAIL = BASE + 8;
        final int CREATE_SERVICE_ORDER_SUCCESS = BASE + 9;
        final int CREATE_SERVICE_ORDER_FAIL = BASE + 10;
        final int GET_GOODS_BANNER_SUCCESS = BASE + 11;
        final int GET_GOODS_BANNER_FAIL = BASE + 12;
        final int GET_ACTIVITY_SHOP_INFO_SUCCESS = BASE + 13;
        final int GET_ACTIVITY_SHOP_INFO_FAIL = BASE + 14;
        final int BIND_ORDER_COUPON_SUCCESS = BASE + 15;
        final int BIND_ORDER_COUPON_FAIL = BASE + 16;
        final int CREATE_GIFT_INDENT_SUCCESS = BASE + 17;
        final int CREATE_GIFT_INDENT_FAIL = BASE + 18;
        final int GET_GIFT_LIST_FAIL = BASE + 19;
        final int GET_GIFT_LIST_SUCCESS = BASE + 20;
    }

    /**
     * 保险模块
     */
    public interface InsureMsg {
        /**
         * Offsets 1 through 10 are used once each, so the next free offset is 11. Only
         * UPDATE_MAINTAIN_INFO places fail (5) below success (6).
         */
        final int BASE = 0X70000000;
        final int GET_INSURE_DETAIL_SUCCESS = BASE + 1;
        final int GET_INSURE_DETAIL_FAIL = BASE + 2;
        final int GET_INSURE_PAYINFO_SUCCESS = BASE + 3;
        final int GET_INSURE_PAYINFO_FAIL = BASE + 4;
        final int UPDATE_MAINTAIN_INFO_FAIL = BASE + 5;
        final int UPDATE_MAINTAIN_INFO_SUCCESS = BASE + 6;
        final int GETCARINSURE_SUCCESS = BASE + 7;
        final int GETCARINSURE_FAIL = BASE + 8;
        final int SAVE_ODER_IMG_SUCCESS = BASE + 9;
        final int SAVE_ODER_IMG_FAIL = BASE + 10;
    }

    /**
     * UI 模块界面交互
     */
    public interface UIMessage {
        /**
         * Offsets 1 through 29 are each used once, counting LOGIN_MODEL_FINISH at 1 and
         * ACTIVATE_OBD_FINISH at 3 declared at the end, so the next free offset is 30. Most of
         * these are single codes rather than success/fail pairs.
         */
        final int BASE = 0X50000000;
        final int JS_BACK = BASE + 2;
        final int DEL_FRIST_TEST_ACTIVITY = BASE + 4;
        final int CHANGE_CAR_STATE_SELECT = BASE + 5;
        final int TEST_CONFIG_FRIST = BASE + 6;
        final int CAR_TESTING = BASE + 7;
        final int SEND_TJ_DATA_SERVER = BASE + 8;
        final int CAR_TEST_PROGRESS = BASE + 9;
        final int CAR_TEST_PROGRESS_CONTENT = BASE + 10;
        final int AICHE_JIANCE_FAIL = BASE + 11;
        /**
         * The four animation codes are consecutive, so step n from 1 to 4 is BASE + 11 + n; for
         * example, TEST_ANIM_03 is BASE + 14, 0x5000000E.
         */
        final int TEST_ANIM_01 = BASE + 12;
        final int TEST_ANIM_02 = BASE + 13;
        final int TEST_ANIM_03 = BASE + 14;
        final int TEST_ANIM_04 = BASE + 15;
        final int WIFIMANGER_LIULIANG_REQUEST = BASE + 16;// 获取流量
        final int WIFIMANGER_WIFIINFO_REQUEST = BASE + 17;// 更新 wifi 信息
        final int RESUCE_UI_MESSAGE = BASE + 18;// 恢复 UI 信息使用
        final int IS_SHOW_MY_CAR_UI = BASE + 19;// 显示 MY 车辆信息

        final int SELECT_VOICE_UI = BASE + 20;// 进入语音库 UI
        final int SELECT_VOICE_PLAY = BASE + 21;// 进入语音库 UI播放提示音

        final int CONNECT_TO_DEVICE = BASE + 22;
        final int DISMISS_LOADING_DIALOG= BASE + 23;
        final int BUY_GIFT_CARD = BASE + 24;//购买礼品卡
        final int H5_ADD_CAR_CALLBACK= BASE + 25;//添加车辆回调
        final int REFRESH_ALL_UI= BASE + 26;//刷新全部界面

        /**
         * Fail takes 27 and success 28, the reverse of the declared comment order.
         */
        final int DOWNLOAD_PIC_FAIL= BASE + 27;//下载服务图片失败
        final int DOWNLOAD_PIC_SUCCESS= BASE + 28;//下载服务图片成功

        final int BUY_FLOW_CARD= BASE + 29;//购买流量卡

        final int ACTIVATE_OBD_FINISH= BASE + 3;//激活OBD成功

        final int LOGIN_MODEL_FINISH= BASE + 1;//登录界面
    }

    /**
     * OBD 模块
     */
    public interface OBDMessage {
        /**
         * Offsets 1 through 34 are each used once. The first six pairs, up to offset 12, put fail
         * on the odd offset. From offset 13 on, success takes the odd one. For example,
         * TMBJ_ACTIVATEDOBD_SUCCESS is 0x40000008, while GET_LAST_EXAMINATION_SUCCESS is
         * 0x4000000D.
         */
        final int BASE = 0X40000000;
        final int TMBJ_OBD_SHOWOBDINFO_FAIL = BASE + 1;
        final int TMBJ_OBD_SHOWOBDINFO_SUCCESS = BASE + 2;
        final int TMBJ_OBD_DELETEOBD_FAIL = BASE + 3;
        final int TMBJ_OBD_DELETEOBD_SUCCESS = BASE + 4;
        final int TMBJ_VALIDATEDEVICE_FAIL = BASE + 5;
        final int TMBJ_VALIDATEDEVICE_SUCCESS = BASE + 6;
        final int TMBJ_ACTIVATEDOBD_FAIL = BASE + 7;
        final int TMBJ_ACTIVATEDOBD_SUCCESS = BASE + 8;
        final int TMBJ_DOWNLOADCARINFO_FAIL = BASE + 9;
        final int TMBJ_DOWNLOADCARINFO_SUCCESS = BASE + 10;
        final int TMBJ_DOWNLOADSYSINI_FAIL = BASE + 11;
        final int TMBJ_DOWNLOADSYSINI_SUCCESS = BASE + 12;
        final int GET_LAST_EXAMINATION_SUCCESS = BASE + 13;
        final int GET_LAST_EXAMINATION_FAIL = BASE + 14;
        final int GET_CLEAR_CODE_SUCCESS = BASE + 15;
        final int GET_CLEAR_CODE_FAIL = BASE + 16;
        final int YJQM_SEND_TO_SERVER_SUCCESS = BASE + 17;
        final int YJQM_SEND_TO_SERVER_FAIL = BASE + 18;
        final int GET_EXAMINATION_DETAIL_SUCCESS = BASE + 19;
        final int GET_EXAMINATION_DETAIL_FAIL = BASE + 20;
        final int TJBG_LIST_SUCCESS = BASE + 21;
        final int TJBG_LIST_FAIL = BASE + 22;
        /**
         * These suffixed codes at 23 and 24 are separate values from the unsuffixed
         * examination-detail pair at 19 and 20, so a switch must list both.
         */
        final int GET_EXAMINATION_DETAIL_SUCCESS1 = BASE + 23;
        final int GET_EXAMINATION_DETAIL_FAIL1 = BASE + 24;
        final int GET_DATAERROR_SUCCESS = BASE + 25;
        final int GET_DATAERROR_FAIL = BASE + 26;
        final int SAVE_EXAMINATIONINFO_SUCCESS = BASE + 27;
        final int SAVE_EXAMINATIONINFO_FAIL = BASE + 28;
        final int GET_WIFI_INFO_SUCCESS = BASE + 29;
        final int GET_WIFI_INFO_FAIL = BASE + 30;
        final int SAVE_WIFI_INFO_SUCCESS = BASE + 31;
        final int SAVE_WIFI_INFO_FAIL = BASE + 32;
        final int SERVER_UPDATE_LOADCARINFO_SUCCESS = BASE + 33;
        final int SERVER_UPDATE_LOADCARINFO_FAIL = BASE + 34;
    }

    /**
     * 其他模块
     */
    public interface OtherMessage {
        /**
         * Offsets 1 through 38 are each used once, so the next free offset is 39. The block mixes
         * success/fail pairs with single codes such as progress and UI-action codes.
         */
        final int BASE = 0X30000000;
        /**
         * Download reporting uses three consecutive codes: fail 1, success 2 and progress 3.
         */
        final int TMBJ_MEASSAGE_DOWNLOAD_FAIL = BASE + 1;
        final int TMBJ_MEASSAGE_DOWNLOAD_SUCCESS = BASE + 2;
        final int TMBJ_MEASSAGE_DOWNLOAD_PROGRESS = BASE + 3;
        final int MY_MENU_WDYY = BASE + 4;
        final int TMBJ_MESSAGE_MAININFO = BASE + 5;
        final int GET_CARMER_FAIL = BASE + 6;
        final int CAR_TYPE = BASE + 7;
        final int QUERY_CAR_INFO = BASE + 8;
        /**
         * The zip and unzip codes are not numbered in lifecycle order. LOAD_ZIP_START is 14, after
         * success 10 and fail 12, and UNZIPFILE_START is 17, after success 15 and fail 16.
         */
        final int LOAD_ZIP_JINDU = BASE + 9;// 压缩包下载进度
        final int LOAD_ZIP_SUCCESS = BASE + 10;
        final int LOAD_EBOD_ZIP_SUCCESS = BASE + 11;
        final int LOAD_ZIP_FAIL = BASE + 12;
        final int LOAD_EBOD_ZIP_FAIL = BASE + 13;
        final int LOAD_ZIP_START = BASE + 14;
        final int UNZIPFILE_SUCCESS = BASE + 15;
        final int UNZIPFILE_FAIL = BASE + 16;
        final int UNZIPFILE_START = BASE + 17;
        final int DEL_DATE = BASE + 18;
        final int ADD_DATE = BASE + 19;
        final int DRIVING_DATA_SUCCESS_CODE = BASE + 20;
        final int DRIVING_RECORD_LOAD_MORE = BASE + 21;
        final int UPDATE_ADAPTER = BASE + 22;
        final int ACTIVITY_CARPOSITION_FINISH = BASE + 23;
        final int AI_CAR_POSITION_TEL = BASE + 24;
        final int CLEAR_ALL_CODE = BASE + 25;
        final int CAR_YJQM = BASE + 26;
        final int YJQM_CODE_FAIL = BASE + 27;
        final int YJQM_CODE_PROGRESS = BASE + 28;
        final int PUSH_UPDATE_SUCCESS = BASE + 29;
        final int EXIT_TIME = BASE + 30;
        final int BUY_OBD_UI = BASE + 31;
        final int LOCATE_SUCCESS = BASE + 32;
        final int LOAD_EOBD_ZIP_FOR_SERVICE_SUCCESS = BASE + 33;
        final int LOAD_CAR_ZIP_FOR_SERVICE_FAIL = BASE + 34;
        /**
         * Fail is 35 and success 36. Offset 35 here does not clash with
         * UserMessage.UPLOAD_OBDINFO_FAILED because the bases differ.
         */
        final int GET_CUSTOMER_INFO_FAIL = BASE + 35;
        final int GET_CUSTOMER_INFO_SUCCESS = BASE + 36;
    }
}
