/*
 * Base fragment that creates its view binding by reflecting on the binding type its subclass
 * declares, falling back to inflating layoutId, and then runs the subclass's initView and initData
 * once the view exists. It also offers helpers to end a SmartRefreshLayout's refresh or load-more
 * and to start activities, with or without a Bundle of extras. Starting for a result needs
 * initRegisterForResult called first, early in the fragment's creation as androidx requires; until
 * then launcher is null and those launches do nothing.
 */
package com.zennedor.baselib.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.ParameterizedType

abstract class AbstractBaseFragment<VB : ViewBinding>(layoutId : Int) : Fragment(layoutId) {

    @JvmField var viewBinding: VB? = null
    fun getViewBinding() = viewBinding
    var pageNum = 1 //列表类的页码
    private var launcher: ActivityResultLauncher<Intent>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // Works only when the runtime class's direct superclass is parameterized, e.g. class
            // HomeFragment : AbstractBaseFragment<FragmentHomeBinding>; otherwise the cast throws
            // and the catch below leaves viewBinding null.
            val type: ParameterizedType = (javaClass.genericSuperclass as ParameterizedType)
            // One type argument is taken as the binding; with two, as in a parent declared like
            // Base<VM, VB>, the second is used; any other count yields null.
            val clazz: Class<VB>? = when (type.actualTypeArguments.size) {
                1 -> {
                    type.actualTypeArguments[0] as Class<VB>
                }

                2 -> {
                    type.actualTypeArguments[1] as Class<VB>
                }

                else -> {
                    null
                }
            }
            // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) that view binding
            // generates; Boolean::class.java is the primitive boolean this signature needs.
            val declaredMethod = clazz?.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            )
            // A null receiver suits the static method, and false leaves attaching the root to the
            // fragment machinery.
            viewBinding = declaredMethod?.invoke(null, inflater, container, false) as VB?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If reflection fails, layoutId is inflated instead, so initView/initData still run, with
        // a null viewBinding.
        return viewBinding?.root ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }


    abstract fun initView()
    abstract fun initData()


    /**
     * 刷新和加载结束
     */
    fun finishRefresh(smartRefreshLayout: SmartRefreshLayout?) {
        smartRefreshLayout?.let {
            if (smartRefreshLayout.isRefreshing) {
                smartRefreshLayout.finishRefresh()
            }
            if (smartRefreshLayout.isLoading) {
                smartRefreshLayout.finishLoadMore()
            }
        }
    }

    fun initRegisterForResult(activityResult: ActivityResultCallback<ActivityResult>) {
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            activityResult
        )
    }

    /**
     * 跳转
     */
    fun <T> startActivity(clazz: Class<T>) {
        val intent = Intent(requireContext(), clazz)
        startActivity(intent)
    }

    /**
     * 跳转
     */
    fun <T> startActivity(clazz: Class<T>, bundle: Bundle) {
        val intent = Intent(requireContext(), clazz).apply {
            putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * 跳转并携带结果
     */
    fun <T> startActivityToResult(clazz: Class<T>) {
        val intent = Intent(requireContext(), clazz)
        launcher?.launch(intent)
    }

    /**
     * 跳转并携带结果
     */
    fun <T> startActivityToResult(clazz: Class<T>, bundle: Bundle) {
        val intent = Intent(requireContext(), clazz).apply {
            putExtras(bundle)
        }
        launcher?.launch(intent)
    }


}
