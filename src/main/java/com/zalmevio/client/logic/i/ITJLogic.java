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
    void getTJBGList(String carId, int pageIndex);

    /**
     * 验证obd
     *
     * @param phoneMac  手机唯一标识
     * @param userId    用户id
     * @param productId 生产id
     */
    void validateDevice(String phoneMac, String userId, String productId);

    /**
     * 发起体检接口
     *
     * @param simNumber 飞行卡
     */
    void jhhz(String userId, String carId, String simNumber, String obdTime);

    /**
     * 查看设备信息接口
     *
     * @param deviceuId 手机id
     */
    void showObdInfo(String deviceuId);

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
     * @param simNumber 飞行卡
     */
    void deleteObd(String simNumber);

    /**
     * 获取Doad zip 参数
     */
    void getDoadIni(String carId, String userId, String deviceuId);

    /**
     * 获取 蓝牙 下载sys.ini文件
     *
     * @param sysVersionNumber obd固件版本号
     * @param urlBlue          url地址
     */
    void downloadSysIni(final String sysVersionNumber, final String urlBlue);

    /**
     * 清除体检报告 服务器
     */
    void clearTJBG2Server(String jsonStr);

    /**
     * 上传体检报告到服务器
     *
     * @param code   010101
     * @param concat 内容
     */
    void sendTJBG2Server(String code, String concat);

}
