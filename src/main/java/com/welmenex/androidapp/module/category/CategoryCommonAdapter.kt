/*
 * Builds each category section as rows of views in a TableLayout, choosing the row layout from the
 * section's sub_type string. onBindAdvanceViewHolder clears the table, shows or hides the
 * section's top banner, adds a title row for every type except the single-column banner, then
 * calls one row builder per row index. Each builder reads items from index row*columns onward,
 * reveals the matching cells and puts each item's url into the tag of its clickable view. The
 * shared clickListener later reads that tag and hands it to IntentRouter, so every builder must
 * set the tag along with the listener.
 */
package com.welmenex.androidapp.module.category

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.CateGoryBean
import com.welmenex.androidapp.bean.image.ImageLoader
import com.welmenex.androidapp.databinding.FragmentCategoryItemBannerBinding
import com.welmenex.androidapp.databinding.FragmentVpItemContentBrandthreeBinding
import com.welmenex.androidapp.databinding.FragmentVpItemContentBrandtwoBinding
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.AppContextHolder
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.UserSession
import com.welmenex.androidapp.utils.glide.GlideImageLoader
import kotlin.math.ceil

/**
 * The nullable context is used for inflating rows, for image loading and for routing clicks, so
 * every row builder depends on it.
 */
class CategoryCommonAdapter(
    var context: Context?
) :
    AdvancedAdapter<CategoryCommonAdapter.Holder, CateGoryBean.DatasBean>() {
    /**
     * Holds the table that rows are appended to and the optional section banner image;
     * getAdpPosition just reports adapterPosition.
     */
    class Holder(itemView: View) : AdvancedAdapter.ViewHolder(itemView) {
        var tableLayout: TableLayout = itemView.findViewById(R.id.item_tlItemContent)
        var itemBanner: ImageView = itemView.findViewById(R.id.item_banner)
        override fun getAdpPosition(): Int {
            return adapterPosition
        }
    }

    // Each clickable view carries its target url in its tag
    var clickListener =
        View.OnClickListener { v: View ->
            (v.tag as? String)?.let { IntentRouter.openUrl(context, it) }
        }

    /**
     * Appends one three-cell row for row index position, where cell i shows itemsData[position * 3
     * + i]. Cells past the list end are skipped and keep the look the layout gives them; for
     * example, 7 items give rows 0 to 2, and row 2 fills only its first cell.
     */
    private fun setImageThreeColumns(
        tableLayout: TableLayout,
        position: Int,
        itemsData: List<CateGoryBean.DatasBean.ItemsBean>,
        screenWidth: Int
    ) {
        val binding = FragmentVpItemContentBrandthreeBinding.inflate(
            LayoutInflater.from(context), tableLayout, false
        )
        // The row is attached before it is filled, so a row exists even when none of its indices
        // has an item.
        tableLayout.addView(binding.root)
        for (i in 0 until 3) {
            val index = position * 3 + i
            if (index < itemsData.size) {
                val itemData: CateGoryBean.DatasBean.ItemsBean = itemsData[index]
                var imageView: ImageView? = null
                when (i) {
                    0 -> {
                        imageView = binding.itemContentIv1
                    }

                    1 -> {
                        imageView = binding.itemContentIv2
                    }

                    2 -> {
                        imageView = binding.itemContentIv3
                    }
                }
                // i only runs from 0 to 2 and each of those values sets imageView in the when, so
                // the non-null assertion holds.
                imageView!!.visibility = View.VISIBLE
                // Cells share the screen width minus 131dp; at 1080px and density 3 this gives
                // (1080 - 393) / 3 = 229px.
                imageView.layoutParams.width =
                    (screenWidth - DensityUtils.dpToPx(131f)) / 3
                // The height keeps the item's width-to-length ratio: with width 300 and length 150
                // the ratio is 2, so the height is 229 / 2 = 114 after truncation. A length of 0
                // makes the ratio Infinity and the height 0.
                val aspectRatio: Float =
                    itemData.getWidth().toFloat() / itemData.getLength().toFloat()
                imageView.layoutParams.height =
                    (imageView.layoutParams.width / aspectRatio).toInt()
                GlideImageLoader.loadSizedImage(
                    context,
                    imageView,
                    itemData.getSrc()
                )
                // The url travels in the tag; clickListener ignores views whose tag is not a
                // String.
                imageView.tag = itemData.getUrl()
                imageView.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Two-column form of setImageThreeColumns, with the same indexing and aspect-ratio sizing;
     * cell i shows itemsData[position * 2 + i].
     */
    private fun setImageTwoColumns(
        tableLayout: TableLayout,
        position: Int,
        itemsData: List<CateGoryBean.DatasBean.ItemsBean>,
        screenWidth: Int
    ) {
        val binding = FragmentVpItemContentBrandtwoBinding.inflate(
            LayoutInflater.from(context), tableLayout, false
        )
        tableLayout.addView(binding.root)
        for (i in 0 until 2) {
            val index = position * 2 + i
            if (index < itemsData.size) {
                val itemData: CateGoryBean.DatasBean.ItemsBean = itemsData[index]
                var imageView: ImageView? = null
                when (i) {
                    0 -> {
                        imageView = binding.itemContentIv1
                    }

                    1 -> {
                        imageView = binding.itemContentIv2
                    }
                }
                imageView!!.visibility = View.VISIBLE
                // At 1080px and density 3 this gives (1080 - 378) / 2 = 351px per cell.
                imageView.layoutParams.width =
                    (screenWidth - DensityUtils.dpToPx(126f)) / 2
                val aspectRatio: Float =
                    itemData.getWidth().toFloat() / itemData.getLength().toFloat()
                imageView.layoutParams.height =
                    (imageView.layoutParams.width / aspectRatio).toInt()
                GlideImageLoader.loadSizedImage(
                    context,
                    imageView,
                    itemData.getSrc()
                )
                imageView.tag = itemData.getUrl()
                imageView.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Default row builder with three cells, each holding a fixed-size rounded image, a title and
     * an optional corner tag image. Here the click target is the whole cell container, not the
     * image.
     */
    private fun setOther(
        tableLayout: TableLayout,
        position: Int,
        itemsData: List<CateGoryBean.DatasBean.ItemsBean>
    ) {
        val tableRow =
            LayoutInflater.from(context).inflate(
                R.layout.fragment_vp_item_contentb, tableLayout, false
            ) as TableRow
        tableLayout.addView(tableRow)
        for (i in 0 until 3) {
            val index = 3 * position + i
            if (index < itemsData.size) {
                val itemsBean: CateGoryBean.DatasBean.ItemsBean = itemsData[index]
                var textView: TextView? = null
                var imageView: ImageView? = null
                var tagImage: ImageView? = null
                var itemsContent: View? = null
                when (i) {
                    0 -> {
                        textView = tableRow.findViewById(R.id.item_content_tv1)
                        imageView = tableRow.findViewById(R.id.item_content_iv1)
                        tagImage = tableRow.findViewById(R.id.item_tag_iv1)
                        itemsContent = tableRow.findViewById(R.id.item_content_ll1)
                        // Only cells that have an item are made visible; the others keep the
                        // visibility they have in the inflated layout.
                        itemsContent.visibility = View.VISIBLE
                    }

                    1 -> {
                        textView = tableRow.findViewById(R.id.item_content_tv2)
                        imageView = tableRow.findViewById(R.id.item_content_iv2)
                        tagImage = tableRow.findViewById(R.id.item_tag_iv2)
                        itemsContent = tableRow.findViewById(R.id.item_content_ll2)
                        itemsContent.visibility = View.VISIBLE
                    }

                    2 -> {
                        textView = tableRow.findViewById(R.id.item_content_tv3)
                        imageView = tableRow.findViewById(R.id.item_content_iv3)
                        tagImage = tableRow.findViewById(R.id.item_tag_iv3)
                        itemsContent = tableRow.findViewById(R.id.item_content_ll3)
                        itemsContent.visibility = View.VISIBLE
                    }
                }

                // The image size is fixed at 68dp square and does not depend on the screen or on
                // the item's proportions.
                imageView!!.layoutParams.width = DensityUtils.dpToPx(68f)
                imageView.layoutParams.height = DensityUtils.dpToPx(68f)
                textView!!.text = itemsBean.getTitle()
                GlideImageLoader.loadRoundedCorners(
                    context,
                    imageView,
                    10,
                    itemsBean.getSrc()
                )
                // The tag image is loaded only when tagSrc is non-empty; otherwise tagImage is
                // left untouched.
                if (!itemsBean.getTagSrc().isNullOrEmpty()) {
                    ImageLoader.getEngine().loadUrlImage(tagImage, itemsBean.getTagSrc())
                }
                // The container, not the image, carries the url, so a tap anywhere in the cell
                // routes it.
                itemsContent!!.tag = itemsBean.getUrl()
                itemsContent.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Adds a single banner row and gives bannerView the whole item list; onBindAdvanceViewHolder
     * calls it only for row 0, so each section gets one banner.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun bannerData(
        itemsData: List<CateGoryBean.DatasBean.ItemsBean>?,
        tableLayout: TableLayout
    ) {
        val binding = FragmentCategoryItemBannerBinding.inflate(
            LayoutInflater.from(context), tableLayout, false
        )
        tableLayout.addView(binding.root)
        // onBindAdvanceViewHolder returns before calling this when the items are null or empty, so
        // calls from there always take the visible branch.
        if (itemsData?.size!! > 0) {
            binding.bannerView.visibility = View.VISIBLE
            // The banner width is the screen width minus 125dp, e.g. 1080 - 375 = 705px at density
            // 3. The height comes from the first item's ratio only, so all banner pages share its
            // shape; a 2:1 item gives 352px.
            val bannerWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(125f)
            val aspectRatio: Float =
                itemsData[0].getWidth().toFloat() / itemsData[0].getLength().toFloat()
            val bannerHeight = (bannerWidth / aspectRatio).toInt()
            val layoutParams = TableRow.LayoutParams(bannerWidth, bannerHeight)
            val paddings =
                DensityUtils.dpToPxWithContext(context, 18f)
            // The explicit params replace those from the inflated layout, and the 18dp side
            // margins are set on them.
            layoutParams.setMargins(paddings, 0, paddings, 0)
            binding.bannerView.layoutParams = layoutParams
            // The computed size is also passed to bannerView itself, separately from its layout
            // params.
            binding.bannerView.setImgWidth(bannerWidth)
            binding.bannerView.setImgHeight(bannerHeight)
            binding.bannerView.background =
                context?.getDrawable(R.drawable.shape_sellerb_banner_bg)
            binding.bannerView.setDataCommit(itemsData)
        } else {
            binding.bannerView.visibility = View.GONE
        }
    }

    /**
     * Three-cell brand row: an item with an empty src shows its title as text in place of an
     * image, and otherwise shows a 48dp square image.
     */
    private fun setHotBrand(
        tableLayout: TableLayout,
        position: Int,
        itemsData: List<CateGoryBean.DatasBean.ItemsBean>,
        screenWidth: Int
    ) {
        val tableRow =
            LayoutInflater.from(context).inflate(
                R.layout.fragment_vp_item_content_brandb, tableLayout, false
            ) as TableRow
        tableLayout.addView(tableRow)
        // 0..2 is inclusive, so this covers the same three cells as 0 until 3 in the other
        // builders.
        for (i in 0..2) {
            val index = 3 * position + i
            if (index < itemsData.size) {
                val itemsBean: CateGoryBean.DatasBean.ItemsBean = itemsData[index]
                var imageView: ImageView? = null
                var textView: TextView? = null
                var itemsContent: LinearLayout? = null
                when (i) {
                    0 -> {
                        imageView = tableRow.findViewById(R.id.item_content_iv1)
                        itemsContent = tableRow.findViewById(R.id.item_content_ll1)
                        textView = tableRow.findViewById(R.id.item_content_tv1)
                        itemsContent.visibility = View.VISIBLE
                    }

                    1 -> {
                        imageView = tableRow.findViewById(R.id.item_content_iv2)
                        itemsContent = tableRow.findViewById(R.id.item_content_ll2)
                        textView = tableRow.findViewById(R.id.item_content_tv2)
                        itemsContent.visibility = View.VISIBLE
                    }

                    2 -> {
                        imageView = tableRow.findViewById(R.id.item_content_iv3)
                        itemsContent = tableRow.findViewById(R.id.item_content_ll3)
                        textView = tableRow.findViewById(R.id.item_content_tv3)
                        itemsContent.visibility = View.VISIBLE
                    }
                }

                // Text and image are switched in both directions because recycled rows are
                // inflated fresh, but this keeps each cell showing exactly one of them.
                if (TextUtils.isEmpty(itemsBean.getSrc())) {
                    textView!!.visibility = View.VISIBLE
                    textView.text = itemsBean.getTitle()
                    imageView!!.visibility = View.GONE
                } else {
                    textView!!.visibility = View.GONE
                    imageView!!.visibility = View.VISIBLE
                    imageView.layoutParams.width = DensityUtils.dpToPx(48f)
                    imageView.layoutParams.height = DensityUtils.dpToPx(48f)
                    GlideImageLoader.loadSizedImage(
                        context,
                        imageView,
                        itemsBean.getSrc()
                    )
                }
                itemsContent!!.tag = itemsBean.getUrl()
                itemsContent.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Rebuilds the whole section on every bind from data[position]: banner first, then the title
     * row, then ceil(items / columns) rows built by the builder matching sub_type.
     */
    override fun onBindAdvanceViewHolder(holder: Holder, position: Int) {
        val datasBean: CateGoryBean.DatasBean = data[position]
        // Holders are reused, so without clearing, rows from an earlier bind would stay and new
        // ones would be added after them.
        holder.tableLayout.removeAllViews()
        val banner = datasBean.getBanner()
        if (banner != null) {
            holder.itemBanner.visibility = View.VISIBLE
            // The banner width is taken from UserSession.getContentHeight(), and the height is
            // width / 2.66, so 1000px gives 375px after truncation.
            val bannerWidth = UserSession.getContentHeight()
            holder.itemBanner.layoutParams.width = bannerWidth
            holder.itemBanner.layoutParams.height = (bannerWidth / 2.66).toInt()
            GlideImageLoader.loadRoundedCorners(
                context, holder.itemBanner, DensityUtils.dpToPx(8f),
                datasBean.getBanner().getBanner_img()
            )
            holder.itemBanner.tag = datasBean.getBanner().getTarget_url()
            holder.itemBanner.setOnClickListener(clickListener)
        } else {
            holder.itemBanner.visibility = View.GONE
        }
        // The short side of the screen serves as the screen width, so row sizing does not change
        // with orientation.
        val screenWidth = AppContextHolder.getShortSide()

        // A section with no items keeps its banner but gets no title row and no item rows.
        if (datasBean.getItems() == null || datasBean.getItems().size <= 0) {
            return
        }
        // Two-column sections need ceil(size / 2) rows and all others need ceil(size / 3): 5 items
        // in two columns give 3 rows, and 7 items otherwise give 3 rows.
        val type = datasBean.getSub_type()
        var numberOfRows: Int
        if (TextUtils.equals("a_line_2_column_pic_title_url", type)) {
            numberOfRows = ceil(datasBean.getItems().size / 2.0).toInt()
        } else {
            numberOfRows = ceil(datasBean.getItems().size / 3.0).toInt()
        }
        // The single-column banner type gets no title row. The size check always holds here
        // because position indexes data.
        if (data.size > position
            && !TextUtils.equals(type, "a_line_a_column_url")
        ) {
            val hotTag: View =
                LayoutInflater.from(context).inflate(
                    R.layout.fragment_vp_item_titleb, holder.tableLayout, false
                )
            val textView = hotTag.findViewById<TextView>(R.id.item_title_name)
            textView.text = datasBean.getTitle()
            holder.tableLayout.addView(hotTag)
        }
        // Each row index calls one builder; the single-column banner type builds only at j == 0,
        // and any unknown sub_type falls to setOther.
        for (j in 0 until numberOfRows) {
            when (type) {
                "hot_brand" -> setHotBrand(
                    holder.tableLayout, j, datasBean.getItems(),
                    screenWidth
                )

                "a_line_2_column_pic_title_url" -> setImageTwoColumns(
                    holder.tableLayout,
                    j,
                    datasBean.getItems(),
                    screenWidth
                )

                "a_line_a_column_url" -> if (j == 0) bannerData(
                    datasBean.getItems(), holder.tableLayout
                )

                "a_line_3_column_pic_title_url" -> setImageThreeColumns(
                    holder.tableLayout,
                    j,
                    datasBean.getItems(),
                    screenWidth
                )

                else -> setOther(holder.tableLayout, j, datasBean.getItems())
            }
        }
    }

    /**
     * The item layout is inflated with a null root, so the layout_ attributes on its root element
     * are not turned into layout params.
     */
    override fun onCreateAdvanceViewHolder(viewGroup: ViewGroup, viewType: Int): Holder? {
        val view = LayoutInflater.from(
            viewGroup.context
        ).inflate(R.layout.fragment_vp_itemb, null, false)
        return Holder(view)
    }
}
