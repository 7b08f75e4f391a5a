/*
 * Shows a bottom-anchored popup with camera, album and cancel buttons. Picking camera or album
 * reports the string "camera" or "album" to onCallback and then closes the popup, while cancel
 * only closes it. Both constructors inflate the same layout and set it as content before init
 * wires the buttons. Listeners read onCallback at tap time, so the callback may be set any time
 * before a tap.
 */
package com.zennedor.xihu.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation

import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.utils.AnimUtils
import com.zennedor.xihu.R
import com.zennedor.xihu.databinding.PopupCameraBinding

import razerdp.basepopup.BasePopupWindow

class PopupCamera : BasePopupWindow {
    constructor(context: Context) : super(context) {
        // The binding must exist before init runs; if it were null, the safe calls in init would
        // silently skip wiring every button.
        bindingView = PopupCameraBinding.bind(LayoutInflater.from(context).inflate(R.layout.popup_camera, null))
        setContentView(bindingView?.root)
        setBackPressEnable(true)////是否允许back键消失
        setPopupGravity(Gravity.BOTTOM)

        init(context)
    }

    /**
     * Same setup as the first constructor, but passes an explicit width and height to the base
     * popup.
     */
    constructor(context: Context, w: Int, h: Int) : super(context, w, h) {
        bindingView = PopupCameraBinding.bind(LayoutInflater.from(context).inflate(R.layout.popup_camera, null))
        setContentView(bindingView?.root)
        setBackPressEnable(true)////是否允许back键消失
        setPopupGravity(Gravity.BOTTOM)

        init(context)
    }

    /**
     * May stay null; taps on camera or album then only dismiss the popup.
     */
    @JvmField var onCallback: OnCallback<String>? = null
    fun setOnCallback(callback: OnCallback<String>?) { onCallback = callback }

    var bindingView: PopupCameraBinding? = null

    private fun init(mContext: Context) {
        bindingView?.btnCamera?.setOnClickListener(object:IClickListener{
            override fun onClickView(view: View?) {
                // The callback fires before dismiss, so the listener receives the choice while the
                // popup is still showing.
                onCallback?.callback("camera")
                dismiss()
            }
        })
        bindingView?.btnAlbum?.setOnClickListener(object:IClickListener{
            override fun onClickView(view: View?) {
                onCallback?.callback("album")
                dismiss()
            }
        })
        // Cancel never invokes the callback, so the listener gets no result at all.
        bindingView?.btnCancel?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Show and dismiss use mirrored argument pairs (1 to 0 and 0 to 1, both 500), so closing runs
     * the opening motion in reverse.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimUtils.getTranslateVerticalAnimation(1f, 0f, 500)
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimUtils.getTranslateVerticalAnimation(0f, 1f, 500)
    }
}
