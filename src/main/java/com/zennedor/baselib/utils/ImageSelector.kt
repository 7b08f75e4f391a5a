package com.zennedor.baselib.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.io.File

/**
 * Picks photos (and videos) with the system picker or takes one with the camera, through the
 * calling activity's result registry. Each pick is copied into the app's files and handed on as a
 * LocalMedia whose paths all name that copy; with compress the copy also stands as the compressed
 * file.
 */
object ImageSelector {
    private const val AUTHORITY = "com.zennedor.xihu.fileprovider"
    private var seq = 0

    /**
     * Multiple choice: the result is the earlier selection followed by the new picks, at most
     * maxNum in all.
     */
    fun selectImg(activity: Activity?, selected: ArrayList<LocalMedia>, maxNum: Int, showVideo: Boolean, listener: OnResultCallbackListener<LocalMedia>) {
        val types = if (showVideo) arrayOf("image/*", "video/*") else arrayOf("image/*")
        launch(activity, ActivityResultContracts.OpenMultipleDocuments(), types) { uris ->
            val picked = uris.orEmpty().take(maxOf(0, maxNum - selected.size)).mapNotNull { copy(activity!!, it, true) }
            if (picked.isEmpty()) listener.onCancel() else listener.onResult(ArrayList(selected + picked))
        }
    }

    fun selectSingle(activity: Activity?, isVideo: Boolean, isCompress: Boolean, listener: OnResultCallbackListener<LocalMedia?>) {
        launch(activity, ActivityResultContracts.GetContent(), if (isVideo) "*/*" else "image/*") { uri ->
            val media = uri?.let { copy(activity!!, it, isCompress) }
            if (media == null) listener.onCancel() else listener.onResult(arrayListOf<LocalMedia?>(media))
        }
    }

    fun selectCamera(activity: Activity?, listener: OnResultCallbackListener<LocalMedia>) {
        takePicture(activity) { media -> if (media == null) listener.onCancel() else listener.onResult(arrayListOf(media)) }
    }

    fun openCamera(activity: Activity?, listener: OnResultCallbackListener<LocalMedia?>) {
        takePicture(activity) { media -> if (media == null) listener.onCancel() else listener.onResult(arrayListOf<LocalMedia?>(media)) }
    }

    private fun takePicture(activity: Activity?, onResult: (LocalMedia?) -> Unit) {
        val context = activity ?: return
        val file = File(File(context.filesDir, "camera").apply { mkdirs() }, FileUtils.randomFileName(".jpg"))
        val uri = FileProvider.getUriForFile(context, AUTHORITY, file)
        launch(activity, ActivityResultContracts.TakePicture(), uri) { ok ->
            onResult(if (ok == true && file.length() > 0) media(file, "image/jpeg", true) else null)
        }
    }

    /**
     * Registers a one-shot launcher under a fresh key, so it works from any caller at any time,
     * and starts it.
     */
    private fun <I, O> launch(activity: Activity?, contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
        val act = activity as? ComponentActivity ?: return
        var launcher: ActivityResultLauncher<I>? = null
        launcher = act.activityResultRegistry.register("ImageSelector#" + seq++, contract) { result ->
            launcher?.unregister()
            onResult(result)
        }
        launcher.launch(input)
    }

    private fun copy(context: Context, uri: Uri, compress: Boolean): LocalMedia? {
        val resolver = context.contentResolver
        val mime = resolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
            ?: "image/jpeg"
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) ?: "jpg"
        val file = File(File(context.filesDir, "picked").apply { mkdirs() }, FileUtils.randomFileName(".$ext"))
        return try {
            resolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            media(file, mime, compress)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun media(file: File, mime: String, compress: Boolean): LocalMedia {
        val media = LocalMedia()
        media.path = file.path
        media.realPath = file.path
        media.androidQToPath = file.path
        media.mimeType = mime
        media.isCompressed = compress
        if (compress) media.compressPath = file.path
        return media
    }
}
