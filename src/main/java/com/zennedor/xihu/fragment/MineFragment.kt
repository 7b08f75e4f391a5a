/*
 * Shows the signed-in user's profile header and a list of personal tools, each of which opens
 * another screen. Every onResume checks the saved token. With no token it shows placeholder text
 * and five entries; with a token it shows seven entries and fills the name, phone and avatar from
 * stored preferences. ListAdapter takes its icon and title from the fragment by position and
 * handles clicks by title text. loginOut calls the server and, on success, clears local state,
 * redraws this screen and opens the login screen.
 */
package com.zennedor.xihu.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.layout.IQMUILayout
import com.zennedor.baselib.adapter.BaseBindingAdapter
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.custom.CustomDialog
import com.zennedor.baselib.enumer.Constance
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.ImageLoader
import com.zennedor.baselib.utils.RegexUtils
import com.zennedor.baselib.utils.SharePreUser
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.LoginActivity
import com.zennedor.xihu.activity.WebActivity
import com.zennedor.xihu.activity.hospital.ConsultationChoiceActivity
import com.zennedor.xihu.activity.mine.AddressListActivity
import com.zennedor.xihu.activity.mine.CustomerServiceActivity
import com.zennedor.xihu.activity.mine.FeedbackActivity
import com.zennedor.xihu.activity.mine.UnregisterActivity
import com.zennedor.xihu.activity.mine.UserInfoActivity
import com.zennedor.xihu.databinding.FragmentMineBinding
import com.zennedor.xihu.databinding.ItemPersonalToolsBinding
import com.zennedor.xihu.http.HttpManager
import com.zennedor.xihu.utils.AppUtils
import cn.jpush.android.api.JPushInterface
import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [MineFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MineFragment :
    BaseFragment<FragmentMineBinding>(R.layout.fragment_mine) {
    private var param1: String? = null
    private var listAdapter: ListAdapter? = null
    /**
     * Kept in the same order as the titles built in onResume, because onViewBind takes
     * icons[position]: index 0 matches the first title and index 6 the last. The logged-out list
     * has five titles, so it uses only the first five icons.
     */
    private val icons = arrayListOf(
        R.drawable.icon_personal_jzr,
        R.drawable.icon_personal_cydz,
        R.drawable.icon_personal_yjfk,
        R.drawable.icon_personal_kfzx,
        R.drawable.icon_personal_gywm,
        R.drawable.icon_personal_zxzh,
        R.drawable.icon_personal_tcdl
    );
    /**
     * Replaced with a new list on each onResume. The adapter's bind and click code read this field
     * at that moment, so their positions always follow the newest list.
     */
    var titles = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun initView() {
        // Rounds the container by 30dp, converted to pixels, and leaves the bottom side square.
        viewBinding?.layout?.setRadius(SizeUtils.dp2px(30f), IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)
    }

    override fun initData() {
        viewBinding?.layoutUser?.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                if (!AppUtils.isLogin()) {
                    // When no one is signed in, it sends the broadcast action named for HTTP 401
                    // instead of opening the profile. The list rows below repeat this guard.
                    activity?.sendBroadcast(Intent("action_http_401"))
                    return
                }
                startActivity(UserInfoActivity::class.java)
            }

        })
        val manager = LinearLayoutManager(requireActivity());
        viewBinding?.rcList?.layoutManager = manager
        // Built while titles is still the empty starting list; entries only appear once onResume
        // calls setDatas. Until this line listAdapter is null, and the safe calls in onResume then
        // skip the update.
        listAdapter = ListAdapter();
        viewBinding?.rcList?.adapter = listAdapter
    }

    override fun onResume() {
        super.onResume()
        // The signed-in state here comes from the stored token string, while the click guards call
        // AppUtils.isLogin.
        if (TextUtils.isEmpty(SharePreUser.getString(Constance.TOKEN.prefKey))) {
            viewBinding?.tvName?.text = "未登录"
            viewBinding?.tvTel?.text = "请登录"
            viewBinding?.rivHead?.setImageResource(R.drawable.icon_default_avatar)
            titles = arrayListOf(
                "就诊人",
                "常用地址",
                "意见反馈",
                "客服中心",
                "关于我们",
            )
            listAdapter?.setDatas(titles)
            // Returns early so the profile fields read below are not applied over the
            // placeholders.
            return
        } else {
            titles = arrayListOf(
                "就诊人",
                "常用地址",
                "意见反馈",
                "客服中心",
                "关于我们",
                "注销账号",
                "退出登录"
            )
            listAdapter?.setDatas(titles)
        }
        val head = SharePreUser.getString("userHead")
        val name = SharePreUser.getString("userName")
        val acc = SharePreUser.getString("userAcc")
        // Falls back to the account value when no display name is stored.
        if (!TextUtils.isEmpty(name)) {
            viewBinding?.tvName?.text = name
        } else {
            viewBinding?.tvName?.text = acc
        }
        // The phone line always shows the account value passed through RegexUtils.regexPhone, even
        // when the name line shows the display name.
        viewBinding?.tvTel?.text = RegexUtils.regexPhone(acc)
        if (!TextUtils.isEmpty(head)) {
            ImageLoader.showImage(head, viewBinding?.rivHead)
        } else {
            viewBinding?.rivHead?.setImageResource(R.drawable.icon_default_avatar)
        }
    }

    /**
     * 退出登录
     */
    fun loginOut() {
        HttpRequest.send(HttpManager.request().loginOut(), object :
            BaseObservableSubscriber<ResultBean<Any>>(requireActivity(), false) {

            override fun onSuccess(t: ResultBean<Any>) {
                // Removes the push alias for this device. The 1 is the sequence number that JPush
                // hands back in its result callback.
                JPushInterface.deleteAlias(requireContext(), 1)
                SharePreUser.clearAll()
                // Calls onResume directly after the preferences are cleared, so the header and
                // list are rebuilt from what is now stored before the login screen opens.
                onResume()
                startActivity(LoginActivity::class.java);
            }

            // A failed request leaves the local session untouched and only shows the message.
            override fun onFailed(t: String?) {
                ToastUtils.showShort(t)
            }

        })
    }

    /**
     * Inner class, so it can read the fragment's titles, icons and activity and call the
     * fragment's startActivity.
     */
    inner class ListAdapter() :
        BaseBindingAdapter<String, ItemPersonalToolsBinding>(
            titles,
            ItemPersonalToolsBinding::inflate
        ) {

        override fun onViewBind(viewHolder: ItemPersonalToolsBinding?, position: Int) {
            super.onViewBind(viewHolder, position)
            viewHolder?.ivIcon?.setImageResource(icons[position])
            viewHolder?.tvName?.text = titles[position]
            viewHolder?.layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    // Matches on the display text, so renaming a title in onResume means changing
                    // its branch here as well. "客服中心" and "关于我们" open without the login check.
                    when (titles[position]) {
                        "就诊人" -> {
                            if (!AppUtils.isLogin()) {
                                activity?.sendBroadcast(Intent("action_http_401"))
                                return
                            }
                            startActivity(ConsultationChoiceActivity::class.java)
                        }
                        "常用地址" -> {
                            if (!AppUtils.isLogin()) {
                                activity?.sendBroadcast(Intent("action_http_401"))
                                return
                            }
                            // The "from" value tells AddressListActivity it was opened from this
                            // screen.
                            val bundle = Bundle()
                            bundle.putString("from", "mine")
                            startActivity(AddressListActivity::class.java, bundle);
                        }
                        "意见反馈" -> {
                            if (!AppUtils.isLogin()) {
                                activity?.sendBroadcast(Intent("action_http_401"))
                                return
                            }
                            startActivity(FeedbackActivity::class.java)
                        }
                        "客服中心" -> {
                            startActivity(CustomerServiceActivity::class.java)
                        }
                        "注销账号" -> {
                            if (!AppUtils.isLogin()) {
                                activity?.sendBroadcast(Intent("action_http_401"))
                                return
                            }
                            startActivity(UnregisterActivity::class.java)
                        }
                        "退出登录" -> {
                            if (!AppUtils.isLogin()) {
                                activity?.sendBroadcast(Intent("action_http_401"))
                                return
                            }
                            CustomDialog.showAlert(
                                requireActivity(),
                                "确认退出登录？",
                                2,
                                object : OnCallback<Int> {
                                    // Only a result of 1 starts the logout; any other value closes
                                    // the dialog without action.
                                    override fun callback(t: Int) {
                                        if (t == 1) {
                                            loginOut()
                                        }
                                    }
                                })
                        }
                        "关于我们" -> {
                            val bundle = Bundle()
                            bundle.putString("title", "关于我们")
                            // WebActivity receives a title and a key.
                            bundle.putString("key", "guanyuwomen")
                            startActivity(WebActivity::class.java, bundle)
                        }
                    }
                }
            })
        }

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment MineFragment.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            MineFragment().apply {
                // Stores the value under ARG_PARAM1; onCreate reads it back into param1.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

}
