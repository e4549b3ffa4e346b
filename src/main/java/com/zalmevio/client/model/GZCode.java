/*
 * Serializable pair of troubleCode and troubleCodeId Strings with plain accessors.
 */
package com.zalmevio.client.model;

import java.io.Serializable;

/**
 * 类 名：GZCode<br/>
 * 描 述：体检报告是针对发动机故障码的编码进行处理，如故障信息为：发动机锁死，则对应的编码为010103。 传递的时候多条编码以英文逗号“，”分隔开，如：010101，010102，010103<br/>
 */
public class GZCode implements Serializable {
    /**
     * With no serialVersionUID declared, the runtime derives one from the class structure, so
     * adding or renaming fields changes the serialized identity.
     */
    private String troubleCode;
    private String troubleCodeId;

    public String getTroubleCode() {
        return troubleCode;
    }

    public void setTroubleCode(String troubleCode) {
        this.troubleCode = troubleCode;
    }

    public String getTroubleCodeId() {
        return troubleCodeId;
    }

    public void setTroubleCodeId(String troubleCodeId) {
        this.troubleCodeId = troubleCodeId;
    }

}
