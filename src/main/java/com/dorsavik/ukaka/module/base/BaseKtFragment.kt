package com.dorsavik.ukaka.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.net.DollService

import java.lang.reflect.ParameterizedType

/**
 * Fragment base for ViewBinding screens. The binding class is the type argument of the concrete
 * subclass; its static inflate(inflater, parent, attachToRoot) is found by reflection. viewBinding
 * is null before onCreateView and again after onDestroyView.
 */
abstract class BaseKtFragment<T : ViewBinding?> : Fragment() {
    var viewBinding: T? = null

    /**
     * The server API, made from App.retrofit on each use (like BaseActivity.getApi).
     */
    val api: DollService
        get() = App.retrofit.create(DollService::class.java)

    /**
     * The host activity; only valid while the fragment is attached.
     */
    val fragmentActivity: FragmentActivity
        get() = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            val type = javaClass.genericSuperclass
            val clazz = (type as ParameterizedType).actualTypeArguments[0] as Class<*>
            val methodInflate = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java,
                    ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            viewBinding = methodInflate.invoke(null, inflater, container, false) as T
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * Runs once the view and its binding exist.
     */
    open fun initData() {

    }

    fun show(vararg views: View?) {
        for (v in views) {
            v?.visibility = View.VISIBLE
        }
    }

    fun hide(vararg views: View?) {
        for (v in views) {
            v?.visibility = View.GONE
        }
    }

    fun View.show() {
        visibility = View.VISIBLE
    }

    fun View.hide() {
        visibility = View.GONE
    }
}
