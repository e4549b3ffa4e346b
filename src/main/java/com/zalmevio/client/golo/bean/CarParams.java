/*
 * Adds nothing to EobdParams; it is a separate type for car parameters.
 */
package com.zalmevio.client.golo.bean;

public class CarParams extends EobdParams {

}
