/*
 * Observer base for network calls that turns each outcome into onSuccess or onFailed, optionally
 * showing a loading dialog tied to a count of pending requests. The dialog and loadingCount are
 * file-level, so all instances share them: init raises the count and shows the dialog, and
 * whichever of onComplete or onError ends a request that asked for loading lowers it and dismisses
 * the dialog at zero. onNext keeps the last value in selfData, which HttpRequest.send2 returns to
 * its caller.
 */
package com.zennedor.baselib.http

import android.app.Activity
import android.app.Dialog
import com.blankj.utilcode.util.LogUtils
import com.zennedor.baselib.custom.CustomDialog
import com.zennedor.baselib.http.HttpConstants.*
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * One loading dialog is shared by every subscriber in the process; it is built again from the
 * asking activity whenever none is showing.
 */
//全局共用的加载框
private var dialog: Dialog? = null
//显示加载框且还未结束的请求数
private var loadingCount = 0

abstract class BaseObservableSubscriber<T> : Observer<T> {
    private var isShowLoading = false
    private var mActivity: Activity? = null
    var selfData: T? = null


    /**
     * Leaves mActivity null and loading off, so this subscriber never changes the shared count and
     * onNext always reaches onSuccess.
     */
    constructor() {}

    /**
     * 可以对请求进行设置，目前设置了请求的页面，和生命周期绑定。
     * @param activity 传一个activity对象，防止请求和页面生命周期不同步出现异常
     * @param isShow   true显示网络加载圈， false 不显示
     */
    constructor(activity: Activity?, isShow: Boolean) {
        init(activity, isShow)
    }

    /**
     * 可以对请求进行设置，目前设置了请求的页面，和生命周期绑定。
     * @param activity 传一个activity对象，防止请求和页面生命周期不同步出现异常
     */
    constructor(activity: Activity) {
        init(activity, false)
    }

    private fun init(activity: Activity?, isShow: Boolean) {
        mActivity = activity
        isShowLoading = isShow
        //共用一个dialog
        if ((dialog == null || !dialog!!.isShowing) && activity != null && isShow) {
            // A subscriber that asks for loading while none shows builds the dialog from its
            // activity, and later ones reuse it while it shows.
            dialog = CustomDialog.showLoading2(activity)
        }
        // Example: two requests built with isShow true leave loadingCount at 2; the first to
        // finish drops it to 1 and the dialog stays, and the second drops it to 0 and dismisses
        // it.
        if (isShow) {
            loadingCount++
        }
        // A finishing activity gets no dialog shown, yet the count above has already been raised.
        if (dialog != null && activity != null &&
            !activity.isFinishing && isShow && !dialog!!.isShowing
        ) {
            dialog!!.show()
        }
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        // The shared dialog closes once no request that asked for it still runs. Clearing it makes
        // the next request build a fresh one.
        if (isShowLoading) {
            loadingCount--
        }
        if (loadingCount <= 0 && dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
            dialog = null
        }
    }

    override fun onError(e: Throwable) {
        val toString = e.toString()
        // Matches on e.toString(), which holds the exception's class name and message, ignoring
        // case; the first branch in this order that matches wins, and 401 and 441 report a null
        // message.
        when {
            toString.contains(FAIL_TIMEOUT.errorText, ignoreCase = true) -> {
                onFailed(FAIL_TIMEOUT.message)
            }

            toString.contains(FAIL_JSON_PARSE_ERROR.errorText, ignoreCase = true) -> {
                onFailed(FAIL_JSON_PARSE_ERROR.message)
            }

            toString.contains(FAIL_400.errorText, ignoreCase = true) -> {
                onFailed(FAIL_400.message)
            }

            toString.contains(FAIL_404.errorText, ignoreCase = true) -> {
                onFailed(FAIL_404.message)
            }

            toString.contains(FAIL_401.errorText, ignoreCase = true) -> {
                onFailed(null)
            }

            toString.contains(FAIL_441.errorText, ignoreCase = true) -> {
                onFailed(null)
            }

            toString.contains(FAIL_411.errorText, ignoreCase = true) -> {
                onFailed(FAIL_411.message)
            }

            toString.contains(FAIL_413.errorText, ignoreCase = true) -> {
                onFailed(FAIL_413.message)
            }

            toString.contains(FAIL_500.errorText, ignoreCase = true) -> {
                onFailed(FAIL_500.message)
            }

            toString.contains(FAIL_502.errorText, ignoreCase = true) -> {
                onFailed(FAIL_502.message)
            }

            toString.contains(FAIL_504.errorText, ignoreCase = true) -> {
                onFailed(FAIL_504.message)
            }

            toString.contains(FAIL_TIMEOUT2.errorText, ignoreCase = true) -> {
                onFailed(FAIL_TIMEOUT2.message)
            }

            toString.contains(FAIL_UNKNOWN_HOST.errorText, ignoreCase = true) -> {
                onFailed(FAIL_UNKNOWN_HOST.message)
            }

            else -> {
                onFailed(FAIL.message)
                LogUtils.e("====获取异常===$e")
            }
        }
        LogUtils.e("====获取出错===$e")
        // An Rx stream ends with either onError or onComplete, never both, so each request lowers
        // the count once.
        if (isShowLoading) {
            loadingCount--
        }
        if (loadingCount <= 0 && dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    override fun onNext(t: T) {
        selfData = t
        //设置activity.isFinishing() 防止activity销毁后崩溃
        if (mActivity?.isFinishing == true) {
            onFailed("")
            return
        }
        onSuccess(t)
    }

    abstract fun onSuccess(t: T)

    abstract fun onFailed(msg: String?)
}
