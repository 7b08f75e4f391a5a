/*
 * Checks a given URL for a newer app version through UpdateAppManager, sending a GET request that
 * carries updatePort=member. A newer version opens the library's update dialog. Otherwise the
 * error text is logged, and the caller's callback gets a fixed up-to-date message.
 */
package com.zennedor.baselib.update;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.zennedor.baselib.callback.OnCallback;
import com.zennedor.baselib.update.update_app.UpdateAppBean;
import com.zennedor.baselib.update.update_app.UpdateAppManager;
import com.zennedor.baselib.update.update_app.UpdateCallback;

import java.util.HashMap;

public class UpdataAPP {

    /**
     * 更新APP
     *
     * @param context
     */
    public static void updataApp(Context context, String url, OnCallback<String> callback) {
        // A null or empty URL returns at once, without a check and without calling back.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("updatePort", "member");
        // The context is cast to Activity, so passing any other kind of Context fails with a
        // ClassCastException.
        new UpdateAppManager
                .Builder()
                .setActivity((Activity) context)
                .setPost(false)
                //get方式提交的数据
                .setHttpManager(new UpdateAppHttpUtil(context))
                //更新地址
                .setUpdateUrl(url)
                .setParams(params)
                .build()
                //检测是否有新版本
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 有新版本时显示更新弹窗
                     */
                    @Override
                    public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        updateAppManager.showDialogFragment();
                    }

                    @Override
                    protected void noNewApp(String error) {
                        // The callback receives a fixed message, not the error text, which only
                        // goes to the log.
                        super.noNewApp(error);
                        LogUtils.e("====app更新=" + error);
                        if (callback != null) {
                            callback.callback("已经是最新版本");
                        }
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    public void onBefore() {
                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    public void onAfter() {
                    }
                });
    }
}
