package com.welmenex.androidapp.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.welmenex.androidapp.dialog.ProgressBarUtil
import java.lang.reflect.ParameterizedType

/**
 * BaseMVVMFragment 是 BaseMVVMActivity 的 Fragment 版本: 参数 T 为 ViewBinding 的实现类，参数 M 为 ViewModel 的实现类。
 *
 * 在 onCreateView 时完成 binding 、viewModel 的初始化，随后依次调用 initView、数据观察(observe*)、initData、createOk。
 * 子类只重写自己需要的步骤。
 */
abstract class BaseMVVMFragment<T : ViewBinding, M : ViewModel> : BaseFm() {
    protected lateinit var binding: T
    protected val viewBinding: T get() = binding
    lateinit var viewModel: M
    lateinit var pb: ProgressBarUtil

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 与 BaseMVVMActivity 相同: 需直接继承本类并给出具体的泛型参数
        val type = javaClass.genericSuperclass as ParameterizedType
        val bindingClass = type.actualTypeArguments[0] as Class<T>
        binding = bindingClass.getDeclaredMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as T
        viewModel = ViewModelProvider(this).get(type.actualTypeArguments[1] as Class<M>)
        pb = ProgressBarUtil.create(context)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        observeData()
        initObserver()
        dataObserve()
        getLoadingStatus()?.observe(viewLifecycleOwner, Observer { loading ->
            if (loading == true) pb.showDialogWithText("") else pb.dismissDialog()
        })
        initData()
        createOk()
    }

    /** 获取 loading 状态的 LiveData，默认取 BaseViewModel 的加载态 */
    open fun getLoadingStatus(): MutableLiveData<Boolean>? = (viewModel as? BaseViewModel)?.getLoadingStatus()

    open fun initView() {}

    /** 数据观察处理 */
    open fun observeViewModel() {}
    open fun observeData() {}
    open fun initObserver() {}
    open fun dataObserve() {}

    open fun initData() {}

    /** 初始化后处理 */
    open fun createOk() {}

    /** onCreateView 已建好 binding */
    fun isViewCreated(): Boolean = ::binding.isInitialized
}
