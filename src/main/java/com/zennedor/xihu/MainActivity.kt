package com.zennedor.xihu

import android.content.IntentFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentTransaction
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.layout.IQMUILayout
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.http.IHttpUrl
import com.zennedor.baselib.update.UpdataAPP
import com.zennedor.baselib.utils.ClickUtils
import com.zennedor.baselib.utils.SharePreUser
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.activity.BaseActivity
import com.zennedor.xihu.databinding.ActivityMainBinding
import com.zennedor.xihu.fragment.HomeFragment
import com.zennedor.xihu.fragment.MessageFragment
import com.zennedor.xihu.fragment.MineFragment
import com.zennedor.xihu.fragment.OrderFragment
import com.zennedor.xihu.http.HttpManager
import com.zennedor.xihu.service.MyReceiver
import com.zennedor.xihu.utils.AppUtils

class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        const val TAG1 = "tag1"
        const val TAG2 = "tag2"
        const val TAG3 = "tag3"
        const val TAG4 = "tag4"
    }

    private var appReceiver: MyReceiver? = null

    private var homeFragment: HomeFragment? = null // 首页
    private var orderFragment: OrderFragment? = null // 订单
    private var messageFragment: MessageFragment? = null // 消息
    private var mineFragment: MineFragment? = null // 我的

    private lateinit var fragmentTransaction: FragmentTransaction
    private var checkIndex = 0

    override fun initView() {
        viewBinding?.linBottom?.setRadius(SizeUtils.dp2px(20f), IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)
        registerAppReceiver()
    }

    override fun initData() {
        val userId = SharePreUser.getString("userId")
        LogUtils.e("===当前用户id===$userId")
        if (!TextUtils.isEmpty(userId)) {
            JPushInterface.setAlias(this, 1, userId)
        }

        show(0)
        viewBinding?.cb1?.setOnClickListener { show(0) }
        viewBinding?.cb2?.setOnClickListener { show(1) }
        viewBinding?.cb3?.setOnClickListener { show(2) }
        viewBinding?.cb4?.setOnClickListener { show(3) }

        UpdataAPP.updataApp(this, "${IHttpUrl.BASE_URL}api/v2/app/checkUpdate", null)
    }

    private fun registerAppReceiver() {
        if (appReceiver != null) {
            return
        }

        appReceiver = MyReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_http_401")
        intentFilter.addAction("action_http_409")
        registerReceiver(appReceiver, intentFilter)
    }

    fun checkIndex(id: Int) {
        when (id) {
            0 -> {
                viewBinding?.rbGroup?.check(R.id.rb1)
            }

            1 -> {
                viewBinding?.rbGroup?.check(R.id.rb4)
            }

            2 -> {
                viewBinding?.rbGroup?.check(R.id.rb2)
            }

            3 -> {
                viewBinding?.rbGroup?.check(R.id.rb3)
            }
        }

        show(id)
    }

    private fun show(index: Int) {
        checkIndex = index
        fragmentTransaction = supportFragmentManager.beginTransaction()
        hide()
        when (index) {
            0 -> {
                viewBinding?.cb1?.isChecked = true
                viewBinding?.cb2?.isChecked = false
                viewBinding?.cb3?.isChecked = false
                viewBinding?.cb4?.isChecked = false

                homeFragment =
                    supportFragmentManager.findFragmentByTag(TAG1) as HomeFragment?
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance("0")
                    fragmentTransaction.add(R.id.linBaseRoot, homeFragment!!, TAG1)
                } else {
                    fragmentTransaction.show(homeFragment!!)
                }
            }

            1 -> {
                viewBinding?.cb1?.isChecked = false
                viewBinding?.cb2?.isChecked = true
                viewBinding?.cb3?.isChecked = false
                viewBinding?.cb4?.isChecked = false

                orderFragment =
                    supportFragmentManager.findFragmentByTag(TAG2) as OrderFragment?
                if (orderFragment == null) {
                    orderFragment = OrderFragment.newInstance("0")
                    fragmentTransaction.add(R.id.linBaseRoot, orderFragment!!, TAG2)
                } else {
                    fragmentTransaction.show(orderFragment!!)
                }
            }

            2 -> {
                viewBinding?.cb1?.isChecked = false
                viewBinding?.cb2?.isChecked = false
                viewBinding?.cb3?.isChecked = true
                viewBinding?.cb4?.isChecked = false

                messageFragment =
                    supportFragmentManager.findFragmentByTag(TAG3) as MessageFragment?
                if (messageFragment == null) {
                    messageFragment = MessageFragment.newInstance("0")
                    fragmentTransaction.add(R.id.linBaseRoot, messageFragment!!, TAG3)
                } else {
                    fragmentTransaction.show(messageFragment!!)
                }
            }

            3 -> {
                viewBinding?.cb1?.isChecked = false
                viewBinding?.cb2?.isChecked = false
                viewBinding?.cb3?.isChecked = false
                viewBinding?.cb4?.isChecked = true

                mineFragment =
                    supportFragmentManager.findFragmentByTag(TAG4) as MineFragment?
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance("0")
                    fragmentTransaction.add(R.id.linBaseRoot, mineFragment!!, TAG4)
                } else {
                    fragmentTransaction.show(mineFragment!!)
                }
            }
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun hide() {
        (homeFragment ?: supportFragmentManager.findFragmentByTag(TAG1))?.let { fragmentTransaction.hide(it) }
        (orderFragment ?: supportFragmentManager.findFragmentByTag(TAG2))?.let { fragmentTransaction.hide(it) }
        (messageFragment ?: supportFragmentManager.findFragmentByTag(TAG3))?.let { fragmentTransaction.hide(it) }
        (mineFragment ?: supportFragmentManager.findFragmentByTag(TAG4))?.let { fragmentTransaction.hide(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(appReceiver)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (ClickUtils.isMultiClick(2000)) finish()
                else {
                    show(0)
                    ToastUtils.showShort("再按一次退出")
                }
                return true
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        getMessageCount()
    }

    private fun getMessageCount() {
        if (!AppUtils.isLogin()) return

        HttpRequest.send(HttpManager.request().getMessageCount(),
            object : BaseObservableSubscriber<ResultBean<Int>>(this, false) {
                override fun onSuccess(t: ResultBean<Int>) {
                    if (t.isSuccess) {
                        t.data?.let {
                            viewBinding?.btnCount?.apply {
                                if (it > 0) {
                                    if (it > 99) text = "99+"
                                    else text = it.toString()
                                    visibility = View.VISIBLE
                                } else visibility = View.INVISIBLE
                            }
                        }
                    } else {
                        ToastUtils.showShort(t.msg)
                    }
                }

                override fun onFailed(t: String?) {
                    ToastUtils.showShort(t)
                }
            })
    }
}
