/*
 * Uploads files or raw bytes to an Aliyun OSS bucket through the ossClient held by a lazily
 * created singleton. Each object is stored under an android/ key whose name comes from
 * FileUtils.randomFileName. Callers get the instance with get(), start client setup with
 * initAliOss, and then call an upload method. Each upload method fails straight into its callback
 * while ossClient is still null. Otherwise it builds a PutObjectRequest with an octet-stream type
 * and a Base64 MD5 of the content, attaches a progress wrapper and passes the request to
 * asyncPutObject.
 */
package com.zennedor.baselib.utils

import android.content.Context
import android.text.TextUtils
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zennedor.baselib.BaseApp
import com.zennedor.baselib.callback.OssCallbackListener
import com.zennedor.baselib.callback.OssMultiCallbackListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OssUtils(context: Context) {

    //定义私有对象
    private val bucketName :String = "your-bucket-name"//存储oss的下的bucket名
    /**
     * Read from a JVM system property when one is set, otherwise the literal default host is used;
     * the value is read once, when the instance is built.
     */
    internal val endpoint :String = System.getProperty("xihu.oss.endpoint", "oss-cn-chengdu.aliyuncs.com")  //外网endpoints
    private var mContext: Context = context;
    /**
     * Stays null until something assigns it; every upload method checks it first and reports
     * onFailure(null, null, null) while it is unset.
     */
    var ossClient: OSS? = null

    companion object {

        private var instance: OssUtils? = null

        private fun getInstance(): OssUtils? {
            if (instance == null) {
                instance = OssUtils(BaseApp.instance)
            }

            return instance
        }

        @Synchronized
        fun get(): OssUtils {
            // Never null here, because getInstance creates the instance on its first call;
            // @Synchronized keeps two threads from each creating one.
            return getInstance()!!
        }
    }

    fun initAliOss(accessKeyId: String?, accessKeySecret: String?, securityToken: String?) {
        // Runs on the IO dispatcher in GlobalScope and returns at once, so an upload started right
        // after this call can still find ossClient null and fail.
        GlobalScope.launch (Dispatchers.IO) {
            InitAliOssTask(accessKeyId, accessKeySecret, securityToken, this@OssUtils)
        }
    }

    //上传单个文件
    fun uploadFile(filePath: String, callback: OssCallbackListener<PutObjectRequest,PutObjectResult>) {
        if(ossClient == null){
            callback.onFailure(null,null,null);
            return;
        }
        val filename: String = FileUtils.randomFileName(filePath);
        val put: PutObjectRequest = PutObjectRequest(bucketName, "android/%s".format(filename), filePath);
        val metadata = ObjectMetadata();
        metadata.contentType="application/octet-stream";
        // The Base64 MD5 is sent as Content-MD5 so the stored body can be checked against it; the
        // file is read on the caller's thread before the async upload starts.
        val contentMD5 = BinaryUtil.calculateBase64Md5(filePath);
        metadata.contentMD5=contentMD5;
        put.metadata=metadata;//设置文件元数据
        put.progressCallback = UploadFileProgress(callback);
        ossClient?.asyncPutObject(put,UploadFileCompleted(callback))
    }

    //上传 字节流
    fun uploadFile(data: ByteArray, callback: OssCallbackListener<PutObjectRequest,PutObjectResult>) {
        if(ossClient == null){
            callback.onFailure(null,null,null);
            return;
        }
        // Raw bytes have no source name, so the key is built from the current time in milliseconds
        // with .jpg appended.
        val filename: String = FileUtils.randomFileName("%s.jpg".format(System.currentTimeMillis()));
        val put: PutObjectRequest = PutObjectRequest(bucketName, "android/%s".format(filename), data);
        val metadata = ObjectMetadata();
        metadata.contentType="application/octet-stream";
        val contentMD5 = BinaryUtil.calculateBase64Md5(data);
        metadata.contentMD5=contentMD5;
        put.metadata=metadata;//设置文件元数据
        put.progressCallback = UploadDataProgress(callback);
        // Unlike the path overload, the caller's callback is passed in directly as the completion
        // callback.
        ossClient?.asyncPutObject(put,callback)
    }

    //多文件上传
    fun uploadMultiFile(files: ArrayList<String>?, callback: OssMultiCallbackListener<PutObjectRequest,PutObjectResult>) {
        if(ossClient == null){
            callback.onFailure(null,null,null);
            return;
        }
        // size is the original file count, and it goes to UploadMultiFileCallback together with a
        // new empty list.
        var size = 0
        if(files!= null){
            size = files.size
        }
        val compressFiles: ArrayList<String> = ArrayList();
        if (files != null) {
            uploadMult(files, UploadMultiFileCallback(compressFiles, size, callback));
        } else {
            // A null list only shows a toast asking the user to select at least one image; the
            // callback is not called in that case.
            ToastUtils.showShort("至少选中一张图片");
        }
    }


    //多文件上传公用方法：上传列表中的第一个文件
    fun uploadMult(files: ArrayList<String>, callback: OssMultiCallbackListener<PutObjectRequest,PutObjectResult>) {
        // An empty list, or an empty first path, returns without any callback, so the caller gets
        // no completion for it.
        if (files.isEmpty()) return;
        val filePath: String = files[0];
        if(TextUtils.isEmpty(filePath))return
        val compressFile = File(filePath);

        val filename: String = FileUtils.randomFileName(compressFile.path);
        val put: PutObjectRequest = PutObjectRequest(bucketName, "android/%s".format(filename), compressFile.path);
        val metadata = ObjectMetadata();
        metadata.contentType="application/octet-stream";
        val contentMD5 = BinaryUtil.calculateBase64Md5(compressFile.path);
        metadata.setContentMD5(contentMD5);
        put.metadata=metadata;//设置文件元数据
        put.progressCallback=UploadMultProgress(callback);
        // Only files[0] is uploaded by this call; the completion wrapper receives the generated
        // filename, the full list and this instance.
        ossClient?.asyncPutObject(put,UploadMultCompleted(filename,callback,files, this));

    }

}
