/*
 * Runs the OBD device requests against the server: validating, activating, deleting and describing
 * a device, fetching car and EOBD parameters, and downloading an ini file and zip archives. It
 * also sends, lists and reads examination and trouble-code reports. Most methods build a string
 * map for NetUtils.post, while downloadSysIni and downLoadServiceZip use NetUtils.get on a caller
 * url; all of these execute with a typed callback, a fail code and a success code. Some onSaveInfo
 * callbacks write locally: activatedObd and deleteObd touch the car database, downLoadCarInfo and
 * lastExamination store SPUtils values, and downloadSysIni writes an ini file. downloadZip alone
 * hands a hand-built multipart body to DownLoadManage.
 */
package com.zalmevio.client.logic;

import android.content.Context;
import android.text.TextUtils;

import com.zalmevio.client.base.NetUtils;
import com.zalmevio.client.car.bean.ClearCodes;
import com.zalmevio.client.car.bean.DataErrorReponse;
import com.zalmevio.client.car.bean.LastExam;
import com.zalmevio.client.car.bean.TJBGBean;
import com.zalmevio.client.car.bean.TJRespone;
import com.zalmevio.client.car.bean.TroubleCode;
import com.zalmevio.client.car.bean.YJQMModel;
import com.zalmevio.client.db.CarInfoDBDao;
import com.zalmevio.client.download.DownLoadManage;
import com.zalmevio.client.golo.bean.EobdParams;
import com.zalmevio.client.golo.bean.IniResponse;
import com.zalmevio.client.golo.bean.OBDMangerResponse;
import com.zalmevio.client.golo.bean.OBDResponse;
import com.zalmevio.client.logic.i.IObdLogic;
import com.zalmevio.client.bean.Base;
import com.zalmevio.lib.base.BaseLogic;
import com.zalmevio.lib.net.callback.Callback;
import com.zalmevio.lib.net.callback.FileCallBack;
import com.zalmevio.lib.tools.FileUtils;
import com.zalmevio.lib.tools.L;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ObdLogic extends BaseLogic implements IObdLogic {
    /**
     * Created once in the constructor from the construction context and shared by the deleteObd
     * and activatedObd callbacks; being final, it is never replaced during the object's life.
     */
    private final CarInfoDBDao carInfoDBDao;

    public ObdLogic(Context context) {
        super(context);
        carInfoDBDao = new CarInfoDBDao(context);
    }

    /**
     * The context parameter hides the inherited field, so this request is built with the caller's
     * context rather than the one given at construction; deleteObd, validateDevice and
     * activatedObd do the same.
     */
    @Override
    public void showObdInfo(Context context, String deviceId) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("deviceId", deviceId);
        NetUtils.post("http://api.service.example/api/obdDevice/showObdInfo", null, paraMap, context).build(context).
                execute(new Callback<OBDMangerResponse>() {
                    @Override
                    public void onSaveInfo(OBDMangerResponse o) {

                    }

                    @Override
                    public void onResponse(OBDMangerResponse o) {

                    }
                }, MessageStates.OBDMessage.TMBJ_OBD_SHOWOBDINFO_FAIL, MessageStates.OBDMessage.TMBJ_OBD_SHOWOBDINFO_SUCCESS);

    }

    /**
     * deviceId is final because the anonymous callback reads it to remove the local record.
     */
    @Override
    public void deleteObd(Context context, final String deviceId) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("deviceId", deviceId);
        NetUtils.post("http://api.service.example/api/obdDevice/deleteObd", null, paraMap, context).build(context).
                execute(new Callback<Base>() {
                    @Override
                    public void onSaveInfo(Base o) {
                        // The local device row is removed only inside onSaveInfo, and the boolean
                        // result goes only to the log.
                        boolean delete = carInfoDBDao.deleteDeviceId(deviceId);
                        L.e("delete:" + delete);
                    }

                    @Override
                    public void onResponse(Base o) {

                    }
                }, MessageStates.OBDMessage.TMBJ_OBD_DELETEOBD_FAIL, MessageStates.OBDMessage.TMBJ_OBD_DELETEOBD_SUCCESS);
    }

    /**
     * obdId goes out as deviceId and password as devicePwd, the same keys that activatedObd and
     * downLoadCarInfo use.
     */
    @Override
    public void validateDevice(Context context, String carBaseInfoId, String obdId, String password) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("carBaseInfoId", carBaseInfoId);
        paraMap.put("deviceId", obdId);
        paraMap.put("devicePwd", password);
        NetUtils.post("http://api.service.example/api/obdDevice/validateDevice", null, paraMap, context).build(context).
                execute(new Callback<Base>() {
                    @Override
                    public void onSaveInfo(Base o) {

                    }

                    @Override
                    public void onResponse(Base o) {

                    }
                }, MessageStates.OBDMessage.TMBJ_VALIDATEDEVICE_FAIL, MessageStates.OBDMessage.TMBJ_VALIDATEDEVICE_SUCCESS);
    }

    /**
     * serialNumber is sent as deviceId and vinCode under the upper-case key VINcode; carBaseInfoId
     * and serialNumber are final so the callback can store them.
     */
    @Override
    public void activatedObd(Context context, final String carBaseInfoId, final String serialNumber, final String password, String vinCode) {
        Map<String, String> paraMap = new HashMap<>();
        // The log line prints *** in place of the password, while the ids and the VIN appear in
        // full.
        L.e("carBaseInfoId:" + carBaseInfoId + ",deviceId=" + serialNumber + ",devicePwd=***" + ",VINcode=" + vinCode);
        paraMap.put("carBaseInfoId", carBaseInfoId);
        paraMap.put("deviceId", serialNumber);
        paraMap.put("devicePwd", password);
        paraMap.put("VINcode", vinCode);
        NetUtils.post("http://api.service.example/api/obdDevice/activatedObd", null, paraMap, context).build(context).
                execute(new Callback<Base>() {
                    @Override
                    public void onSaveInfo(Base o) {
                        // Links the activated serial number to the car id in the local database;
                        // this is the same device id that deleteObd later removes.
                        carInfoDBDao.updateDeviceId(carBaseInfoId,serialNumber);
                    }

                    @Override
                    public void onResponse(Base o) {

                    }
                }, MessageStates.OBDMessage.TMBJ_ACTIVATEDOBD_FAIL, MessageStates.OBDMessage.TMBJ_ACTIVATEDOBD_SUCCESS);
    }

    /**
     * serial_number and appid go out as deviceId and appId; the reply carries both a car parameter
     * block and an EOBD parameter block.
     */
    @Override
    public void downLoadCarInfo(String carBaseInfoId, String serial_number, String password, String appid) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("carBaseInfoId", carBaseInfoId);
        paraMap.put("deviceId", serial_number);
        paraMap.put("devicePwd", password);
        paraMap.put("appId", appid);
        NetUtils.post("http://api.service.example/api/obdDevice/downLoadCarInfo", null, paraMap, context).build(context).
                execute(new Callback<OBDResponse>() {
                    @Override
                    public void onSaveInfo(OBDResponse o) {
                        // The SPUtils writes happen only for a non-null response; with null,
                        // all_test_show and both sign keys keep whatever they held before.
                        if(o != null){
                            // url is null when the car parameter block is absent, which then falls
                            // to the false branch below.
                            String url = o.getData().getCarParams() != null ? o.getData().getCarParams().getUrl() : null;
                            // all_test_show becomes true only for a non-empty url starting with
                            // http, so an https address passes, while a null url, an empty one or
                            // a relative path such as /pkg stores false.
                            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                                SPUtils.setValue("all_test_show", true);
                            } else {
                                SPUtils.setValue("all_test_show", false);
                            }
                            // Each sign is stored only when its block exists; a missing block
                            // leaves the earlier value under jiehe_obd_car_sign or
                            // jiehe_obd_eobd_sign in place.
                            if(o.getData().getCarParams() != null)
                                SPUtils.setValue("jiehe_obd_car_sign",o.getData().getCarParams().getSign());
                            if(o.getData().getEobdParams() != null)
                                SPUtils.setValue("jiehe_obd_eobd_sign",o.getData().getEobdParams().getSign());
                        }
                    }

                    @Override
                    public void onResponse(OBDResponse o) {

                    }
                }, MessageStates.OBDMessage.TMBJ_DOWNLOADCARINFO_FAIL, MessageStates.OBDMessage.TMBJ_DOWNLOADCARINFO_SUCCESS);
    }

    /**
     * Issues a GET on the caller's url; onSaveInfo hands the reply's ini file content, deviceId
     * and path to FileUtils.saveDpusysIni, and because the callback captures path it must stay
     * effectively final.
     */
    @Override
    public void downloadSysIni(String url, final String deviceId, String path) {
        NetUtils.get(url, null, context).build(context)
                .execute(new Callback<IniResponse>() {
                    @Override
                    public void onSaveInfo(final IniResponse o) {
                        //保存
                        FileUtils.saveDpusysIni(deviceId,o.getData().getIniFileContent(),path);
                    }

                    @Override
                    public void onResponse(IniResponse o) {

                    }
                }, MessageStates.OBDMessage.TMBJ_DOWNLOADSYSINI_FAIL, MessageStates.OBDMessage.TMBJ_DOWNLOADSYSINI_SUCCESS);
    }

    /**
     * Gives FileCallBack the caller's path and fileName and reports progress while the download
     * runs.
     */
    @Override
    public void downLoadServiceZip(String url, String path, String fileName, int flag) {
        NetUtils.get(url,null, context).build(context).
                execute(new FileCallBack(path, fileName) {
                    @Override
                    public void inProgress(float progress) {
                        // Progress is scaled by 100 and cast to int, which truncates: 0.456 is
                        // sent as 45 and 1.0 as 100, under LOAD_ZIP_JINDU.
                        sendMessage(MessageStates.OtherMessage.LOAD_ZIP_JINDU,(int)(progress*100));
                    }

                    @Override
                    public void onSaveInfo(File file) {

                    }

                    @Override
                    public void onResponse(File file) {

                    }
                }, MessageStates.OtherMessage.LOAD_CAR_ZIP_FOR_SERVICE_FAIL, MessageStates.OtherMessage.LOAD_EOBD_ZIP_FOR_SERVICE_SUCCESS);
    }

    /**
     * Sends only deviceId; the reply is read as Base with the SERVER_UPDATE_LOADCARINFO codes.
     */
    @Override
    public void serverUpdateLoadCarInfo(String deviceId) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("deviceId",deviceId);
        NetUtils.post("http://api.service.example/api/obdDevice/serverUpdateLoadCarInfo", null, paramMap, context).build(context).execute(new Callback<Base>() {
            @Override
            public void onSaveInfo(Base base) {

            }

            @Override
            public void onResponse(Base base) {

            }
        }, MessageStates.OBDMessage.SERVER_UPDATE_LOADCARINFO_FAIL,MessageStates.OBDMessage.SERVER_UPDATE_LOADCARINFO_SUCCESS);

    }

    /**
     * Builds its own headers and multipart body and passes them, with the target url, dir,
     * datasName and obdType, to DownLoadManage.downLoadFile instead of using NetUtils.
     */
    @Override
    public void downloadZip(EobdParams eobdParams, String dir, String datasName, int obdType) {
        HashMap<String, String> headMap = new HashMap<>();
        // cc and sign travel as headers, and cc is sent again as a form field below.
        headMap.put("cc", eobdParams.getCc());
        headMap.put("sign", eobdParams.getSign());
        String BOUNDARY = "******";
        // The boundary named in this header must match the one written into the body, so both come
        // from the same BOUNDARY string.
        headMap.put("Content-Type", String.format("multipart/form-data;boundary=%s", BOUNDARY));
        final String end = "\r\n";
        final String twoHyphens = "--";
        // A TreeMap sorts the parts by key, so the body always lists cc, then productSerialNo,
        // then versionDetailId.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("cc", eobdParams.getCc());
        paramMap.put("versionDetailId", eobdParams.getVersionDetailId());
        paramMap.put("productSerialNo", eobdParams.getProductSerialNo());
        // build the multipart form body by hand
        StringBuilder strBuider = new StringBuilder();
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            // Each part is the delimiter line, a Content-Disposition line with the field name
            // after name=, a text/plain UTF-8 type, an 8bit transfer encoding, a blank line, the
            // value and a closing CRLF.
            strBuider.append(twoHyphens + BOUNDARY + end);
            strBuider.append("Content-Disposition: form-data;");
            strBuider.append(" name=").append(entry.getKey()).append(end);
            strBuider.append("Content-Type: text/plain; charset=UTF-8").append(end);
            strBuider.append("Content-Transfer-Encoding: 8bit").append(end);
            strBuider.append(end);
            // A null value from eobdParams is appended as the four letters null, since
            // StringBuilder writes null strings that way.
            strBuider.append(entry.getValue());
            strBuider.append(end);
        }
        // The closing delimiter adds two hyphens after the boundary, which marks the last part.
        strBuider.append(twoHyphens).append(BOUNDARY).append(twoHyphens).append(end);
        String body = strBuider.toString();

        DownLoadManage.downLoadFile(eobdParams.getUrl(), headMap, body, dir, datasName, context, obdType);
    }

    /**
     * onSaveInfo keeps the score from the reply in SPUtils under car_last_score as text.
     */
    @Override
    public void lastExamination(String carBaseInfoId) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("carBaseInfoId",carBaseInfoId);
        NetUtils.post("http://api.service.example/api/obdDevice/lastExamination",null,paramMap,context).
                build(context).execute(new Callback<LastExam>() {
            @Override
            public void onSaveInfo(LastExam o) {
                // Concatenation with an empty string turns the score into text, so a score of 87
                // is stored as "87".
                SPUtils.setValue("car_last_score",o.data.score+"");
            }

            @Override
            public void onResponse(LastExam o) {

            }
        },MessageStates.OBDMessage.GET_LAST_EXAMINATION_FAIL,MessageStates.OBDMessage.GET_LAST_EXAMINATION_SUCCESS);
    }

    /**
     * Asks for the car's trouble codes; the reply is read as ClearCodes under the GET_CLEAR_CODE
     * codes.
     */
    @Override
    public void carTroubleCodes(String carBaseInfoId) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("carBaseInfoId",carBaseInfoId);
        NetUtils.post("http://api.service.example/api/obdDevice/carTroubleCodes",null,paramMap,context)
                .build(context).execute(new Callback<ClearCodes>() {
            @Override
            public void onSaveInfo(ClearCodes o) {

            }

            @Override
            public void onResponse(ClearCodes o) {

            }
        },MessageStates.OBDMessage.GET_CLEAR_CODE_FAIL,MessageStates.OBDMessage.GET_CLEAR_CODE_SUCCESS);
    }

    /**
     * Takes only the report JSON: the car id comes from SPUtils default_car_id at send time and
     * reportType is fixed at 2, while saveExaminationInfo lets the caller pick the type.
     */
    @Override
    public void clearTJBG2Server(String json) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("carBaseInfoId",SPUtils.getString("default_car_id"));
        paramMap.put("jsonStr",json);
        paramMap.put("reportType", "2");// "reportType": "1体检报告 2清码报告",
        NetUtils.post("http://api.service.example/api/obdDevice/clearTroubleCode",null,paramMap,context).build(context).execute(new Callback<YJQMModel>() {
            @Override
            public void onSaveInfo(YJQMModel o) {

            }

            @Override
            public void onResponse(YJQMModel o) {

            }
        },MessageStates.OBDMessage.YJQM_SEND_TO_SERVER_FAIL,MessageStates.OBDMessage.YJQM_SEND_TO_SERVER_SUCCESS);
    }

    /**
     * Both branches post the same reportId to the same endpoint; type only picks the reply class
     * and the message code pair.
     */
    @Override
    public void examinationDetail(String reportId,int type) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("reportId",reportId);
        // The if has no braces, so its body is just the next statement: type 1 reads a YJQMModel
        // with the GET_EXAMINATION_DETAIL codes, type 2 reads a TroubleCode with the FAIL1 and
        // SUCCESS1 codes, and any other type sends nothing.
        if(type == 1)
        NetUtils.post("http://api.service.example/api/obdDevice/examinationDetail",null,paramMap,context).build(context).execute(new Callback<YJQMModel>() {
            @Override
            public void onSaveInfo(YJQMModel o) {
            }

            @Override
            public void onResponse(YJQMModel o) {

            }
        },MessageStates.OBDMessage.GET_EXAMINATION_DETAIL_FAIL,MessageStates.OBDMessage.GET_EXAMINATION_DETAIL_SUCCESS);
        else if(type == 2){
            NetUtils.post("http://api.service.example/api/obdDevice/examinationDetail",null,paramMap,context).build(context).execute(new Callback<TroubleCode>() {
                @Override
                public void onSaveInfo(TroubleCode o) {
                }

                @Override
                public void onResponse(TroubleCode o) {

                }
            },MessageStates.OBDMessage.GET_EXAMINATION_DETAIL_FAIL1,MessageStates.OBDMessage.GET_EXAMINATION_DETAIL_SUCCESS1);
        }
    }

    /**
     * The whole fault list travels as one string under eobdFaultList; the reply is read as
     * DataErrorReponse.
     */
    @Override
    public void eobdInfo(String eobdFaultList) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("eobdFaultList",eobdFaultList);
        NetUtils.post("http://api.service.example/api/obdDevice/eobdInfo",null,paramMap,context).build(context).execute(new Callback<DataErrorReponse>() {
            @Override
            public void onSaveInfo(DataErrorReponse o) {

            }

            @Override
            public void onResponse(DataErrorReponse o) {

            }
        },MessageStates.OBDMessage.GET_DATAERROR_FAIL,MessageStates.OBDMessage.GET_DATAERROR_SUCCESS);
    }

    /**
     * The car id sent is the stored default_car_id read from SPUtils; pageNum becomes text by
     * concatenation, so page 2 is sent as "2".
     */
    @Override
    public void getTJBGList(String carBaseInfoId, int pageNum) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("carBaseInfoId", SPUtils.getString("default_car_id"));
        paramMap.put("pageNum",pageNum+"");
        NetUtils.post("http://api.service.example/api/obdDevice/examinationList",null,paramMap,context).build(context).
                execute(new Callback<TJBGBean>() {
                    @Override
                    public void onSaveInfo(TJBGBean tjbgBean) {

                    }

                    @Override
                    public void onResponse(TJBGBean tjbgBean) {

                    }
                },MessageStates.OBDMessage.TJBG_LIST_FAIL, MessageStates.OBDMessage.TJBG_LIST_SUCCESS);
    }

    /**
     * The report goes under jsonReport, not the jsonStr key that clearTJBG2Server uses, and type
     * becomes text by concatenation, so type 1 is sent as "1".
     */
    @Override
    public void saveExaminationInfo(String carBaseInfoId, String json, int type) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("carBaseInfoId",carBaseInfoId);
        paramMap.put("jsonReport",json);
        paramMap.put("reportType",type+"");// "reportType": "1体检报告 2清码报告",
        NetUtils.post("http://api.service.example/api/obdDevice/saveExaminationInfo",null,paramMap,context).build(context).
                execute(new Callback<TJRespone>() {
                    @Override
                    public void onSaveInfo(TJRespone tjRespone) {

                    }

                    @Override
                    public void onResponse(TJRespone tjRespone) {

                    }
                },MessageStates.OBDMessage.SAVE_EXAMINATIONINFO_FAIL,MessageStates.OBDMessage.SAVE_EXAMINATIONINFO_SUCCESS);
    }


}
