/*
 * Declares no methods of its own beyond those inherited from IBaseLogic.
 */
package com.zalmevio.client.logic.i;

import com.zalmevio.lib.base.IBaseLogic;

public interface ITestLogic extends IBaseLogic {
}
