/*
 * Serializable pair of a trouble code and its id.
 */
package com.zalmevio.client.bean;

import java.io.Serializable;

public class GZCode implements Serializable {
    public String troubleCode;
    public String troubleCodeId;
}
