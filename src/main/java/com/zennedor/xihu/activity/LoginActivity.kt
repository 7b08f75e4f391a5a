/*
 * Runs a phone-number and SMS-code sign-in screen. A tap on the send button checks the number,
 * fetches a server timestamp, and then requests a code using a hash of the number and that
 * timestamp. When the server accepts, a 60-second countdown starts on the button. A tap on login
 * checks the number, the code and the agreement checkbox before posting the login. A successful
 * response stores the user's token and profile fields, sets a push alias, posts an event and
 * closes the screen.
 */
package com.zennedor.xihu.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.enumer.Constance
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.MD5Utils
import com.zennedor.baselib.utils.RegexUtils
import com.zennedor.baselib.utils.SharePreUser
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.xihu.R
import com.zennedor.xihu.bean.LoginBean
import com.zennedor.xihu.databinding.ActivityLayoutLoginBinding
import com.zennedor.xihu.http.HttpManager
import com.zennedor.xihu.utils.TimerCount
import org.greenrobot.eventbus.EventBus

class LoginActivity : BaseActivity<ActivityLayoutLoginBinding>(), IClickListener {

    /**
     * Countdown bound to the send button; it is assigned in initData, started by sendCode and
     * cancelled in onDestroy, and lateinit access throws if initData has not run first.
     */
    private lateinit var timerCount: TimerCount

    override fun initView() {
        initLabel()
    }

    override fun initData() {
        // 60000 ms in total with a tick every 1000 ms, so up to sixty one-second ticks.
        timerCount = TimerCount(viewBinding?.btnSend, 60000L, 1000L)
        // The activity is the listener for both buttons, and onClickView tells them apart by view
        // id.
        viewBinding?.btnSend?.setOnClickListener(this@LoginActivity)
        viewBinding?.btnLogin?.setOnClickListener(this@LoginActivity)
    }

    /**
     * Builds the checkbox label from plain text plus two clickable links in the theme color with
     * no underline; each link opens WebActivity with a title and a key in a Bundle.
     */
    private fun initLabel(){
        viewBinding?.cbAgreement?.setText("我已阅读并同意")

        val readss = SpannableString("《用户协议》")
        readss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Makes the press highlight transparent so tapping a link does not tint the label.
                viewBinding?.cbAgreement?.highlightColor = ContextCompat.getColor(this@LoginActivity,
                    android.R.color.transparent)
                val bundel = Bundle()
                bundel.putString("title", "用户协议")
                bundel.putString("key","yonghuxieyi")
                startActivity(WebActivity::class.java,bundel)
            }

