/*
 * Shows a list of images as full-screen zoomable pages with a "图片(n/total)" title. initData splits
 * the comma-separated "path" extra into imgList, attaches the pager adapter, jumps to the page
 * from the "index" extra and keeps the title in step as pages change. The inner adapter builds one
 * PhotoView per page and loads it with Glide, reading imgList by page index.
 */
package com.zennedor.baselib.activity

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.zennedor.baselib.AbstractBaseActivity
import com.zennedor.baselib.R
import com.zennedor.baselib.databinding.ActivityPicPreviewBinding
import com.zennedor.baselib.utils.MyBarUtils
import com.github.chrisbanes.photoview.PhotoView

//图片放大查看
class PicPreviewActivityAbstract : AbstractBaseActivity<ActivityPicPreviewBinding>(),
 View.OnClickListener {
    /**
     * Paths in display order, filled once in initData; the adapter's count and pages come from
     * this list.
     */
    private var imgList  = ArrayList<String>()
    /**
     * Index of the first page shown, counted within imgList after empty entries are dropped.
     */
    private var position = 0
    
    override fun onClick(v: View?) {
        when(v?.id){

        }
    }

    override fun initView() {
        MyBarUtils.setTitle(this,false)
    }

    override fun initData() {
        if (intent.extras != null){
            var path = intent.extras?.getString("path") ?: ""
            position = intent.extras?.getInt("index") ?: 0
            if (!TextUtils.isEmpty(path)) {
                // Example: "a.jpg,,b.jpg" splits into three parts; the empty middle one is logged
                // and skipped, leaving two images, so index 1 opens b.jpg.
                val strList = path.split(",")
                for (i in strList.indices){
                    if (!strList[i].isEmpty()){
                        imgList.add(strList[i])
                    }else{
                        LogUtils.e("===图片为空")
                    }
                }

            }




        }
        // The adapter is attached before currentItem is set, so the pager has pages to move to.
        getViewBinding()?.vPagerPics?.adapter = myPagerApdapter()
        getViewBinding()?.vPagerPics?.currentItem = position
        // The count starts at 1, so index 0 with three images reads 图片(1/3); the title uses
        // position as passed in.
        getViewBinding()?.titleView?.setTitleName(String.format("图片(%s/%s)",position+1,imgList.size))
        getViewBinding()?.vPagerPics?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                getViewBinding()?.titleView?.setTitleName(String.format("图片(%s/%s)",position+1,imgList.size))
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        getViewBinding()?.titleView?.toBack(this)


    }

    /**
     * Each page object is the PhotoView itself, which is why isViewFromObject compares the view
     * with the object directly.
     */
    inner class myPagerApdapter : PagerAdapter(){
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val photoView = PhotoView(container.context)
            // Glide is tied to the activity's lifecycle, and the placeholder shows until the load
            // finishes.
            Glide.with(this@PicPreviewActivityAbstract).load(imgList[position]).placeholder(R.drawable.bg_img_def).into(photoView)
            // Each page fills the pager.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return photoView
        }

        override fun getCount(): Int {
            return imgList.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Drops a page view the pager no longer keeps, so views do not pile up in the
            // container.
            container.removeView(obj as View?)
        }


    }


}
