package com.zennedor.baselib.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zennedor.baselib.R

/**
 * Loads a url, file path, Uri or drawable id into an image view through Glide.
 */
object ImageLoader {
    fun showImage(context: Context, url: Any?, imageView: ImageView?) {
        showImage(context, url, R.drawable.bg_img_def, imageView)
    }

    fun showImage(context: Context, url: Any?, placeholder: Int, imageView: ImageView?) {
        if (imageView == null) return
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    fun showImage(url: Any?, imageView: ImageView?) {
        if (imageView == null) return
        showImage(imageView.context, url, imageView)
    }
}
