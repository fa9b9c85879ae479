/*
 * Base activity that builds its view binding by reflection from the subclass's type argument, then
 * gives the binding's root to the parent through getRoot instead of a layout id.
 */
package com.dorsavik.ukaka.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

open class BaseKtActivity<T : ViewBinding> : BaseActivity2() {
    @get:JvmName("viewBindingOrThrow")
    lateinit var viewBinding: T

    /**
     * Returns null instead of throwing while viewBinding is still uninitialized.
     */
    fun getViewBinding(): T? = if (::viewBinding.isInitialized) viewBinding else null
    override fun onCreate(savedInstanceState: Bundle?) {
        //1 获取父类的type
        val type = javaClass.genericSuperclass
        // Only a subclass that fixes T directly sees a ParameterizedType here; otherwise
        // viewBinding stays uninitialized.
        if (type is ParameterizedType) {
            val clazz = type.actualTypeArguments[0] as Class<T>
            val method = clazz.getMethod("inflate", LayoutInflater::class.java)
            viewBinding = method.invoke(null, layoutInflater) as T // 反射调用inflate方法
        }
        // Inflation runs first, so viewBinding is already set when the parent's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun getContentView(): Int = 0


    override fun getRoot(): View? {
        return viewBinding?.root
    }


    override fun initData() {

    }



}
