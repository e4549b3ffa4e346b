package com.zalmevio.client.logic.i;

import com.zalmevio.lib.base.IBaseLogic;
import com.zalmevio.client.model.CarParams;
import com.zalmevio.client.model.EobdParams;

/**
 * Every method here returns void, so a caller gets no result from the call itself. The two loadZip
 * overloads are chosen at compile time: a CarParams passed through an EobdParams-typed variable
 * goes to the EobdParams overload, since CarParams extends EobdParams.
 */
public interface ITJLogic extends IBaseLogic {
    /**
     * 获取体检报告相关信息
     */
    void getTJBGList(String carBaseInfoId, int pageNum);

    /**
     * 验证obd
     */
    void validateDevice(String carBaseInfoId, String deviceId, String devicePwd);

    /**
     * 激活obd
     */
    void jhhz(String carBaseInfoId, String deviceId, String devicePwd, String vin);

    /**
     * 查看设备信息接口
     *
     * @param deviceId 设备id
     */
    void showObdInfo(String deviceId);

    /**
     * 下载 zip包
     *
     * @param eobdParams eobd参数
     * @param filePath   保存zip的地址
     */
    void loadZip(final EobdParams eobdParams, final String filePath, final int type);

    /**
     * 重新下载zip包
     *
     * @param filePath 保存zip的地址
     */
    void loadZip(final CarParams carParams, final String filePath, final int type);

    /**
     * 删除设备
     *
     */
    void deleteObd(String deviceId);

    /**
     * 获取Doad zip 参数
     */
    void getDoadIni(String carBaseInfoId, String deviceId, String devicePwd);

    /**
     * 获取 蓝牙 下载sys.ini文件
     *
     * @param url url地址
     * @param sn  设备序列号
     */
    void downloadSysIni(final String url, final String sn);

    /**
     * 清除体检报告 服务器
     */
    void clearTJBG2Server(String jsonStr);

    /**
     * 上传体检报告到服务器
     *
     * @param jsonReport 内容
     */
    void sendTJBG2Server(String carBaseInfoId, String jsonReport);

}
