/*
 * Shows a bottom-anchored share popup whose grid lists two share targets, pairing each drawable in
 * imgs with the label at the same index in names. Both constructors enable back-press dismissal,
 * anchor the popup to the bottom and then call init. init inflates the layout, builds the item
 * list and wires up a two-column RecyclerView adapter. Tapping any grid item or the close area
 * dismisses the popup, and the show and dismiss animations slide it vertically over 500 ms. The
 * updateData overloads store share text, a link and an image in fields, and record in type which
 * image field was filled.
 */
package com.zennedor.baselib.popup

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.baselib.R
import com.zennedor.baselib.adapter.BaseBindingAdapter
import com.zennedor.baselib.adapter.BaseViewHolder
import com.zennedor.baselib.bean.OtherBean
import com.zennedor.baselib.callback.OnBindingListener
import com.zennedor.baselib.databinding.PopupShareListBinding
import com.zennedor.baselib.utils.AnimUtils
import com.zennedor.baselib.utils.ImageLoader
import razerdp.basepopup.BasePopupWindow

class PopupShare : BasePopupWindow {
    private var type: Int = 0
    private var list: ArrayList<OtherBean> = arrayListOf()
    private val imgs: Array<Int> = arrayOf(R.drawable.icon_wechat, R.drawable.icon_pyq)
    private val names: Array<String> = arrayOf("微信", "朋友圈")

    private var url: String = "https://www.baidu.com/"
    private var title: String = "分享"
    private var intro: String = "我是分享内容"

    private var imgUrl: String = ""
    private var imgRes: Int = R.drawable.icon_wechat

    constructor(context: Context) : super(context) {
        setBackPressEnable(true)
        setPopupGravity(Gravity.BOTTOM)
        init()
    }

    /**
     * Of the two size arguments only h is applied, as the popup's maximum height; the rest of the
     * setup matches the single-argument constructor.
     */
    constructor(context: Context, w: Int, h: Int) : super(context) {
        setMaxHeight(h)
        setBackPressEnable(true)
        setPopupGravity(Gravity.BOTTOM)
        init()
    }

    public fun updateData(t: String, i: String, u: String, img: String) {
        // type records which image field was last set: 0 means imgUrl holds a string, 1 means
        // imgRes holds a drawable resource id.
        this.type = 0
        this.url = u
        this.title = t
        this.intro = i
        this.imgUrl = img
    }

    /**
     * Works like the string overload but stores a drawable resource id in imgRes and sets type to
     * 1.
     */
    public fun updateData(t: String, i: String, u: String, img: Int) {
        this.type = 1
        this.url = u
        this.title = t
        this.intro = i
        this.imgRes = img
    }

    /**
     * Called once from each constructor; a second call would append the two share entries to list
     * again.
     */
    private fun init() {
        setContentView(R.layout.popup_share)
        val rv: RecyclerView = findViewById(R.id.rvShare)
        val rl: RelativeLayout = findViewById(R.id.rlClose)

        // imgs and names are parallel arrays, so names needs at least as many entries as imgs or
        // names[index] throws.
        imgs.forEachIndexed { index, i ->
            val shareBean = OtherBean()
            shareBean.img = i
            shareBean.name = names[index]
            list.add(shareBean)
        }

        // With two columns, the two entries sit side by side in a single row.
        rv.layoutManager = GridLayoutManager(context, 2)
        val rvAdapter = BaseBindingAdapter(list, { layoutInflater, parent, attachToParent ->
            PopupShareListBinding.inflate(layoutInflater, parent, attachToParent)
        })

        rvAdapter.setOnBindViewListener(object : OnBindingListener<PopupShareListBinding> {
            @Deprecated("使用viewbind")
            override fun onItemViewBinding(holder: BaseViewHolder, i: Int) {
                super.onItemViewBinding(holder, i)
            }

            // Reads from list by position, the same list handed to the adapter, so positions line
            // up; a null binding makes each view update a no-op.
            override fun onItemBinding(holderBinding: PopupShareListBinding?, position: Int) {
                ImageLoader.showImage(context, list[position].img, holderBinding?.imgLogo)
                holderBinding?.tvName?.text = list[position].name
                holderBinding?.linShare?.setOnClickListener {
                    dismiss()
                }
            }

        })
        rv.adapter = rvAdapter
        rl.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Slides from offset 1f to 0f over 500 ms, up from one full height below into place; the
     * dismiss animation runs the same path in reverse.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimUtils.getTranslateVerticalAnimation(1f, 0f, 500)
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimUtils.getTranslateVerticalAnimation(0f, 1f, 500)
    }
}
