/*
 * A RecyclerView grid of image and video paths, where an empty string in the list stands for the
 * trailing "add" cell. Tapping the add cell either reports to onCallback or opens the picker
 * through choiceCamera. The picker result fills imgSelectMedia and imgSelectList, then posts
 * message 0 to the main-thread handler, which appends the paths to mList, reports them through
 * onChoiceCallback, restores the add cell and refreshes. Deleting a cell removes the path from
 * mList and from the matching selection. Cell sizes are read from mWid, mMargin and gridCount when
 * each ViewHolder is built, so the size setters must run before views are created.
 */
package com.zennedor.baselib.adapter

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.zennedor.baselib.BaseApp
import com.zennedor.baselib.R
import com.zennedor.baselib.activity.PicPreviewActivityAbstract
import com.zennedor.baselib.bean.OtherBean
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.utils.ActivityManager
import com.zennedor.baselib.utils.AppUtils
import com.zennedor.baselib.utils.FileUtilsLong
import com.zennedor.baselib.utils.ImageLoader
import com.zennedor.baselib.utils.ImageSelector
import com.zennedor.baselib.utils.PermissionUtils
import com.zennedor.baselib.utils.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 图片选择九宫格
 */
class ImageListAdapter : RecyclerView.Adapter<ImageListAdapter.ViewHolder> {
    /**
     * Shown paths, with "" marking the add cell; the constructor and setDatas keep the caller's
     * list object itself, so edits here also change the caller's list.
     */
    private lateinit var mList: ArrayList<String>
    private lateinit var mContext: Activity

    /**
     * When set, tapping the add cell sends an OtherBean with the position and type 1 instead of
     * opening the picker.
     */
    @JvmField var onCallback: OnCallback<OtherBean>? = null
    /**
     * Receives imgSelectList after each pick, through the handler, and after each delete.
     */
    @JvmField var onChoiceCallback: OnCallback<ArrayList<String>>? = null
    fun setOnCallback(callback: OnCallback<OtherBean>?) { onCallback = callback }
    fun setOnChoiceCallback(callback: OnCallback<ArrayList<String>>?) { onChoiceCallback = callback }
    /**
     * Base width for cell sizing; init sets it to the screen width, and mMargin to 10dp in pixels.
     */
    private var mWid = 0
    private var mMargin = 0
    private var showNum = false
    private var showVideo = false
    private var showDel = true
    private var gridCount = 3//多少列
    private var maxNum = 6 //最多显示多少条数据
    @JvmField var defImg = R.drawable.icon_add_pic//默认加号的显示
    fun setDefImg(img: Int) { defImg = img }
    /**
     * Paths of the current picker selection, kept alongside imgSelectMedia, which goes back to the
     * picker as the preselected items.
     */
    private var imgSelectList = ArrayList<String>()
    private var imgSelectMedia = ArrayList<LocalMedia>()

    /**
     * The handler runs on the main looper, so the list update and notifyDataSetChanged happen on
     * the UI thread.
     */
    private val handler =
        Handler(Looper.getMainLooper()) { msg -> handleMessage(msg) }

