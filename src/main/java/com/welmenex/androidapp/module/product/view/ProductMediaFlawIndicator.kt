/*
 * Shows a horizontal strip of thumbnails for main photos that have flaws, and highlights the one
 * whose flaw photo is on the current page. setData fills mainItems, which the inner adapter reads
 * directly. handlePageSelected stores the selected item, sends it to the rows as a payload so they
 * only restyle, and centers the strip on the matching row. Taps on a row go to the listener from
 * setItemClickListener, with the item and its adapter position. Call setData before
 * handlePageSelected, because both the highlight and the scroll search mainItems.
 */
package com.welmenex.androidapp.module.product.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.welmenex.androidapp.bean.ProductMediaItem
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.databinding.ViewProductMediaFlawIndicatorItemBinding
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.welmenex.androidapp.view.CenterLayoutManager
import com.welmenex.androidapp.view.CustomLinearItemDecoration
import com.ralsavex.welmenex.module.core.ext.setGone
import com.ralsavex.welmenex.module.core.ext.setVisible
import com.ralsavex.welmenex.module.core.ext.dp2px

/**
 * 瑕疵指示器
 */
class ProductMediaFlawIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val innerAdapter = InnerAdapter()
    private val thumbRv = RecyclerView(context)
    private val inflater = LayoutInflater.from(context)
    /**
     * The adapter reads this list by position, so any change to it must be followed by a notify
     * call.
     */
    private val mainItems = mutableListOf<ProductMediaItem>()
    private var itemClickListener: (ProductMediaItem, Int) -> Unit = { _, _ -> }
    private val manager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
    /**
     * The last item passed to handlePageSelected. Full binds fall back to it, so a rebound row
     * still shows the highlight. It keeps its old value while the strip is hidden.
     */
    private var selectedItem: ProductMediaItem? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(
            thumbRv,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        thumbRv.adapter = innerAdapter
        thumbRv.layoutManager = manager
        thumbRv.addItemDecoration(
            CustomLinearItemDecoration(
                25f.dp2px(),
                25f.dp2px(),
                15f.dp2px(),
            )
        )
    }

    /**
     * 页面切换监听
     */
    fun handlePageSelected(item: ProductMediaItem) {
        // The strip shows only on flaw-photo pages whose main thumbnail is not hidden. Every other
        // page hides the whole view.
        if (item.isFlawPhotoType && !item.hideMainPhotoThumb) {
            visibility = View.VISIBLE
            selectedItem = item
            // The item is sent as the payload to every row, so each row compares its own
            // mainIndexInMainPhotos with the item's and only restyles.
            innerAdapter.notifyItemRangeChanged(0, mainItems.size, item)
            // Rows are matched by main-photo index, not by identity, so a flaw photo finds the row
            // of its main photo. The result is -1 when no row shares that index.
            val index = mainItems.indexOfFirst {
                it.mainIndexInMainPhotos == item.mainIndexInMainPhotos
            }
            manager.scrollToCenter(index)
        } else {
            visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(mainList: List<ProductMediaItem>) {
        // The old contents are replaced. For example, a list of a video, a photo with 0 flaws and
        // a photo with 2 flaws leaves one row.
        mainItems.clear()
        mainList.filter { !it.isVideoType }    // 不选择视频
            .filter { it.flawCountInMainPhoto != 0 }    // 不选择无瑕疵
            .forEach {
                mainItems.add(it)
            }
        innerAdapter.notifyDataSetChanged()
    }

    fun setItemClickListener(listener: (ProductMediaItem, Int) -> Unit) {
        itemClickListener = listener
    }

    private inner class InnerAdapter : RecyclerView.Adapter<InnerHolder>() {
        override fun getItemCount(): Int {
            return mainItems.size
        }

        override fun onBindViewHolder(holder: InnerHolder, position: Int) {
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(
            holder: InnerHolder, position: Int, payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            val item = mainItems[position]
            val binding = holder.binding
            val desc = item.positionDesc
            val flawCount = item.flawCountInMainPhoto

            // The listener is set again on every bind, so it captures the position as of that
            // bind.
            binding.root.setOnClickListener(DebouncedClickListener {
                itemClickListener(item, position)
            })
            // Only the first payload is read. With no payload this is a full bind that loads the
            // thumbnail and applies the highlight of the last selected item. A ProductMediaItem
            // payload only toggles the highlight, so the image is not reloaded on each page change.
            if (payloads.getOrNull(0) !is ProductMediaItem) {
                ImageLoader.getEngine().loadUrlImage(binding.ivImage, item.thumbUrl)
            }
            // Without a payload the item falls back to selectedItem. It is null only before any
            // page has been selected, and then every row shows the plain style.
            when (val payload = payloads.getOrNull(0) as? ProductMediaItem ?: selectedItem) {
                null -> {
                    binding.vBorder.setGone()
                    binding.tvIndicator.setTextColor(Color.parseColor("#E6E6E6"))
                    binding.tvIndicator.text = "${desc}${flawCount}"
                }

                is ProductMediaItem -> {
                    // flawIndexInMainPhoto is zero-based, hence the +1. For example, with
                    // flawCount 3 and flawIndexInMainPhoto 1, the matching row shows desc + "2/3"
                    // and the other rows show desc + their own count.
                    binding.tvIndicator.text =
                        if (payload.mainIndexInMainPhotos == item.mainIndexInMainPhotos) {
                            binding.vBorder.setVisible()
                            binding.tvIndicator.setTextColor(Color.WHITE)
                            "${desc}${payload.flawIndexInMainPhoto + 1}/${flawCount}"
                        } else {
                            binding.vBorder.setGone()
                            binding.tvIndicator.setTextColor(Color.parseColor("#E6E6E6"))
                            "${desc}${flawCount}"
                        }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerHolder {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            val binding = ViewProductMediaFlawIndicatorItemBinding.inflate(
                inflater, parent, false
            )
            return InnerHolder(binding)
        }

    }

    private inner class InnerHolder(val binding: ViewProductMediaFlawIndicatorItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
