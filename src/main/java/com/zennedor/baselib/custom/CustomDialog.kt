/*
 * Builds the app's dialogs from layout resources: loading spinners, confirm and alert boxes, an
 * HTML agreement viewer and a name-entry box. Each builder inflates a layout, wraps the chosen
 * view in a styled Dialog and sizes it as a fraction of ScreenUtils' screen size. Most sizes are
 * applied by editing the window attributes and writing them back. Buttons dismiss the dialog and
 * report a number or text through OnCallback. The three loading builders and the two layoutId
 * builders return the dialog unshown, so the caller must call show(); the others call show()
 * themselves. No state is kept between calls, and each dialog owns the views and listeners it was
 * built with.
 */
package com.zennedor.baselib.custom

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.zennedor.baselib.R
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.utils.TimerUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.qmuiteam.qmui.layout.QMUIButton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no fields, so every call builds an independent dialog from its own freshly inflated views.
 */
object CustomDialog {

    /****
     * 加载动画
     */
    fun showLoading(activity:Activity): Dialog {
        // The layout is inflated without a parent, so its root layout params are ignored; only the
        // dialog_view child becomes the content, set to fill the dialog window.
        val inflater = LayoutInflater.from(activity)
        val v = inflater.inflate(R.layout.dialog_loading, null)// 得到加载view
        val layout = v.findViewById<LinearLayout>(R.id.dialog_view)// 加载布局
        val spaceshipImage = v.findViewById<ImageView>(R.id.img)
        // 加载动画
        val hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
            activity, R.anim.loading_anim
        )
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation)
        // 创建自定义样式dialog
        val loadingDialog = Dialog(activity, R.style.loading_dialog)
        loadingDialog.setCancelable(false)// 不可以用“返回键”取消
        loadingDialog.setContentView(
            layout, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )// 设置布局
        // Returned unshown. With setCancelable(false), neither Back nor an outside touch can close
        // it, so the caller has to call dismiss().
        return loadingDialog
    }

    /****
     * 加载动画2——lottie
     */
    fun showLoading2(activity:Activity): Dialog {
        val inflater = LayoutInflater.from(activity)
        val v = inflater.inflate(R.layout.dialog_lottie, null)// 得到加载view
        val layout = v.findViewById<LinearLayout>(R.id.linContent)// 加载布局
        val imgViewLottie = v.findViewById<LottieAnimationView>(R.id.lottieView)
        //loop 循环
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                imgViewLottie.repeatCount = LottieDrawable.INFINITE
                imgViewLottie.playAnimation()
            }
        }

        val loadingDialog = Dialog(activity, R.style.loading_dialog_trans)
        loadingDialog.setCancelable(false)// 不可以用“返回键”取消
        loadingDialog.setContentView(layout)// 设置布局
        // This second setContentView replaces the first and sets the content to a square 30% of
        // screen width on each side, e.g. a 1080 px wide screen gives 324 x 324.
        loadingDialog.setContentView(layout, LinearLayout.LayoutParams((ScreenUtils.getScreenWidth()*0.3).toInt(), (ScreenUtils.getScreenWidth()*0.3).toInt()))// 设置布局
        // Pausing on dismiss ends the INFINITE repeat set above, whichever way the dialog is
        // closed.
        loadingDialog.setOnDismissListener {
            imgViewLottie.pauseAnimation()
        }
        return loadingDialog
    }

    /****
     * 加载动画3——自定义 波纹动画
     */
    fun showLoading3(activity:Activity): Dialog {
        val inflater = LayoutInflater.from(activity)
        val v = inflater.inflate(R.layout.dialog_loading_appname, null)// 得到加载view
        val layout = v.findViewById<LinearLayout>(R.id.linContent)// 加载布局
        val waveView = v.findViewById<WaveView>(R.id.waveView)

        waveView.startAnimation()
        val loadingDialog = Dialog(activity, R.style.loading_dialog_trans)
        loadingDialog.setCancelable(false)// 不可以用“返回键”取消
        // The content is 30% by 15% of screen width, so 1080 px gives 324 x 162; the height
        // follows the screen width, not the screen height.
        loadingDialog.setContentView(layout, LinearLayout.LayoutParams((ScreenUtils.getScreenWidth()*0.3).toInt(), (ScreenUtils.getScreenWidth()*0.15).toInt()))// 设置布局
        loadingDialog.setOnDismissListener {
            waveView.clearAnimation()
        }
        return loadingDialog
    }

    /**
     * Shows a two-button confirm dialog with content, keeping the layout's own text when content
     * is empty. Cancel reports null and confirm reports 1; closing with Back reports nothing,
     * because no cancel listener is set.
     */
    fun showBaseView(context: Context, content:String, callback: OnCallback<Int>):Dialog{
        val screenWidth = ScreenUtils.getScreenWidth()

        val mInflater = LayoutInflater.from(context)
        val v = mInflater.inflate(R.layout.dialog_base_view, null)// 得到加载view
        val layout = v.findViewById<View>(R.id.dialog_view)// 加载布局
        val tv_cancel = v.findViewById<TextView>(R.id.tv_cancel)
        val tv_sure = v.findViewById<TextView>(R.id.tv_sure)
        val tvContent = v.findViewById<TextView>(R.id.tvContent)
        val loadingDialog = Dialog(context, R.style.loading_dialog)
        if (!TextUtils.isEmpty(content)){
            tvContent.text = content
        }
        loadingDialog.setCancelable(true)// 可以用“返回键”取消
        loadingDialog.setContentView(layout)// 设置布局
        val window = loadingDialog.window
        var lp = window?.attributes
        // The window is 70% by 50% of screen width, e.g. 1080 px gives 756 x 540. lp stays null
        // when there is no window, and writing it back is what applies the size.
        lp?.width = (screenWidth * 0.7).toInt() // 宽度
        lp?.height = (screenWidth * 0.5).toInt() // 高度
        loadingDialog.window?.attributes = lp
        tv_cancel.setOnClickListener {
            // Here the dialog is dismissed before the callback runs, the reverse of the order in
            // showAlert.
            loadingDialog.dismiss()
            callback.callback(null)
        }
        tv_sure.setOnClickListener {
            loadingDialog.dismiss()
            callback.callback(1)
        }
        loadingDialog.show()
        return loadingDialog
    }

    /****
     * @param layoutId
     */
    fun showBaseView(context: Context, layoutId:Int): Dialog {
        val screenWidth = ScreenUtils.getScreenWidth()

        val mInflater = LayoutInflater.from(context)
        val v = mInflater.inflate(layoutId, null)// 得到加载view
        val loadingDialog = Dialog(context, R.style.loading_dialog_bg_trans)
        loadingDialog.setCancelable(true)// 可以用“返回键”取消
        loadingDialog.setContentView(v)// 设置布局
        val window = loadingDialog.window
        var lp = window?.attributes
        lp?.width = (screenWidth * 0.8).toInt() // 宽度
        loadingDialog.window?.attributes = lp

        return loadingDialog
    }

    /**
     * Like the layoutId overload, but sized to the full display. The height adds the navigation
     * and status bar heights to ScreenUtils' height, e.g. 2160 + 126 + 72 = 2358 px, which is
     * taller than the reported screen height.
     */
    fun showFullBaseView(context: Context, layoutId:Int): Dialog {

        val mInflater = LayoutInflater.from(context)
        val v = mInflater.inflate(layoutId, null)// 得到加载view
        val loadingDialog = Dialog(context, R.style.loading_dialog_bg_trans)
        loadingDialog.setCancelable(true)// 可以用“返回键”取消
        loadingDialog.setContentView(v)// 设置布局
        val window = loadingDialog.window
        val lp = window?.attributes
        lp?.width = ScreenUtils.getScreenWidth()
        lp?.height = ScreenUtils.getScreenHeight()+BarUtils.getNavBarHeight()+BarUtils.getStatusBarHeight()
        loadingDialog.window?.attributes = lp
        return loadingDialog
    }

    /**
     * Renders msg as HTML in an embedded AgentWeb view and locks the confirm button until a
     * countdown, started when the page finishes loading, runs out. The callback gets 1 only from
     * that button; closing with Back calls nothing.
     */
    fun showAgreementContent(context: Activity, title:String, msg:String, onCallback: OnCallback<Int>?):Dialog{
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()

        val mInflater = LayoutInflater.from(context)
        val v = mInflater.inflate(R.layout.dialog_agreement_content, null)// 得到加载view
        val layout = v.findViewById<View>(R.id.dialog_view)// 加载布局
        val tvAlert = v.findViewById<TextView>(R.id.tvAlert)
        val linWeb = v.findViewById<LinearLayout>(R.id.linWeb)
        val btnSubmit = v.findViewById<QMUIButton>(R.id.btnSubmit)
        tvAlert.visibility = View.GONE
        tvAlert.text = title
        // The button is disabled from the start, so it cannot be tapped before the page has loaded
        // and the countdown has ended.
        btnSubmit?.isEnabled = false
        val mAgentWeb = AgentWeb.with(context)
            .setAgentWebParent(linWeb, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    LogUtils.e("===页面加载完成")

                    // 倒计时结束后才允许点击确认
                    TimerUtils(object : OnCallback<Long> {
                        override fun callback(t: Long?) {
                            if (t != null) {
                                btnSubmit?.text = String.format("请仔细阅读 %sS", t)
                                btnSubmit?.setBackgroundColor(Color.parseColor("#FFBCF2F1"))
                            } else {
                                btnSubmit?.isEnabled = true
                                btnSubmit?.text = String.format("%s", "我已阅读")
                                btnSubmit?.setBackgroundColor(Color.parseColor("#FF58CCCB"))
                            }

                        }
                    }, 5000, 1000)
                        .start()


                }
            })
            .createAgentWeb()
            .get()
        // msg is loaded as an HTML string with an empty base URL rather than fetched from an
        // address.
        mAgentWeb.urlLoader?.loadDataWithBaseURL("",msg,"text/html","UTF-8","")
        val loadingDialog = Dialog(context, R.style.loading_dialog_trans)
        loadingDialog.setCancelable(true)// 可以用“返回键”取消
        loadingDialog.setContentView(layout)// 设置布局
        val window = loadingDialog.window
        var lp = window?.attributes
        // The window is 92% of width and 70% of height, e.g. 1080 x 1920 gives 993 x 1344, because
        // toInt truncates 993.6.
        lp?.width = (screenWidth * 0.92).toInt() // 宽度
        lp?.height = (screenHeight*0.7).toInt() // 高度
        loadingDialog.window?.attributes = lp
        // 关闭时释放网页
        loadingDialog.setOnDismissListener {
            // Destroying the web lifecycle here releases the embedded web view on every path that
            // closes the dialog, including Back.
            mAgentWeb.webLifeCycle.onDestroy()
        }

        btnSubmit.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                loadingDialog.dismiss()
                if (onCallback!=null){
                    onCallback.callback(1)
                }
            }
        })

        loadingDialog.show()
        return loadingDialog
    }


    /****
     * type 1单按钮提示 3立即认证
     */
    fun showAlert(context: Context, content:String, type:Int):Dialog{
        // Delegates with a null callback, so each button only closes the dialog.
        return showAlert(context, content, type, null)
    }

    /**
     * Type 1 shows a single confirm text; any other type shows the cancel/complete row, and type 3
     * also relabels complete as "verify now". Confirm and complete report 1 and cancel reports 2,
     * each before the dismiss. Back is disabled, so only a button can close the dialog.
     */
    fun showAlert(context: Context, content:String, type:Int, onCallback: OnCallback<Int>?):Dialog{
        val screenWidth = ScreenUtils.getScreenWidth()

        val mInflater = LayoutInflater.from(context)
        val v = mInflater.inflate(R.layout.dialog_base_alert, null)// 得到加载view
        val layout = v.findViewById<View>(R.id.dialogView)// 加载布局
        val tvContent = v.findViewById<TextView>(R.id.tvContent)
        val tvSure = v.findViewById<TextView>(R.id.tvSure)
        val btnComplete = v.findViewById<RelativeLayout>(R.id.btnComplete)
        val tvComplete = v.findViewById<NameColorView>(R.id.tvComplete)
        val tvCancel = v.findViewById<TextView>(R.id.tvCancel)
        val linBottom = v.findViewById<LinearLayout>(R.id.linBottom)

        tvCancel.setTextColor(Color.parseColor("#999999"))
        tvComplete.setColors(intArrayOf(Color.parseColor("#58CCCB"), Color.parseColor("#58CCCB")))

        val loadingDialog = Dialog(context, R.style.loading_dialog_trans)
        if (type == 1){
            tvSure.visibility = View.VISIBLE
            linBottom.visibility = View.GONE
        }else{
            tvSure.visibility = View.GONE
            linBottom.visibility = View.VISIBLE
        }
        if (type == 3){
            tvComplete?.text = "立即认证"
        }
        tvContent.text = content
        loadingDialog.setCancelable(false)// 不可以用“返回键”取消
        loadingDialog.setContentView(layout)// 设置布局
        val window = loadingDialog.window
        var lp = window?.attributes
        // 85% of screen width, e.g. 1080 px gives 918; the height follows the content.
        lp?.width = (screenWidth * 0.85).toInt() // 宽度
        loadingDialog.window?.attributes = lp

        tvSure.setOnClickListener {
            if (onCallback!=null){
                onCallback.callback(1)
            }
            loadingDialog.dismiss()
        }
        btnComplete.setOnClickListener {
            if (onCallback!=null){
                onCallback.callback(1)
            }
            loadingDialog.dismiss()
        }
        tvCancel.setOnClickListener {
            if (onCallback!=null){
                onCallback.callback(2)
            }
            loadingDialog.dismiss()
        }
        loadingDialog.show()
        return loadingDialog
    }

    /**
     * Asks for a name and strips all spaces from it. An empty result shows a toast asking for a
     * hospital name and keeps the dialog open; otherwise the text goes to the callback and the
     * dialog closes. Cancel and the single confirm text close it without calling back.
     */
    fun showEditName(context: Context, onCallback: OnCallback<String?>?):Dialog{
        val screenWidth = ScreenUtils.getScreenWidth()

        val mInflater = LayoutInflater.from(context)
        val v = mInflater.inflate(R.layout.dialog_edit_name, null)// 得到加载view
        val layout = v.findViewById<View>(R.id.dialogView)// 加载布局
        val tvContent = v.findViewById<TextView>(R.id.tvContent)
        val editContent = v.findViewById<EditText>(R.id.editContent)
        val tvSure = v.findViewById<TextView>(R.id.tvSure)
        val btnComplete = v.findViewById<RelativeLayout>(R.id.btnComplete)
        val tvComplete = v.findViewById<NameColorView>(R.id.tvComplete)
        val tvCancel = v.findViewById<TextView>(R.id.tvCancel)
        val linBottom = v.findViewById<LinearLayout>(R.id.linBottom)

        tvCancel.setTextColor(Color.parseColor("#999999"))
        tvComplete.setColors(intArrayOf(Color.parseColor("#58CCCB"), Color.parseColor("#58CCCB")))


        val loadingDialog = Dialog(context, R.style.loading_dialog_trans)
        loadingDialog.setCancelable(false)// 不可以用“返回键”取消
        loadingDialog.setContentView(layout)// 设置布局
        val window = loadingDialog.window
        var lp = window?.attributes
        lp?.width = (screenWidth * 0.85).toInt() // 宽度
        loadingDialog.window?.attributes = lp

        tvSure.setOnClickListener {
            loadingDialog.dismiss()
        }
        btnComplete.setOnClickListener {
            // replace removes every space, not just the leading and trailing ones, e.g. " A B "
            // becomes "AB"; a null anywhere in the chain is also treated as empty below.
            var content = editContent?.text?.toString()?.replace(" ","")
            if (TextUtils.isEmpty(content)){
                ToastUtils.showShort("请输入医院名称")
                // Returning here skips the dismiss, so the dialog stays open for the user to try
                // again.
                return@setOnClickListener
            }
            if (onCallback != null) {
                onCallback.callback(content)
            }
            loadingDialog.dismiss()
        }
        tvCancel.setOnClickListener {
            loadingDialog.dismiss()
        }
        loadingDialog.show()
        return loadingDialog
    }
}