    private fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            0 -> {
                for (string in imgSelectList) {
                    mList.add(string)
                }
                onChoiceCallback?.callback(imgSelectList)
                if (mList.size < maxNum) {
                    mList.add("")
                }
                notifyDataSetChanged()
                return false
            }
        }
        return false
    }

    fun setGridCount(count: Int) {
        gridCount = count
    }

    fun isShowDel(show: Boolean) {
        showDel = show
    }

    fun isShowNum(show: Boolean) {
        showNum = show
    }

    fun isShowVideo(isShow: Boolean) {
        this.showVideo = isShow
    }

    fun setWid(wid: Int) {
        mWid = wid
    }

    /**
     * Subtracts from mWid, so call it after setWid, which overwrites mWid.
     */
    fun setMarginLR(w: Int) {
        mWid -= w
    }

    /**
     * Refreshes so the "n/max" counter on the add cell shows the new limit.
     */
    fun setMaxNum(num: Int) {
        maxNum = num
        notifyDataSetChanged()
    }

    constructor(context: Activity, list: ArrayList<String>) {
        mContext = context
        mList = list
        // The limit starts as the initial list size capped at 9: a list of 4 gives 4, a list of 12
        // gives 9.
        this.maxNum = if (list.size > 9) 9 else mList.size
        init()
    }


    private fun init() {
        mWid = ScreenUtils.getScreenWidth()
        mMargin = SizeUtils.dp2px(10f)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(mContext).inflate(R.layout.view_image_list, parent, false)
        return ViewHolder(v)
    }

    inner class ViewHolder : RecyclerView.ViewHolder {
        var linImg: LinearLayout
        var flImg: FrameLayout
        var imgCover: RoundedImageView
        var imgClose: ImageView
        var btnClose: LinearLayout
        var tvNum: TextView
        var imgVideo: ImageView

        /**
         * Sizes are computed once per holder, so later setter calls only affect holders created
         * afterwards.
         */
        constructor(item: View) : super(item) {
            linImg = item.findViewById(R.id.linImg)
            flImg = item.findViewById(R.id.flImg)
            imgCover = item.findViewById(R.id.imgCover)
            imgClose = item.findViewById(R.id.imgClose)
            btnClose = item.findViewById(R.id.btnClose)
            tvNum = item.findViewById(R.id.tvNum)
            imgVideo = item.findViewById(R.id.imgVideo)

            // Example: screen width 1080, mMargin 30 and gridCount 3 give a 320px square image,
            // (1080 - 120) / 3, inside a 360px cell, 1080 / 3, centred with 30px above and below.
            var params = FrameLayout.LayoutParams(
                (mWid - mMargin * 4) / gridCount,
                (mWid - mMargin * 4) / gridCount
            )
            params.setMargins(0, mMargin, 0, mMargin)
            params.gravity = Gravity.CENTER
            imgCover.layoutParams = params

            var cellParams = LinearLayout.LayoutParams((mWid / gridCount), (mWid / gridCount))
            flImg.layoutParams = cellParams


        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (TextUtils.isEmpty(mList[position])) {
            //空图片布局
            holder.imgClose.visibility = View.INVISIBLE
            Glide.with(mContext).load(defImg)
                .placeholder(R.drawable.bg_img_def)
                .into(holder.imgCover)
            if (showNum) {
                holder.tvNum.visibility = View.VISIBLE
                // Counts every entry except the add cell: ["a","b",""] with maxNum 6 shows "2/6".
                holder.tvNum.text = String.format("%s/%s", mList.size - 1, maxNum)
            } else {
                holder.tvNum.visibility = View.GONE
            }
        } else {
            holder.tvNum.visibility = View.GONE
            if (showDel) {
                holder.imgClose.visibility = View.VISIBLE
            } else {
                holder.imgClose.visibility = View.INVISIBLE
            }
            // Image extensions, and paths with no dot at all, load as images; any other path, such
            // as an .mp4 file, is a video.
            if (mList[position].endsWith(".png", true)
                or mList[position].endsWith(".jpg", true)
                or mList[position].endsWith(".jpeg", true)
                or !mList[position].contains(".")
            ) {
                holder.imgVideo.visibility = View.GONE
                Glide.with(mContext).load(mList[position])
                    .placeholder(R.drawable.bg_img_def)
                    .into(holder.imgCover)
            } else {
                holder.imgVideo.visibility = View.VISIBLE
                // For http videos, query parameters ask the server for a snapshot frame to use as
                // the cover. Local video paths go to ImageLoader unchanged.
                val path = if (mList[position].startsWith("http")) {
                    "${mList[position]}?x-oss-process=video/snapshot,t_1000,m_fast"
                } else {
                    mList[position]
                }
                LogUtils.e("===当前路径===${path}")
                ImageLoader.showImage(
                    mContext,
                    path,
                    holder.imgCover
                )
            }
        }
        // The listener captures the position at bind time. Every change to mList in this class is
        // followed by notifyDataSetChanged, which rebinds with fresh positions.
        holder.linImg.setOnClickListener {
            if (TextUtils.isEmpty(mList[position])) {//添加
                if (onCallback != null) {
                    val otherBean = OtherBean()
                    otherBean.position = position
                    otherBean.type = 1
                    onCallback!!.callback(otherBean)
                } else {
                    choiceCamera()
                }
            } else {//查看
                val bundle = Bundle()
                bundle.putInt("index", position)
                // The preview gets the whole mList joined by AppUtils.listToStr, including the add
                // entry if present, plus the tapped index.
                bundle.putString("path", AppUtils.listToStr(mList))
                ActivityManager.startActivity(mContext, PicPreviewActivityAbstract::class.java, bundle)
            }
        }
        holder.btnClose.setOnClickListener {
            //移除imgSelectList中对应的mList[position]
            val lit: MutableIterator<LocalMedia> = imgSelectMedia.iterator()
            while (lit.hasNext()) {
                val media: LocalMedia = lit.next()
                // The path was taken from the compressed file, the Android Q copy or the path itself.
                if (media.compressPath == mList[position] || media.androidQToPath == mList[position]
                    || media.path == mList[position]
                ) {
                    //删除imgSelectList
                    imgSelectList.remove(mList[position])
                    lit.remove()
                }

            }
            mList.removeAt(position)
            // isAll stays true only when no "" remains, meaning the grid was full with no add
            // cell. Example: maxNum 3, ["a","b","c"], delete "b" gives ["a","c"], and "" is
            // appended.
            var isAll = true
            for (s in mList) {
                if (TextUtils.isEmpty(s)) {
                    isAll = false
                }
            }
            onChoiceCallback?.callback(imgSelectList)
            if (isAll) {
                mList.add("")
            }
            notifyDataSetChanged()
        }
    }


    /**
     * Without camera permission, it only requests the permission and returns, so the picker opens
     * on a later tap.
     */
    fun choiceCamera() {
        val permission = PermissionUtils.cameraPermission
        if (!PermissionUtils.isPermission(mContext, *permission)) {
            PermissionUtils.requestPermission(*permission)
            return
        }
        LogUtils.e("===当前本地图片长度===" + getHttpPicList().size + "，最多===" + maxNum)
        // Passes the current selection and maxNum to the picker, which returns the complete new
        // selection, not just the additions.
        ImageSelector.selectImg(
            ActivityUtils.getTopActivity(),
            imgSelectMedia,
            maxNum,
            showVideo,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    // An empty or null result leaves mList and the selection as they were.
                    if (result.isNullOrEmpty()) return
                    //删除非网络图片
                    val lit = mList.iterator()
                    while (lit.hasNext()) {
                        val path = lit.next()
                        if (!path.startsWith("http", true)) {
                            lit.remove()
                        }
                    }
                    imgSelectMedia.clear()
                    imgSelectList.clear()
                    result.forEach {
                        imgSelectMedia.add(it)
                        if (it.mimeType.contains("video")) {//视频
                            // On API 29 and above, video paths are resolved from the Uri through
                            // FileUtilsLong. Images use the compressed path if compressed,
                            // otherwise androidQToPath on API 29 and above, otherwise path.
                            if (Build.VERSION.SDK_INT >= 29) {
                                imgSelectList.add(FileUtilsLong.getPath(BaseApp.instance,Uri.parse(it.path)))
                            } else {
                                imgSelectList.add(it.path)
                            }
                        } else {//图片
                            if (it.isCompressed) {
                                imgSelectList.add(it.compressPath)
                            } else {
                                if (Build.VERSION.SDK_INT >= 29) {
                                    imgSelectList.add(it.androidQToPath)
                                } else {
                                    imgSelectList.add(it.path)
                                }
                            }
                        }
                    }
                    // The list merge, callback and refresh continue in handleMessage.
                    handler.sendEmptyMessage(0)
                }

                override fun onCancel() {
                }
            })


    }

    /**
     * Takes a camera capture and appends it to the existing selection rather than replacing it.
     * Nothing is added once imgSelectList already holds maxNum paths.
     */
    fun choiceCamera2() {
        val permission = PermissionUtils.cameraPermission
        if (!PermissionUtils.isPermission(mContext, *permission)) {
            PermissionUtils.requestPermission(*permission)
            return
        }
        LogUtils.e("===当前本地图片长度===" + getHttpPicList().size + "，最多===" + maxNum)
        ImageSelector.selectCamera(
            ActivityUtils.getTopActivity(),
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    if (result.isNullOrEmpty()) return
                    if (imgSelectList.size >= maxNum) {
                        ToastUtils.showShort("最多$maxNum" + "张，请先移除一些已选照片")
                        return
                    }
                    // Empties mList, dropping network paths and the add cell; the handler then
                    // adds the whole imgSelectList, then a new "" if below maxNum.
                    mList.clear()
                    result.forEach {
                        imgSelectMedia.add(it)
                        if (it.mimeType.contains("video")) {//视频
                            if (Build.VERSION.SDK_INT >= 29) {
                                imgSelectList.add(FileUtilsLong.getPath(BaseApp.instance,Uri.parse(it.path)))
                            } else {
                                imgSelectList.add(it.path)
                            }
                        } else {//图片
                            if (it.isCompressed) {
                                imgSelectList.add(it.compressPath)
                            } else {
                                if (Build.VERSION.SDK_INT >= 29) {
                                    imgSelectList.add(it.androidQToPath)
                                } else {
                                    imgSelectList.add(it.path)
                                }
                            }
                        }
                    }
                    handler.sendEmptyMessage(0)
                }

                override fun onCancel() {
                }

            })


    }

    /**
     * Returns a copy of mList with the "" add entry dropped, leaving mList untouched.
     */
    fun getImgSelctList(): ArrayList<String> {
        val strings = ArrayList<String>()
        strings.addAll(mList)
        strings.remove("")
        return strings
    }

    /**
     * Appends the add cell unless the list size equals maxNum: with maxNum 6, four paths become
     * five entries, and six stay six.
     */
    fun setDatas(imgs: ArrayList<String>) {
        if (imgs.size == maxNum) {
            mList = imgs
        } else {
            mList = imgs
            mList.add("")
        }
        notifyDataSetChanged()
    }

    /**
     * Collects entries starting with "http", ignoring case; "" never matches.
     */
    fun getHttpPicList(): ArrayList<String> {
        val paths = ArrayList<String>()
        for (img in mList) {
            if (img.startsWith("http", true)) {
                paths.add(img)
            }
        }
        return paths
    }

    /**
     * Gives Java callers the getter name locationPics for the same list as getLocationPicList.
     */
    @get:JvmName("locationPics") val locationPicList get() = getLocationPicList()
    /**
     * Local paths are the non-empty entries that don't start with "http", ignoring case, so the
     * add cell is excluded.
     */
    fun getLocationPicList(): ArrayList<String> {
        val paths = ArrayList<String>()
        for (img in mList) {
            if (!img.startsWith("http", true) && !TextUtils.isEmpty(img)) {
                paths.add(img)
            }
        }
        return paths
    }

}
