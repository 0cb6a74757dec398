/*
 * Base for fragments that hold a view binding only while their view exists. onCreateView takes a
 * fresh binding from the subclass and returns its root, onViewCreated runs the subclass's setup
 * and event wiring, and onDestroyView drops the binding.
 */
package com.cyrivia.funnyprank.screen.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    protected var binding: VB? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = getViewBinding()
        // The !! cannot fail here because the binding was just assigned. getViewBinding must
        // return a new binding each call, since a recreated view calls it again.
        return binding!!.root
    }

    /**
     * initView runs before handleEvents, both before onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        handleEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so code running later must treat binding as null.
        binding = null
    }

    abstract fun initView()
    abstract fun handleEvents()
    protected abstract fun getViewBinding(): VB
}
