/*
 * Shows full-screen zoomable image pages with an "n/total" counter, working in one of two modes
 * held in type. When the "img" extra is non-empty, type 1 pages through path strings parsed from
 * the "imgs" extra and opens on the entry equal to "img". Otherwise type 0 shows the bundled
 * drawable list. The adapter, the counter and the page listener all branch on type, so type has to
 * be set in initData before the adapter is attached. The back button in the title view ends the
 * activity through onClick.
 */
package com.zennedor.baselib.activity

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.zennedor.baselib.AbstractBaseActivity
import com.zennedor.baselib.R
import com.zennedor.baselib.databinding.ActivityWebPreviewBinding
import com.github.chrisbanes.photoview.PhotoView

class WebPreviewActivityAbstract : AbstractBaseActivity<ActivityWebPreviewBinding>(),
 View.OnClickListener {

    /**
     * Drawable resource ids shown in type 0; filled from imgs only when no "img" path is given.
     */
    private var imgList  = ArrayList<Int>()
    /**
     * Path strings from the "imgs" extra, shown in type 1.
     */
    private var imgListStr  = ArrayList<String>()
    /**
     * Default type 0 content, holding just the placeholder drawable.
     */
    private val imgs: ArrayList<Int> = arrayListOf( R.drawable.bg_img_def)
    /**
     * Path of the image to open first; an empty value selects type 0.
     */
    private var imgPath = ""

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btnBack -> finish()
        }
    }
    override fun initView() {
        getViewBinding()?.titleView?.setPadding(0, BarUtils.getStatusBarHeight(),0,0)
    }

    /**
     * Starting page; stays 0 when no entry matches imgPath.
     */
    private var index = 0
    private var type = 0
    private var position = 0

    override fun initData() {
        if (intent.extras != null){
            imgPath = intent.extras?.getString("img")!! //传进来的路径
            var select_img = intent.extras?.getString("imgs")!! //图片数组
            position = intent.extras?.getInt("position")!!
            if (!TextUtils.isEmpty(select_img)) {
                LogUtils.e("+图片=="+select_img)
                // Example: "^^a.jpg^^b.jpg" splits into "", "a.jpg" and "b.jpg"; after the first
                // part is dropped, with "img" equal to "b.jpg", index becomes 1.
                val strList = select_img.split("^^")
                // the part before the first separator is skipped
                val imgs = strList.subList(1, strList.size)
                for (i in imgs.indices){
                    if (!imgs[i].isEmpty()){
                        // If the same path appears more than once, the last match sets index.
                        if (imgPath == imgs[i]){
                            index = i
                        }
                        imgListStr.add(imgs[i])
                    }else{
                        LogUtils.e("===图片为空")
                    }
                }

            }
        }
        // The mode depends only on whether a start path was given, not on whether any paths were
        // parsed.
        if (!TextUtils.isEmpty(imgPath)){
            type = 1
        }else{
            type = 0
            imgList.addAll(imgs)
        }
        LogUtils.e("+==接受的图片=="+imgListStr.size+","+index)


        getViewBinding()?.vPagerPics?.adapter = myPagerApdapter()
        getViewBinding()?.vPagerPics?.currentItem = index
        // The counter starts at 1 over the current mode's list, e.g. index 1 with two paths shows
        // 2/2.
        if (type == 1 ){
            getViewBinding()?.tvNum?.text = "${index+1}/${imgListStr.size}"
        }else{
            getViewBinding()?.tvNum?.text = "${index+1}/${imgList.size}"
        }

        getViewBinding()?.vPagerPics?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                if (type == 1 ){
                    getViewBinding()?.tvNum?.text = "${position+1}/${imgListStr.size}"
                }else{
                    getViewBinding()?.tvNum?.text = "${position+1}/${imgList.size}"
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        getViewBinding()?.titleView?.btnBack?.setOnClickListener(this)
    }
    /**
     * Builds one PhotoView per page, taking its source from the list that matches type.
     */
    inner class myPagerApdapter : PagerAdapter(){
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val photoView = PhotoView(container.context)
            // Type 0 loads a drawable resource id and type 1 loads a path string, both through
            // Glide with the same placeholder.
            if (type == 0 ){
                Glide.with(this@WebPreviewActivityAbstract).load(imgList[position]).placeholder(R.drawable.bg_img_def).into(photoView)
            }else{
                Glide.with(this@WebPreviewActivityAbstract).load(imgListStr[position]).placeholder(R.drawable.bg_img_def).into(photoView)
            }
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return photoView
        }

        /**
         * The count follows the same type check so it matches the list that instantiateItem
         * indexes.
         */
        override fun getCount(): Int {
            if (type == 0){
                return  imgList.size
            }else{
                return imgListStr.size
            }

        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes a page view the pager has released.
            container.removeView(obj as View?)
        }


    }


}
