/*
 * Pins the font scale to 1.0 for every activity built on it, so text size ignores the system font
 * setting.
 */
package com.zennedor.xihu.activity

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.viewbinding.ViewBinding
import com.zennedor.baselib.AbstractBaseActivity

abstract class BaseActivity<VB : ViewBinding> : AbstractBaseActivity<VB>() {

    /**
     * Runs on each call and rewrites the returned resources' configuration in place, which covers
     * devices where attachBaseContext keeps the original context.
     */
    override fun getResources(): Resources {
        // 获取当前 resources
        val resources = super.getResources()

        // 设置字体不随系统设置变化
        val configuration = resources?.configuration ?: Configuration()
        configuration.fontScale = 1.0f
        resources?.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    override fun attachBaseContext(newBase: Context?) {
        // 设置字体不随系统设置变化
        val configuration = newBase?.resources?.configuration ?: Configuration()
        configuration.fontScale = 1.0f
        // From API level 25 the base context is replaced by one built from the pinned
        // configuration; below that, getResources alone keeps the scale fixed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            super.attachBaseContext(newBase?.createConfigurationContext(configuration))
        } else {
            super.attachBaseContext(newBase)
        }
    }
}
