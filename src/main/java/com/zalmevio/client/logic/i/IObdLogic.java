/*
 * Declares the OBD device calls: activating, validating, showing and deleting a device, and
 * fetching fault codes and EOBD info. It also covers downloading car info, upgrade zips, sysini
 * and service files to given paths, and listing, saving, fetching and clearing inspection reports.
 * Every method returns void, so results must reach callers some other way.
 */
package com.zalmevio.client.logic.i;

import android.content.Context;

import com.zalmevio.client.golo.bean.EobdParams;
import com.zalmevio.lib.base.IBaseLogic;

/**
 * Only the first four methods take a Context and the rest take none; the int obdType, type and
 * flag arguments carry values this interface does not define.
 */
public interface IObdLogic extends IBaseLogic {

    //激活
    void activatedObd(Context context, String carBaseInfoId, String serialNumber, String password, String vinCode);

    //删除OBD
    void deleteObd(Context context, String deviceId);

    //显示OBD详细信息
    void showObdInfo(Context context, String deviceId);

    //验证设备
    void validateDevice(Context context, String carBaseInfoId, String obdId, String password);

    //获取eobd信息
    void eobdInfo(String eobdFaultList);

    //下载试跑车辆信息
    void downLoadCarInfo(String carBaseInfoId, String serial_number, String password, String appid);

    //下载升级文件，生成升级文件
    void downloadZip(EobdParams eobdParams, String dir, String datasName, int obdType);

    //下载更新sysini文件
    void downloadSysIni(String url, String deviceId, String path);

    //下载解密文件;
    void downLoadServiceZip(String url, String path, String fileName, int flag);

    //测跑记报告列表
    void getTJBGList(String carBaseInfoId, int pageNum);

    //测跑记报告详情
    void examinationDetail(String reportId, int type);

    //清除测跑记服务器数据
    void clearTJBG2Server(String json);

    //获取车辆故障码
    void carTroubleCodes(String carBaseInfoId);

    //查询试跑车辆信息
    void serverUpdateLoadCarInfo(String deviceId);

    //保存检测信息
    void saveExaminationInfo(String carBaseInfoId, String json, int type);

    //查询最后一次保存信息
    void lastExamination(String carBaseInfoId);


}
