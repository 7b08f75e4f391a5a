/*
 * Checks and requests Android runtime permissions through the blankj PermissionUtils, with preset
 * permission arrays for camera, files, location, calling and audio. Both request overloads do
 * nothing when every given permission is already granted, so no callback fires in that case. The
 * overload without a callback shows a dialog on denial. Its text depends on which preset array was
 * passed, and the dialog can open the app's settings page.
 */
package com.zennedor.baselib.utils

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.custom.CustomDialog

object PermissionUtils {

    /**
     * Declared var, so reassigning one of these arrays changes which request matches it in the
     * denial messages below.
     */
    var cameraPermission = arrayOf("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    var filePermission = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    var localPermission = arrayOf("android.permission.ACCESS_FINE_LOCATION");
    var callPermission = arrayOf("android.permission.CALL_PHONE");
    var audioPermission = arrayOf("android.permission.RECORD_AUDIO");

    fun requestPermission(callback: com.blankj.utilcode.util.PermissionUtils.FullCallback,vararg permissions:String) {
        if (!com.blankj.utilcode.util.PermissionUtils.isGranted(*permissions)) {
            //权限没有开启
            com.blankj.utilcode.util.PermissionUtils.permission(*permissions)
                    .callback(callback)
                    .request();
        }
    }


    fun requestPermission(vararg permissions:String) {
        if (!com.blankj.utilcode.util.PermissionUtils.isGranted(*permissions)) {
            //权限没有开启
            com.blankj.utilcode.util.PermissionUtils.permissionGroup(*permissions)
                    .callback(object :com.blankj.utilcode.util.PermissionUtils.FullCallback{
                        override fun onGranted(permissionsGranted: MutableList<String>) {
                        }

                        // Arrays are matched by content and in order. Passing the file permissions
                        // in reverse order, or the location or audio arrays, gives the generic
                        // message.
                        override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                            var message: String
                            when {
                                permissions contentEquals cameraPermission -> message = "您未开启相机和文件权限\n,去设置?";
                                permissions contentEquals filePermission -> message = "您未开启文件权限\n,去设置?";
                                permissions contentEquals callPermission -> message = "您未开启拨打电话权限\n,去设置?";
                                else -> message = "您未开启所需权限\n部分功能受限,去设置?";
                            }
                            CustomDialog.showAlert(ActivityUtils.getTopActivity(), message, 2, OnCallback {
                                // Only a dialog result of 1 opens the app details settings; any
                                // other result does nothing further.
                                if(it == 1){
                                    com.blankj.utilcode.util.PermissionUtils.launchAppDetailsSettings();

                                }
                            })
                        }
                    })
                    .request();
        }
    }

    fun isPermission(context:Context,vararg permission:String):Boolean{
        // Delegates to PermissionsDispatcher's hasSelfPermissions and returns its result
        // unchanged.
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(context, *permission)){
            return true
        }
        return false
    }

}
