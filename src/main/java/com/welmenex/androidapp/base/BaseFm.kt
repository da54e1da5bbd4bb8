/*
 * Decides when a fragment is really shown to or hidden from the user by combining lifecycle resume
 * and pause, hide and show changes, the user-visible hint and the parent's visibility, and keeps
 * two opposite flags for the result. onResume and onPause only count when the fragment is visible,
 * hinted and its parent is not hidden, while onHiddenChanged always counts and then passes the
 * change on to visible BaseFm children. Subclasses react through onReallyResumed and
 * onReallyPaused, whose byHiddenChanged argument tells which path fired. These callbacks, along
 * with onViewCreated and setUserVisibleHint, are also forwarded to FragmentTrackHelper for
 * page-view analytics.
 */
package com.welmenex.androidapp.base

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welmenex.androidapp.utils.CollectionUtils
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

/**
 * Description: 基础的Fragment界面，统一处理数据统计的PV统计
 *
 *
 * <p>
 * 嵌套fragment指的是有父fragment的fragment
 * <p>
 * 路径如下：
 * / FragmentManager /
 * |--------------- Activity
 * |--------------- Fragment
 * |-----------------|--- 嵌套Fragment
 * |-----------------|--- 嵌套Fragment
 * <p>
 * 这里暂不考虑重叠模式(Fragment内部加入Fragment)
 *
 */
open class BaseFm : Fragment() {

	/**
	 * 标志对应onPause真正执行过 (onPause执行过并且没有执行过onResume)
	 */
	private var reallyPaused = false

	/**
	 * 标志对应onResume真正执行过 (onResume执行过并且没有执行过onPause)
	 */
	private var reallyResumed = false

	/**
	 * A fragment with no parent never counts as parent-hidden; otherwise the parent counts as
	 * hidden whenever Fragment.isVisible is false, which also covers a parent that is not added or
	 * whose view is not on a window.
	 */
	private fun isParentHidden(): Boolean {
		val parentFragment = parentFragment ?: return false
		return !parentFragment.isVisible
	}

	/**
	 * Called only from onHiddenChanged(true), and only direct children are visited: each BaseFm
	 * child with userVisibleHint set gets onReallyPaused, even if that child is itself hidden,
	 * unlike the resume path.
	 */
	private fun onChildFragmentReallyPaused(byHiddenChanged: Boolean) {
		val fragments = childFragmentManager.fragments
		if (CollectionUtils.isListEmpty(fragments)) {
			return
		}

		// 获取所有的BaseFm子Fragment
		val childs: MutableList<BaseFm> =
			fragments.filterIsInstance<BaseFm>().toMutableList()

		// 找出所有visible状态的子Fragment
		val visibleChilds: MutableList<BaseFm> =
			childs.filter { it.userVisibleHint }.toMutableList()

		// 遍历所有visible状态的子Fragment
		for (child: BaseFm in visibleChilds) {
			// 孙Fragment这里就只交给子Fragment处理了
			// 递归下再次经过这里就可以传递到所有树需要的Fragment
			child.onReallyPaused(byHiddenChanged)
		}
	}

	/**
	 * Called only from onHiddenChanged(false): only hinted BaseFm children that are not hidden
	 * themselves are resumed, so a child hidden inside a parent being shown keeps its paused
	 * flags.
	 */
	private fun onChildFragmentReallyResumed(byHiddenChanged: Boolean) {
		val fragments = childFragmentManager.fragments
		if (CollectionUtils.isListEmpty(fragments)) {
			return
		}

		val childs: MutableList<BaseFm> =
			fragments.filterIsInstance<BaseFm>().toMutableList()

		// 找出所有visible状态的子Fragment
		val visibleChilds: MutableList<BaseFm> =
			childs.filter { it.userVisibleHint && !it.isHidden }.toMutableList()

		for (child: BaseFm in visibleChilds) {
			// 孙Fragment这里就只交给子Fragment处理了
			// 递归下再次经过这里就可以传递到所有树需要的Fragment
			child.onReallyResumed(byHiddenChanged)
		}
	}


	/**
	 * Both flags start false, meaning neither a real resume nor a real pause has happened yet;
	 * after either event they are exact opposites.
	 */
	fun isReallyPaused(): Boolean = reallyPaused

	/** 宿主 Activity，未 attach 时为 null */
	fun getHostActivity(): FragmentActivity? = activity

	fun isReallyResumed(): Boolean = reallyResumed


	@CallSuper
	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		// The fragment is flagged before its children, and byHiddenChanged is passed as true so
		// overrides can tell a show or hide apart from a lifecycle pause or resume.
		if (hidden) {
			onReallyPaused(true)
			onChildFragmentReallyPaused(true)
		} else {
			onReallyResumed(true)
			onChildFragmentReallyResumed(true)
		}

		FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
	}


	@CallSuper
	override fun onPause() {
		super.onPause()
		// 父fragment处于hidden状态时，子fragment不走真正的onPause
		if (isVisible() && userVisibleHint && !isParentHidden()) {
			// For example, a pager page whose userVisibleHint is false keeps its flags unchanged
			// when the activity pauses; the tracker below is called either way.
			onReallyPaused(false)
		}

		FragmentTrackHelper.trackFragmentPause(this);
	}

	@CallSuper
	override fun onResume() {
		super.onResume()
		// 父fragment处于hidden状态时，子fragment不走真正的onResume
		if (isVisible() && userVisibleHint && !isParentHidden()) {
			onReallyResumed(false)
		}

		FragmentTrackHelper.trackFragmentResume(this);
	}

	/**
	 * Overrides must call super, or isReallyPaused and isReallyResumed stop matching what the
	 * fragment actually went through.
	 */
	@CallSuper
	open fun onReallyPaused(byHiddenChanged: Boolean) {
		reallyPaused = true
		reallyResumed = false
	}

	@CallSuper
	open fun onReallyResumed(byHiddenChanged: Boolean) {
		reallyPaused = false
		reallyResumed = true
	}

	/** Called when a pager shows this fragment as its selected page; pages that act on it override it. */
	open fun onSelected() {}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
	}

	/**
	 * The hint change is passed to the tracker only; it does not update the really-paused or
	 * really-resumed flags here.
	 */
	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}
}
