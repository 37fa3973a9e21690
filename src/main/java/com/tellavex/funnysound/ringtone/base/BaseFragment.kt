/*
 * Base class for data-bound fragments hosted by MainActivity. The view model is made in onCreate
 * through the subclass's createViewModel, before onCreateView inflates getLayoutId into mBinding,
 * so either lateinit field throws if it is read earlier. The view-model factory is taken from the
 * host activity.
 */
package com.tellavex.funnysound.ringtone.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity

abstract class BaseFragment<DB : ViewDataBinding, VM : BaseViewModel<*>> : Fragment() {
    lateinit var mBinding: DB
    lateinit var viewModel: VM

    /**
     * Casts the host activity, so this throws when the fragment is detached or hosted by another
     * activity.
     */
    val baseActivity: MainActivity
        get() = activity as MainActivity

    val viewModelFactory: ViewModelProvider.Factory
        get() = baseActivity.viewModelFactory

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    open fun getMainActivity(): MainActivity = baseActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }
}
