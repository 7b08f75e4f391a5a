package com.zennedor.baselib.update.update_app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.pm.PackageInfoCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zennedor.baselib.R
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.update.UpdateAppHttpUtil

/**
 * Asks the update URL (answer {code, msg, data: UpdateAppBean}) and tells whether the server's
 * versionCode is newer than the installed app's; showDialogFragment then offers the update.
 */
class UpdateAppManager private constructor(private val builder: Builder) {
    private var updateApp: UpdateAppBean? = null

    fun checkNewApp(callback: UpdateCallback) {
        callback.onBefore()
        val onResponse = { json: String ->
            callback.onAfter()
            val result: ResultBean<UpdateAppBean>? = try {
                Gson().fromJson(json, object : TypeToken<ResultBean<UpdateAppBean>>() {}.type)
            } catch (e: Exception) {
                null
            }
            val bean = result?.data
            if (result?.isSuccess == true && bean != null && bean.versionCode > versionCode()) {
                updateApp = bean
                callback.hasNewApp(bean, this)
            } else {
                callback.noNewApp(result?.msg ?: json)
            }
        }
        val onError = { error: String ->
            callback.onAfter()
            callback.noNewApp(error)
        }
        if (builder.isPost) {
            builder.httpManager.asyncPost(builder.updateUrl, builder.params, onResponse, onError)
        } else {
            builder.httpManager.asyncGet(builder.updateUrl, builder.params, onResponse, onError)
        }
    }

    private fun versionCode(): Long = try {
        PackageInfoCompat.getLongVersionCode(builder.activity.packageManager.getPackageInfo(builder.activity.packageName, 0))
    } catch (e: Exception) {
        0
    }

    /**
     * The update dialog: new version and its notes; 升级 opens the download link, close dismisses
     * it.
     */
    fun showDialogFragment() {
        val bean = updateApp ?: return
        val activity = builder.activity
        if (activity.isFinishing) return
        val v = LayoutInflater.from(activity).inflate(R.layout.lib_update_app_dialog, null)
        val dialog = Dialog(activity, R.style.UpdateAppDialog)
        dialog.setContentView(v)
        v.findViewById<TextView>(R.id.tv_title).text = String.format("是否升级到%s版本？", bean.versionName ?: "")
        v.findViewById<TextView>(R.id.tv_update_info).text = bean.content ?: ""
        v.findViewById<View>(R.id.btn_ok).setOnClickListener {
            dialog.dismiss()
            if (!bean.apkUrl.isNullOrEmpty()) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bean.apkUrl)))
            }
        }
        v.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    class Builder {
        internal lateinit var activity: Activity
        internal var isPost = false
        internal lateinit var httpManager: UpdateAppHttpUtil
        internal var updateUrl = ""
        internal var params: Map<String, String> = HashMap()

        fun setActivity(activity: Activity): Builder = apply { this.activity = activity }

        fun setPost(isPost: Boolean): Builder = apply { this.isPost = isPost }

        fun setHttpManager(httpManager: UpdateAppHttpUtil): Builder = apply { this.httpManager = httpManager }

        fun setUpdateUrl(updateUrl: String): Builder = apply { this.updateUrl = updateUrl }

        fun setParams(params: HashMap<String, String>): Builder = apply { this.params = params }

        fun build(): UpdateAppManager = UpdateAppManager(this)
    }
}
