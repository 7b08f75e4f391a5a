/*
 * Receives the hospital list for the order screen and refills the activity's shared hospitalList
 * in place. For isPz orders it adds a synthetic "other hospital" entry at the end.
 */
package com.zennedor.xihu.activity.order

import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.MyApp
import com.zennedor.xihu.bean.HospitalBean

/**
 * 获取医院列表
 * */
internal class HospitalListSubscriber(private val activity: OrderCreateActivity)
    : BaseObservableSubscriber<ResultBean<List<HospitalBean>>>(activity) {
    override fun onSuccess(t: ResultBean<List<HospitalBean>>) {
        if(t.isSuccess){
            // The list is cleared even when data is null, so a successful reply with no data
            // leaves only the optional extra entry.
            activity.hospitalList.clear()
            t.data?.apply {
                activity.hospitalList.addAll(this)
            }

            //添加“其他医院”选项
            if(activity.isPz){
                // This entry always comes after the server items. Its id is a fixed string, not
                // one of the server ids.
                activity.hospitalList.add(
                    HospitalBean().apply {
                        id = "qitahospitalid"
                        name = String.format("%s的其他医院", MyApp.cityData?.cityName?:"")
                        // The price comes from the launching intent's "price" extra, and a missing
                        // extra gives 0.
                        hospitalServicePrice = (activity.intent.extras?.getString("price")?:"0").toBigDecimal()
                    }
                )
            }

        }else{
            ToastUtils.showShort(t.msg)
        }
    }

    override fun onFailed(t: String?) {
        ToastUtils.showShort(t)
    }
}
