package com.lw.commonsdk.contracts.views

import com.lw.commonsdk.contracts.RequestContract

/**
 * Default empty body, so views with no greeting need not override renderGreetings.
 */
interface HomeDataView :RequestContract.View {

    /**
     * 渲染日期/问候语
     * @param content String
     * @param time Long
     */
    fun renderGreetings(content: String, time: Long) {}

}
