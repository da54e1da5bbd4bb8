/*
 * Shows a horizontal strip of region thumbnails for a picture search and tracks which region has
 * focus. Callers fill the strip with updateRegionList. onUserDefinedAreaChanged then adds or
 * replaces the user-drawn region and keeps its cropped bitmap. selectRegion sets is_focus across
 * the list and rebinds every row. Each row shows either that bitmap or a cropped image loaded from
 * a URL. A tap on an unfocused row moves focus to it and reports it to the listener. The close
 * button finishes the host only when the context is an Activity.
 */
package com.welmenex.androidapp.module.search.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.PicSearchRegion
import com.welmenex.androidapp.databinding.ViewPicSearchThumbBinding
import com.welmenex.androidapp.databinding.ViewPicSearchThumbItemBinding
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter
import com.welmenex.androidapp.module.search.ThumbClickListener
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.welmenex.androidapp.utils.glide.GlideImageLoader

/**
 * 智能搜图查看大图缩略图布局
 */
@SuppressLint("NotifyDataSetChanged")
class PicSearchThumbLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val inflater: LayoutInflater
    private val binding: ViewPicSearchThumbBinding
    /**
     * onBindAdvanceViewHolder reads this list directly, so every change to it must be followed by
     * a notify call on the adapter.
     */
    private val regionList: MutableList<PicSearchRegion> = mutableListOf()
    private val adapter: ThumbAdapter
    /**
     * One bitmap is shared by every user-defined row, and each onUserDefinedAreaChanged call
     * replaces it.
     */
    private var userDefinedBitmap: Bitmap? = null
    private var onItemClickListener: ThumbClickListener? = null

    init {
        inflater = LayoutInflater.from(context)
        binding = ViewPicSearchThumbBinding.inflate(inflater, this, true)
        adapter = ThumbAdapter()
        binding.thumbList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.thumbList.adapter = adapter
        adapter.setData(regionList)
        binding.closeButton.setOnClickListener {
            (context as? Activity)?.finish()
        }
    }

    /**
     * @param region 区域信息
     * @param isAdd 是否为新增区域，否则仅更新位置
     * @param bitmap 截取的图片
     */
    fun onUserDefinedAreaChanged(region: PicSearchRegion, isAdd: Boolean, bitmap: Bitmap) {
        userDefinedBitmap = bitmap
        selectRegion(region)
        if (!isAdd) {
            // Only the first user-defined entry is replaced. If there is none, the call changes
            // only focus and the bitmap.
            val index = regionList.indexOfFirst { it.is_user_defined }
            if (index != -1) {
                //更新位置，原则上只会存在一个用户预设框
                regionList[index] = region
                adapter.notifyItemChanged(index)
            }
        } else {
            //新增一个缩略图
            regionList.add(region)
            // The new item is appended at the end, so with 3 regions already listed it is inserted
            // at index 3.
            adapter.notifyItemInserted(regionList.size - 1)

        }
    }

    /**
     * 选中区域
     */
    fun selectRegion(region: PicSearchRegion) {
        regionList.forEach {
            // Matching uses ==, so focus follows PicSearchRegion's equality. If no region matches,
            // every region loses focus.
            it.is_focus = it == region
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 更新区域列表
     */
    fun updateRegionList(list: List<PicSearchRegion>?) {
        regionList.clear()
        // A null list empties the strip.
        regionList.addAll(list ?: emptyList())
        adapter.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ThumbClickListener) {
        this.onItemClickListener = listener
    }

    inner class ThumbAdapter :
        AdvancedAdapter<ThumbHolder, PicSearchRegion>() {
        override fun onCreateAdvanceViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
            return ThumbHolder(
                ViewPicSearchThumbItemBinding.inflate(
                    inflater, parent, false
                )
            )
        }

        override fun onBindAdvanceViewHolder(holder: ThumbHolder?, position: Int) {
            // The position indexes regionList directly, so the list and the adapter's item count
            // must stay in step.
            holder?.bind(position, regionList[position])
        }
    }


    inner class ThumbHolder(val binding: ViewPicSearchThumbItemBinding) :
        AdvancedAdapter.ViewHolder(binding.root) {

        override fun getAdpPosition(): Int {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) while the holder is not
            // bound to this adapter.
            return bindingAdapterPosition
        }

        fun bind(index: Int, region: PicSearchRegion) {
            if (region.is_user_defined) {
                //用户绘制区域框的图片, 直接使用设置的图片
                binding.thumbImage.setImageBitmap(userDefinedBitmap)
            } else {
                val url = region.cropping_url
                // Regions that the user did not draw show their cropped image from cropping_url.
                GlideImageLoader.loadSizedImage(context, binding.thumbImage, url)
            }
            // The focused row gets the highlight background and hides the switch icon. Other rows
            // clear the background with resource 0.
            if (region.is_focus) {
                //当前选中的区域不显示选择框
                binding.thumbSwitchImage.visibility = View.GONE
                binding.itemRoot.setBackgroundResource(R.mipmap.bg_pic_search_thumb)
            } else {
                binding.thumbSwitchImage.visibility = View.VISIBLE
                binding.itemRoot.setBackgroundResource(0)
            }
            // The index and region reported here are those captured at bind time. Because
            // selectRegion rebinds every row, later taps see the updated focus flag.
            binding.itemRoot.setOnClickListener(DebouncedClickListener {
                if (region.is_focus) {
                    //当前区域不需要重复处理
                    return@DebouncedClickListener
                }
                selectRegion(region)
                onItemClickListener?.onThumbClicked(index, region)
            })
        }
    }
}
