/*
 * Base dialog fragment that inflates its view binding by reflection from the subclass's type
 * argument and returns the binding's root as the dialog view. In onCreate it applies the no-title
 * CompatDialog style, optionally routes dismissal to doDissmiss, and takes the DollService from a
 * hosting BaseActivity, which api then exposes.
 */
package com.dorsavik.ukaka.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.ExposedDialogFragment
import androidx.viewbinding.ViewBinding

import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.net.DollService

import java.lang.reflect.ParameterizedType

open class CompatDialogK<T : ViewBinding?> : ExposedDialogFragment() {
    @get:JvmName("viewBindingOrNull")
    var viewBinding: T? = null
    var onclickListener: OnclickListener? = null
    var isSelfDissmiss = false

    open fun getApi(): DollService? {
        return mDollService
    }

    @get:JvmName("apiOrNull")
    val api: DollService?
        get() = getApi()

    private var mDollService: DollService? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatDialog)
        // isSelfDissmiss must be set before onCreate runs; setting it later does not hook up
        // doDissmiss.
        if (isSelfDissmiss) {
            setOnDismissListening{
                doDissmiss()
            }
        }

        val a = activity
        // Under any other host activity mDollService stays null, so getApi and api return null
        // unless a subclass overrides getApi.
        if (a is BaseActivity<*, *>) {
            mDollService = a.getApi()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            val type = javaClass.genericSuperclass
            val clazz = (type as ParameterizedType).actualTypeArguments[0] as Class<*>
            val methodInflate = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)//布局反射的工具
            viewBinding = methodInflate.invoke(null, inflater, container, false) as T
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return viewBinding?.root
    }

    fun getViewBinding(): T? = viewBinding

    open fun doDissmiss(){

    }

    interface OnclickListener {
        fun onClick(obj: Any, code: ChooseCode)
    }

    enum class ChooseCode {
        OK,
        CANCEL
    }
}
