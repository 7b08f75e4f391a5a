/*
 * Reacts to an OtherBean event by toggling the activity's camera popup. Only type 1 has an effect,
 * and a null popup is ignored.
 */
package com.zennedor.xihu.activity.order

import com.zennedor.baselib.bean.OtherBean
import com.zennedor.baselib.callback.OnCallback

//相机
internal class CameraToggleCallback(private val activity: OrderCreateActivity): OnCallback<OtherBean>{
    override fun callback(t: OtherBean?) {
        if(t?.type==1){
            val mPopupWindow = activity.popupCamera
            if(mPopupWindow!=null){
                if(mPopupWindow.isShowing){
                    mPopupWindow.dismiss()
                }else{
                    mPopupWindow.showPopupWindow()
                }
            }
        }
    }
}
