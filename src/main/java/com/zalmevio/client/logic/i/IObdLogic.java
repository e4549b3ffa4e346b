package com.zalmevio.client.logic.i;

import android.content.Context;

import com.zalmevio.client.golo.bean.EobdParams;
import com.zalmevio.lib.base.IBaseLogic;

public interface IObdLogic extends IBaseLogic {

    //根据钥匙串iccidID激活
    void activatedObd(Context context, String deviceId, String vin, String mobile, String iccidID);

    //删除OBD
    void deleteObd(Context context, String deviceId);

    //显示OBD详细信息
    void showObdInfo(Context context, String deviceId);

    //验证设备
    void validateDevice(Context context, String userId, String deviceType, String deviceId);

    //获取eobd信息
    void eobdInfo(String deviceId);

    //下载试跑车辆信息
    void downLoadCarInfo(String deviceId, String appVersionCode, String injectionDate, String deviceSeq);

    //下载升级文件，生成升级文件
    void downloadZip(EobdParams eobdParams, String configVerId, String appVersionCode, int nFlag);

    //下载更新sysini文件
    void downloadSysIni(String configVerId, String appVersionCode, String deviceSeq);

    //下载解密文件;
    void downLoadServiceZip(String key, String deviceSeq, String appVersionCode, int nFlag);

    //测跑记报告列表
    void getTJBGList(String appVersionCode, int pageIndex);

    //测跑记报告详情
    void examinationDetail(String appVersionCode, int pageIndex);

    //清除测跑记服务器数据
    void clearTJBG2Server(String appVersionCode);

    //获取车辆故障码
    void carTroubleCodes(String deviceId);

    //查询试跑车辆信息
    void serverUpdateLoadCarInfo(String deviceId);

    //保存检测信息
    void saveExaminationInfo(String dataBaseInfo, String carExamination, int pageIndex);

    //查询最后一次保存信息
    void lastExamination(String dataBaseInfo);


}
