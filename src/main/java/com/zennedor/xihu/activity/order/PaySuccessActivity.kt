/*
 * Shows the payment-success screen and posts "action_update_order" on the default EventBus when
 * data is initialised. The title bar's back arrow and the home button both unwind to MainActivity.
 * The detail button opens OrderDetailActivity with the "id" extra this screen received. The
 * hardware back key is swallowed, so only these controls leave the screen.
 */
package com.zennedor.xihu.activity.order

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.xihu.MainActivity
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.BaseActivity
import com.zennedor.xihu.databinding.ActivityPaySuccessBinding
import org.greenrobot.eventbus.EventBus

/**
 * @describe 支付成功
 */
class PaySuccessActivity : BaseActivity<ActivityPaySuccessBinding>(), IClickListener {
    override fun initView() {}

    override fun initData() {
        EventBus.getDefault().post("action_update_order")
        viewBinding?.titleBar?.setBackListener(object : IClickListener {
            override fun onClickView(view: View?) {
                // false is the isIncludeSelf flag: activities above MainActivity finish while
                // MainActivity stays.
                ActivityUtils.finishToActivity(MainActivity::class.java, false)
            }
        })
        viewBinding?.btnBackHome?.setOnClickListener(this)
        viewBinding?.btnOrderDetail?.setOnClickListener(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returns true for the back key, consuming it. Other keys report unhandled without
        // delegating to super.
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    /**
     * Returns false to BaseActivity's drag-back check, in line with the blocked back key.
     */
    override fun canDragBack(): Boolean {
        return false
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnBackHome -> {
                ActivityUtils.finishToActivity(MainActivity::class.java, false)
            }
            R.id.btnOrderDetail -> {
                val bundle = Bundle()
                // Forwards the id this screen was started with; a missing extra passes null.
                bundle.putString("id", intent.extras?.getString("id"))
                startActivity(OrderDetailActivity::class.java, bundle)
            }
            else -> {
            }
        }
    }
}
