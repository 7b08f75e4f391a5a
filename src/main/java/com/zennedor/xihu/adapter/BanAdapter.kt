/*
 * Supplies banner pages as images: onCreateHolder builds a center-cropped RoundedImageView that
 * fills the page, and onBindView loads each item into it through ImageLoader. Corner rounding
 * depends only on the type and radius fixed by the constructor, so every page of one adapter looks
 * the same.
 */
package com.zennedor.xihu.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.baselib.BaseApp
import com.zennedor.baselib.utils.ImageLoader
import com.zennedor.xihu.R
import com.makeramen.roundedimageview.RoundedImageView
import com.youth.banner.adapter.BannerAdapter

class BanAdapter : BannerAdapter<Any, BanAdapter.BannerViewHolder> {
    private var type = 0
    private var radius = 0
    private var dataList: ArrayList<Any?>

    constructor(datas: ArrayList<Any?>) : super(datas) {
        dataList = datas
    }

    /**
     * A t of 1 turns rounding on, and r is the radius in dp; any other t, like the one-argument
     * constructor, leaves the corners square.
     */
    constructor(t: Int, r: Int, datas: ArrayList<Any?>) : super(datas) {
        type = t
        radius = r
        dataList = datas
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        //通过自己实现图片加载方式
        val imageView = RoundedImageView(parent?.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.isOval = false
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        if (type == 1) {
            // dp2px returns whole pixels, so r = 8 on a 2x density screen gives a 16f radius.
            imageView.cornerRadius = SizeUtils.dp2px(radius.toFloat()).toFloat()
        } else {
            imageView.cornerRadius = 0f
        }
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder?, data: Any?, position: Int, size: Int) {
        // Int and String values go to the matching ImageLoader overloads; any other value,
        // including null, falls back to the default banner drawable.
        if(data is Int){
            holder?.imgView?.let { ImageLoader.showImage(BaseApp.instance, data, it) }
        }else if(data is String){
            holder?.imgView?.let { ImageLoader.showImage(BaseApp.instance, data, it) }
        }else
            holder?.imgView?.let { ImageLoader.showImage(BaseApp.instance, R.drawable.bg_banner_defult, it) }
    }

    inner class BannerViewHolder(item: ImageView) : RecyclerView.ViewHolder(item) {
        val imgView: ImageView

        init {
            imgView = item
        }
    }
}
