/*
 * Provides a generic base Activity that inflates its ViewBinding by reflection, registers itself
 * with ActivityManager, and then hands control to subclasses through initView and then initData.
 * Subclasses also get a loading dialog created on first use, SmartRefreshLayout helpers, and start
 * helpers for other activities. The result-based start methods work only after a launcher has been
 * registered through initRegisterForResult. onDestroy dismisses and drops the dialog, clears the
 * binding and unregisters the activity.
 */
package com.zennedor.baselib

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.zennedor.baselib.custom.CustomDialog
import com.zennedor.baselib.utils.ActivityManager
import com.zennedor.baselib.utils.MyBarUtils
import com.qmuiteam.qmui.arch.QMUIActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.ParameterizedType

abstract class AbstractBaseActivity<VB : ViewBinding> : QMUIActivity() {
    private var dialog: Dialog? = null
    private var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Nullable because onDestroy clears it, and because a failed inflation in onCreate leaves it
     * unset.
     */
    @JvmField var viewBinding: VB? = null
    fun getViewBinding() = viewBinding
    /**
     * Page counter for subclasses' paged loading; it starts at 1 and is not changed in this class.
     */
    var pageNum = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The binding class is taken from the subclass's generic arguments and inflated reflectively
            var clazz: Class<*>? = null
            // This reads the runtime class's direct superclass. A subclass declared as
            // AbstractBaseActivity<FooBinding> has one type argument, so index 0 gives FooBinding.
            // With two arguments the second is used. Any other count leaves clazz null, so the !!
            // below throws into the catch.
            val type = javaClass.genericSuperclass as ParameterizedType
            when (type.actualTypeArguments.size) {
                1 -> clazz = type.actualTypeArguments[0] as Class<*>
                2 -> clazz = type.actualTypeArguments[1] as Class<*>
                else -> {
                }
            }
            val method = clazz!!.getDeclaredMethod("inflate", LayoutInflater::class.java)
            viewBinding = method.invoke(null, layoutInflater) as VB
            setContentView((viewBinding as ViewBinding).root)
        } catch (e: Exception) {
            // Any failure is only printed, and onCreate still goes on to initView and initData, so
            // they can see a null viewBinding.
            e.printStackTrace()
        }
        MyBarUtils.setTitle(this, false)
        ActivityManager.addActivity(this)
        initView()
        initData()
    }

    abstract fun initView()
    abstract fun initData()
    fun finishRefresh(smartRefreshLayout: SmartRefreshLayout?) {
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.isRefreshing) {
                smartRefreshLayout.finishRefresh()
            }
            if (smartRefreshLayout.isLoading) {
                smartRefreshLayout.finishLoadMore()
            }
        }
    }

    fun showLoading() {
        // The dialog is created once and reused, and later calls show it only when it is not
        // already showing.
        if (dialog == null) {
            dialog = CustomDialog.showLoading2(this)
        }
        if (dialog == null || dialog!!.isShowing) {
            return
        }
        dialog!!.show()
    }

    fun dismissDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * registerForActivityResult has to run before the activity is STARTED, so call this from
     * initView or initData. Without it, the startActivityToResult overloads do nothing.
     */
    fun initRegisterForResult(activityResult: ActivityResultCallback<ActivityResult>) {
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), activityResult)
    }

    fun <T> startActivity(clazz: Class<T>) {
        startActivity(Intent(this, clazz))
    }

    fun <T> startActivity(clazz: Class<T>, centerAnim: Int, exitAnim: Int) {
        startActivity(Intent(this, clazz))
        // This must come right after startActivity so the given enter and exit animations apply to
        // this transition.
        overridePendingTransition(centerAnim, exitAnim)
    }

    fun <T> startActivityToResult(clazz: Class<T>) {
        if (launcher != null) {
            launcher!!.launch(Intent(this, clazz))
        }
    }

    fun <T> startActivity(clazz: Class<T>, bundle: Bundle) {
        startActivity(Intent(this, clazz).putExtras(bundle))
    }

    fun <T> startActivityToResult(clazz: Class<T>, bundle: Bundle) {
        if (launcher != null) {
            launcher!!.launch(Intent(this, clazz).putExtras(bundle))
        }
    }

    protected override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed before its reference is dropped, so a showing dialog does not
        // outlive the activity's window.
        dismissDialog()
        dialog = null
        viewBinding = null
        ActivityManager.delActivity(this)
    }
}