            // Replaces the default link style: no underline, theme color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.theme)
            }
        }, 0, readss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The span is kept because the SpannableString is appended as a CharSequence.
        viewBinding?.cbAgreement?.append(readss)
        viewBinding?.cbAgreement?.append(SpannableString(" 和 "))
        val readss2 = SpannableString("《隐私政策》")
        readss2.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewBinding?.cbAgreement?.highlightColor = ContextCompat.getColor(this@LoginActivity,
                    android.R.color.transparent)
                val bundel = Bundle()
                bundel.putString("title", "隐私政策")
                bundel.putString("key","yinsizhengce")
                startActivity(WebActivity::class.java,bundel)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.theme)
            }
        }, 0, readss2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding?.cbAgreement?.append(readss2)
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod.
        viewBinding?.cbAgreement?.setMovementMethod(LinkMovementMethod.getInstance())
        viewBinding?.cbAgreement?.setLongClickable(false)
    }

    override fun onClickView(view: View?) {
        when(view?.id){
            R.id.btnSend->{
                // If the binding or field is null, Kotlin's nullable toString yields the text
                // "null". That is not empty, so it moves on to the phone check.
                val account = viewBinding?.etInputTel?.text.toString()
                if (TextUtils.isEmpty(account)){
                    ToastUtils.showShort("请输入手机号")
                    return
                }
                if (!RegexUtils.isPhone(account)){
                    ToastUtils.showShort("请输入正确的手机号")
                    return
                }
                // Sending a code takes two requests in order: the timestamp here, then sendCode
                // with its result.
                getTimestamp(account)
            }
            R.id.btnLogin->{
                val account = viewBinding?.etInputTel?.text.toString()
                val code = viewBinding?.etInputCode?.text.toString()
                if (TextUtils.isEmpty(account)){
                    ToastUtils.showShort("请输入手机号")
                    return
                }
                if (!RegexUtils.isPhone(account)){
                    ToastUtils.showShort("请输入正确的手机号")
                    return
                }
                if (TextUtils.isEmpty(code)){
                    ToastUtils.showShort("请输入验证码")
                    return
                }
                // Comparing to false means a null binding or checkbox skips this check.
                if (viewBinding?.cbAgreement?.isChecked() == false) {
                    ToastUtils.showShort("请先阅读并同意《服务协议》和《隐私政策》")
                    return
                }
                loginWithCode(account, code)
            }
        }
    }

    /**
     * Sends the account to get a timestamp and passes data to sendCode, or an empty string when
     * data is null; a server-side error message or a failure is shown as a toast.
     */
    private fun getTimestamp(account: String){
        val map = hashMapOf<String, String>()
        map["account"] = account
        HttpRequest.send(HttpManager.request().getTimestamp(map),object :
            BaseObservableSubscriber<ResultBean<String>>(this, true) {
            override fun onSuccess(t: ResultBean<String>) {
                if (t.isSuccess()) {
                    sendCode(account,t.data?:"")
                } else {
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(t: String?) {
                ToastUtils.showShort(t)
            }
        })
    }

    fun sendCode(account: String, time: String) {
        val map = hashMapOf<String, String>()
        map["account"] = account
        // For account 13800000000 and time 12345, the MD5 input is the single string
        // "1380000000012345xihu".
        map["secret"] = MD5Utils.encode("$account${time}xihu")
        HttpRequest.send(HttpManager.request().sendCode(map),object :
            BaseObservableSubscriber<ResultBean<String>>(this, true) {
            override fun onSuccess(t: ResultBean<String>) {
                if (t.isSuccess()) {
                    // The countdown starts only after the server accepts the send, so a rejected
                    // request leaves the button as it was.
                    timerCount.start()
                } else {
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(t: String?) {
                ToastUtils.showShort(t)
            }
        })
    }

    /**
     * Posts account and code; the request is sent as given, because the caller has already done
     * all local checks.
     */
    private fun loginWithCode(account: String, code: String){
        val map = hashMapOf<String, String>()
        map["account"] = account
        map["code"] = code
        HttpRequest.send(HttpManager.request().login(map),object :
            BaseObservableSubscriber<ResultBean<LoginBean>>(this, true) {
            override fun onSuccess(t: ResultBean<LoginBean>) {
                if (t.isSuccess()) {
                    // If data or user is null, nothing is stored, but the screen still shows
                    // success and finishes.
                    t.data?.let {
                        it.user?.let { user->
                            JPushInterface.setAlias(
                                this@LoginActivity,
                                1,
                                user.id ?: ""
                            ) //设置别名
                            // Null fields are saved as empty strings and replace any values stored
                            // by an earlier login.
                            SharePreUser.saveString(Constance.TOKEN.prefKey, user.token ?: "")
                            SharePreUser.saveString("userId", user.id ?: "")
                            SharePreUser.saveString("userHead", user.headImg ?: "")
                            SharePreUser.saveString("userName", user.nickname ?: "")
                            SharePreUser.saveString("userAcc", user.account ?: "")
                            // Posts a plain String event on the default EventBus, so subscribers
                            // receive this exact string.
                            EventBus.getDefault().post("action_update_order")
                        }
                    }
                    ToastUtils.showShort("登录成功")
                    finish()
                } else {
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(t: String?) {
                ToastUtils.showShort(t)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown that sendCode may have started, once the screen is torn down.
        timerCount.cancel()
    }
}
