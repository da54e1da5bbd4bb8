/*
 * Builds a vertical list of hot-search rows and logs both the shown list and row clicks through
 * UmStatUtil. setData stores the beans, source path and click callback, then rebuilds every row.
 * report reads the same stored list and path later. A tapped row opens its target URL if it has
 * one; otherwise it passes the bean to the stored callback.
 */
package com.welmenex.androidapp.module.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.welmenex.androidapp.bean.SearBangBean
import com.welmenex.androidapp.bean.image.CornerType
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.databinding.ViewSearchHotListItemBinding
import com.welmenex.androidapp.module.statistics.UmStatUtil
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import org.json.JSONObject
import rx.functions.Action1

class SearchHotListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Stays null until setData runs, so calling report before then does nothing.
     */
    private var beanList: List<SearBangBean?>? = null
    private var sourcePath: String? = null
    private var itemClickListener: Action1<SearBangBean>? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Inflates one row with attachToRoot false so that setData can add it with its own layout
     * params. The index is the row's position among the non-null beans and is sent as the click
     * position.
     */
    private fun createItemView(index: Int, bean: SearBangBean): View {
        val binding: ViewSearchHotListItemBinding =
            ViewSearchHotListItemBinding.inflate(LayoutInflater.from(context), this, false)
        ImageLoader.getEngine()
            .loadUrlImage(binding.rankImage, bean.sort_pic_url)
        ImageLoader.getEngine()
            .loadRadiusImage(
                binding.productImage, bean.product_pic,
                4f, CornerType.ALL
            )
        // A null or empty icon or heat value sets that view to GONE, so the row takes no space for
        // it.
        if (bean.hot_icon.isNullOrEmpty()) {
            binding.hotIcon.visibility = GONE
        } else {
            binding.hotIcon.visibility = VISIBLE
            ImageLoader.getEngine()
                .loadUrlImage(binding.hotIcon, bean.hot_icon)
        }
        binding.titleText.text = bean.title
        if (bean.heat_value.isNullOrEmpty()) {
            binding.hotValueText.visibility = GONE
        } else {
            binding.hotValueText.visibility = VISIBLE
            binding.hotValueText.text = bean.heat_value
        }
        // The debounced listener builds its tracking event from the bean and the sourcePath field
        // at tap time, not when the row is built.
        binding.root.setOnClickListener(DebouncedClickListener { v: View? ->
            UmStatUtil.trackWith(
                UmStatUtil.ELEMENT_CLICK,
                "search_keyword" to bean.search_name,
                UmStatUtil.POSITION to index,
                "PageName" to "搜索页",
                UmStatUtil.SOURCE_PATH to sourcePath,
                UmStatUtil.SOURCE_SUB_PATH to "搜索页",
                UmStatUtil.TITLE to "点击热搜榜单"
            )
            // Items without a target URL are handled by the caller
            if (bean.target_url.isNullOrEmpty()) {
                // The callback runs only when the bean has no URL and setData supplied a callback.
                if (itemClickListener != null) {
                    itemClickListener!!.call(bean)
                }
            } else {
                IntentRouter.openHttpUrl(context, bean.target_url, null)
            }
        })
        return binding.getRoot()
    }

    fun report() {
        if (beanList == null) {
            return
        }
        val json = JSONObject()
        // Keys are positions after nulls are dropped, so they match the click positions. For beans
        // [A, null, B], the keys are "0" for A's search_name and "1" for B's.
        beanList!!.filterNotNull().forEachIndexed { index, bean ->
            json.put(index.toString(), bean.search_name)
        }
        UmStatUtil.trackWith(UmStatUtil.HOT_SEARCH_LIST_SHOW, "search_word" to json.toString(), UmStatUtil.SOURCE_PATH to sourcePath)
    }

    fun setData(
        sourcePath: String?, beanList: List<SearBangBean?>,
        itemClickListener: Action1<SearBangBean>,
    ) {
        this.beanList = beanList
        this.sourcePath = sourcePath
        this.itemClickListener = itemClickListener
        // Clearing first stops repeated setData calls from stacking new rows under old ones.
        removeAllViews()
        beanList.filterNotNull().forEachIndexed { index, bean ->
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            addView(createItemView(index, bean), params)
        }
    }
}
