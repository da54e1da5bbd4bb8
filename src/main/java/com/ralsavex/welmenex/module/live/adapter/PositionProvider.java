/*
 * Lets a holder report its position with header rows subtracted.
 */
package com.ralsavex.welmenex.module.live.adapter;

public interface PositionProvider {
    /**
     * 获取holder的真实位置，剔除头部
     *
     * @return position
     */
    int getRealPosition();
}
