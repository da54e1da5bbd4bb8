/*
 * Shows a vertical list of category sections built from a CateGoryBean handed in through setMData
 * before the view is created. init wires a RecyclerView adapter whose bind callback rebuilds each
 * section from scratch: an optional wide banner image, an optional title row, then table rows
 * picked by the section's sub_type and filled by one of the add*Row helpers. Each helper inflates
 * one TableRow, appends it to the section's TableLayout and fills up to two or three cells from
 * the items list, indexed by row number. Every tappable view stores its item's url as its tag and
 * shares clickListener, which passes that tag to IntentRouter.openUrl.
 */
package com.welmenex.androidapp.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.acmenxd.recyclerview.adapter.SimpleAdapter
import com.acmenxd.recyclerview.delegate.ViewHolder
import com.welmenex.androidapp.R
import com.welmenex.androidapp.base.BaseFm
import com.welmenex.androidapp.bean.CateGoryBean
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.utils.glide.GlideImageLoader
import com.welmenex.androidapp.utils.logs.LogUtils
import com.welmenex.androidapp.view.CateGoryBannerView


/**
 * 分类商品列表
 */
class CateCommonFmB : BaseFm() {

    /**
     * Source of the list; null until setMData is called, and replaced by an empty bean in init if
     * still null then.
     */
    private var mData: CateGoryBean? = null

    /**
     * Must be called before onActivityCreated to take effect: init hands the adapter this bean's
     * datas list, so a bean set afterwards does not reach the list already shown.
     */
    fun setMData(bean: CateGoryBean?) {
        this.mData = bean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.catecommon_fmb, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view from onCreateView exists, which init needs for requireView().
        init()
    }

    @SuppressLint("WrongConstant")
    private fun init() {
        val catecommon_rv = requireView().findViewById<RecyclerView>(R.id.catecommon_rv)
        catecommon_rv.setHasFixedSize(false)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        catecommon_rv.layoutManager = linearLayoutManager
        if (mData == null) {
            mData = CateGoryBean()
        }
        // The elvis expression is used only for its side effect: a null datas list is replaced
        // with an empty ArrayList, so the adapter below always receives a non-null list and shows
        // zero sections.
        mData!!.datas ?: mData!!.setDatas(ArrayList())
        val mAdapter: SimpleAdapter<CateGoryBean.DatasBean> = object :
            SimpleAdapter<CateGoryBean.DatasBean>(R.layout.fragment_vp_itemb, mData!!.datas) {
            // Called for each visible section with its DatasBean and adapter position; the body
            // rebuilds the banner and the table content for that section.
            override fun k(
                viewHolder: ViewHolder,
                data: CateGoryBean.DatasBean,
                position: Int
            ) {
                val iv = viewHolder.e<ImageView>(R.id.item_banner)
                val tlItemContent = viewHolder.e<TableLayout>(R.id.item_tlItemContent)
                // Holders are recycled, so rows added for a previous section must be cleared
                // before this section's rows are appended.
                tlItemContent.removeAllViews()
                if (data.banner != null) {
                    iv.visibility = View.VISIBLE
                    val screenWidth: Int = ScreenUtils.getScreenWidth()
                    iv.layoutParams.width = screenWidth
                    // Fixed banner aspect: on a 1080 px wide screen the height is (1080 /
                    // 2.66).toInt() = 406 px.
                    iv.layoutParams.height = (screenWidth / 2.66).toInt()
                    GlideImageLoader.loadRoundedImage(
                        activity,
                        iv,
                        DensityUtils.dip2px(context, 8F),
                        data.banner.banner_img
                    )
                    // The target url rides on the view's tag so the shared clickListener can read
                    // it on tap.
                    iv.tag = data.banner.target_url
                    iv.setOnClickListener(clickListener)
                } else {
                    // GONE removes the banner from layout entirely, so a recycled holder does not
                    // keep space for a previous section's banner.
                    iv.visibility = View.GONE
                }
                val screenWidth: Int = ScreenUtils.getScreenWidth()
                // Stays 0 when items is null or empty, so no content rows are added and only the
                // banner, if any, is shown.
                var rows = 0
                if (data.items != null && data.items.size > 0) {
                    rows = if (TextUtils.equals(
                            "a_line_2_column_pic_title_url",
                            data.sub_type
                        )
                    ) {
                        // Two-column sections need ceil(n / 2) rows, others ceil(n / 3); for 5
                        // items that is ceil(2.5) = 3 rows versus ceil(1.67) = 2 rows.
                        Math.ceil((data.items.size / 2F).toDouble()).toInt()
                    } else {
                        Math.ceil((data.items.size / 3F).toDouble()).toInt()
                    }
                    if (mData!!.datas.size > position) {
                        // The banner-carousel sub_type gets no title row; every other sub_type
                        // gets data.title above its rows.
                        if (!TextUtils.equals(data.sub_type, "a_line_a_column_url")) {
                            val titleView = LayoutInflater.from(context)
                                .inflate(R.layout.fragment_vp_item_titleb, tlItemContent, false)
                            val tvName =
                                titleView.findViewById<TextView>(R.id.item_title_name)
                            tvName.text = data.title
                            tlItemContent.addView(titleView)
                        }
                    }
                    //2、for 循环绘制小布局
                    for (i in 0 until rows) {
                        // Each iteration adds one TableRow via the matching helper; unknown
                        // sub_types fall to addContentRow. For "a_line_a_column_url" only
                        // iteration 0 does anything, because addBannerRow takes the whole items
                        // list into a single carousel row.
                        when (data.sub_type) {
                            "a_line_3_column_pic_title_url" -> this@CateCommonFmB.addBrandImageRow(
                                tlItemContent,
                                i,
                                data.items,
                                screenWidth
                            )
                            "hot_brand" -> this@CateCommonFmB.addBrandRow(
                                tlItemContent,
                                i,
                                data.items,
                                screenWidth
                            )
                            "a_line_2_column_pic_title_url" ->
                                this@CateCommonFmB.addBrandTwoRow(
                                    tlItemContent, i,
                                    data.items, screenWidth
                                )
                            "a_line_a_column_url" -> if (i == 0) this@CateCommonFmB.addBannerRow(
                                data.items,
                                tlItemContent
                            )
                            else -> this@CateCommonFmB.addContentRow(
                                tlItemContent,
                                i,
                                data.items,
                                screenWidth
                            )
                        }
                    }
                }
                // Posting defers the read until after layout, so the logged height reflects the
                // rows just added.
                tlItemContent.post {
                    LogUtils.d("tag", "$position:" + tlItemContent.height)
                }
            }
        }
        catecommon_rv.adapter = mAdapter
        // Starts the list at the first section when the adapter is attached.
        catecommon_rv.scrollToPosition(0)
    }

    /**
     * Fills one two-column row of ratio-sized images; a cell whose index is past the end of data
     * is left as inflated.
     */
    private fun addBrandTwoRow(
        tlItemContent: TableLayout,
        row: Int,
        data: List<CateGoryBean.DatasBean.ItemsBean>,
        width: Int
    ) {
        val tableRow: TableRow =
            LayoutInflater.from(context).inflate(
                R.layout.fragment_vp_item_content_brandtwo,
                tlItemContent,
                false
            ) as TableRow
        tlItemContent.addView(tableRow)
        val size = 2
        for (column in 0 until size) {
            // Row-major indexing: row 1, column 1 reads item 1 * 2 + 1 = 3.
            val index = row * 2 + column
            if (index < data.size) {
                val itemsBean: CateGoryBean.DatasBean.ItemsBean = data[index]
                var iv_brand: ImageView? = null
                // Column only takes 0 or 1 here, so one of the two branches assigns iv_brand
                // before the !! below.
                when (column) {
                    0 -> {
                        iv_brand = tableRow.findViewById(R.id.item_content_iv1)
                    }
                    1 -> {
                        iv_brand = tableRow.findViewById(R.id.item_content_iv2)
                    }
                }

                iv_brand!!.visibility = View.VISIBLE
                // Two images share the screen width minus a 126 dp margin; on a 1080 px screen
                // where 126 dp is 378 px each gets (1080 - 378) / 2 = 351 px.
                iv_brand.layoutParams.width = (width - DensityUtils.dip2px(context, 126F)) / 2
                //宽高比
                val ratio = itemsBean.width.toFloat() / itemsBean.length
                // Height follows the item's width/length ratio: width 300, length 150 gives ratio
                // 2, so a 351 px wide image is 175 px tall.
                iv_brand.layoutParams.height =
                    (iv_brand.layoutParams.width / ratio).toInt()
                GlideImageLoader.loadImage(context, iv_brand, itemsBean.src)
                iv_brand.tag = itemsBean.url
                iv_brand.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Fills one three-column row of brand cells, each showing either a fixed 48 dp logo or, when
     * the item has no image source, its title as text.
     */
    private fun addBrandRow(
        tlItemContent: TableLayout,
        row: Int,
        data: List<CateGoryBean.DatasBean.ItemsBean>,
        width: Int
    ) {
        val tableRow: TableRow =
            LayoutInflater.from(context).inflate(
                R.layout.fragment_vp_item_content_brandb,
                tlItemContent,
                false
            ) as TableRow
        tlItemContent.addView(tableRow)
        val size = 3
        for (column in 0 until size) {
            val index = row * 3 + column
            if (index < data.size) {
                val itemsBean: CateGoryBean.DatasBean.ItemsBean = data[index]
                var iv_brand: ImageView? = null
                var ll: LinearLayout? = null
                var tv_brand: TextView? = null
                // Column only takes 0, 1 or 2, so exactly one branch sets iv_brand, ll and
                // tv_brand and reveals that cell's container.
                when (column) {
                    0 -> {
                        iv_brand = tableRow.findViewById(R.id.item_content_iv1)
                        ll = tableRow.findViewById<LinearLayout>(R.id.item_content_ll1)
                        tv_brand = tableRow.findViewById(R.id.item_content_tv1)
                        ll.visibility = View.VISIBLE
                    }
                    1 -> {
                        iv_brand = tableRow.findViewById(R.id.item_content_iv2)
                        ll = tableRow.findViewById<LinearLayout>(R.id.item_content_ll2)
                        tv_brand = tableRow.findViewById(R.id.item_content_tv2)
                        ll.visibility = View.VISIBLE
                    }
                    2 -> {
                        iv_brand = tableRow.findViewById(R.id.item_content_iv3)
                        ll = tableRow.findViewById<LinearLayout>(R.id.item_content_ll3)
                        tv_brand = tableRow.findViewById(R.id.item_content_tv3)
                        ll.visibility = View.VISIBLE
                    }
                }
                // Image and text are mutually exclusive per cell: an empty or null src shows the
                // title and hides the image.
                if (TextUtils.isEmpty(itemsBean.src)) {
                    tv_brand!!.visibility = View.VISIBLE
                    tv_brand.text = itemsBean.title
                    iv_brand!!.visibility = View.GONE
                } else {
                    tv_brand!!.visibility = View.GONE
                    iv_brand!!.visibility = View.VISIBLE
                    iv_brand.layoutParams.width = DensityUtils.dip2px(context, 48F)
                    iv_brand.layoutParams.height = DensityUtils.dip2px(context, 48F)
                    GlideImageLoader.loadImage(context, iv_brand, itemsBean.src)
                }
                // The whole cell container is tappable, not just the image, so text-only brands
                // open their url too.
                ll!!.tag = itemsBean.url
                ll.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Same three-column shape as addBrandRow but image-only, with each image sized from its own
     * aspect ratio.
     */
    private fun addBrandImageRow(
        tlItemContent: TableLayout, row: Int,
        data: List<CateGoryBean.DatasBean.ItemsBean>,
        width: Int
    ) {
        val tableRow: TableRow =
            LayoutInflater.from(context).inflate(
                R.layout.fragment_vp_item_content_brandthree,
                tlItemContent,
                false
            ) as TableRow
        tlItemContent.addView(tableRow)
        val size = 3
        for (column in 0 until size) {
            val index = row * 3 + column
            if (index < data.size) {
                val itemsBean: CateGoryBean.DatasBean.ItemsBean = data[index]
                var iv_brand: ImageView? = null
                when (column) {
                    0 -> {
                        iv_brand = tableRow.findViewById(R.id.item_content_iv1)
                    }
                    1 -> {
                        iv_brand = tableRow.findViewById(R.id.item_content_iv2)
                    }
                    2 -> {
                        iv_brand = tableRow.findViewById(R.id.item_content_iv3)
                    }
                }

                iv_brand!!.visibility = View.VISIBLE
                // Three images share the screen width minus a 131 dp margin; with 131 dp at 393 px
                // on a 1080 px screen each is (1080 - 393) / 3 = 229 px wide.
                iv_brand.layoutParams.width = (width - DensityUtils.dip2px(context, 131F)) / 3
                //宽高比
                val ratio = itemsBean.width.toFloat() / itemsBean.length
                iv_brand.layoutParams.height =
                    (iv_brand.layoutParams.width / ratio).toInt()
                GlideImageLoader.loadImage(context, iv_brand, itemsBean.src)
                iv_brand.tag = itemsBean.url
                iv_brand.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Default row builder for any sub_type without its own case: three cells, each a rounded icon
     * above the item title.
     */
    private fun addContentRow(
        tlItemContent: TableLayout,
        row: Int,
        data: List<CateGoryBean.DatasBean.ItemsBean>,
        width: Int
    ) {
        val tableRow = LayoutInflater.from(context).inflate(
            R.layout.fragment_vp_item_contentb,
            tlItemContent,
            false
        ) as TableRow
        tlItemContent.addView(tableRow)
        val size = 3
        for (column in 0 until size) {
            val index = row * 3 + column
            if (index < data.size) {
                val itemsBean: CateGoryBean.DatasBean.ItemsBean = data[index]
                var iv_content: ImageView? = null
                var ll: LinearLayout? = null
                var tv_content: TextView? = null
                when (column) {
                    0 -> {
                        iv_content = tableRow.findViewById(R.id.item_content_iv1)
                        ll = tableRow.findViewById<LinearLayout>(R.id.item_content_ll1)
                        tv_content = tableRow.findViewById(R.id.item_content_tv1)
                        ll.visibility = View.VISIBLE
                    }
                    1 -> {
                        iv_content = tableRow.findViewById(R.id.item_content_iv2)
                        ll = tableRow.findViewById<LinearLayout>(R.id.item_content_ll2)
                        tv_content = tableRow.findViewById(R.id.item_content_tv2)
                        ll.visibility = View.VISIBLE
                    }
                    2 -> {
                        iv_content = tableRow.findViewById(R.id.item_content_iv3)
                        ll = tableRow.findViewById<LinearLayout>(R.id.item_content_ll3)
                        tv_content = tableRow.findViewById(R.id.item_content_tv3)
                        ll.visibility = View.VISIBLE
                    }
                }

                // Icons are a fixed 68 dp square regardless of the source image's dimensions.
                iv_content!!.layoutParams.width = DensityUtils.dip2px(context, 68F)
                iv_content.layoutParams.height = DensityUtils.dip2px(context, 68F)
                tv_content!!.text = itemsBean.title
                // The corner radius 10 is passed as a raw value here, whereas the section banner
                // converts 8 dp with dip2px first.
                GlideImageLoader.loadRoundedImage(context, iv_content, 10, itemsBean.src)
                ll!!.tag = itemsBean.url
                ll.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Builds a single carousel row holding every item in datas; called only for the first
     * iteration of a banner-carousel section.
     */
    private fun addBannerRow(
        datas: List<CateGoryBean.DatasBean.ItemsBean>?,
        tlItemContent: TableLayout
    ) {
        val row = LayoutInflater.from(context).inflate(
            R.layout.fragment_category_item_banner,
            tlItemContent,
            false
        ) as TableRow
        tlItemContent.addView(row)
        // When the list has items the carousel is sized and fed; otherwise the row stays in the
        // table with the carousel hidden.
        if (datas?.size!! > 0) {
            val cateGoryBanner = row.findViewById<CateGoryBannerView>(R.id.cateGoryBanner)
            cateGoryBanner.visibility = View.VISIBLE
            // Carousel width is the screen width minus 125 dp, and the 18 dp side margins below
            // sit inside that reduced width.
            var width = DensityUtils.getScreenWidth(activity) - DensityUtils.dip2px(context, 125F)
            // Height comes from the first item's aspect ratio only, i.e. width * length / width of
            // item 0; with width 600 px and an item 400 wide by 200 long, height is 600 / 2 = 300
            // px.
            var height = (width / (datas[0].width.toFloat() / datas[0].length)).toInt()
            val layoutParams = TableRow.LayoutParams(width, height)
            val margin = DensityUtils.dip2px(activity, 18F)
            layoutParams.setMargins(margin, 0, margin, 0)
            row.findViewById<CateGoryBannerView>(R.id.cateGoryBanner).layoutParams =
                layoutParams
            // The same dimensions are passed to the carousel as imgWidth and imgHeight in addition
            // to its layout params.
            row.findViewById<CateGoryBannerView>(R.id.cateGoryBanner).imgWidth = width
            row.findViewById<CateGoryBannerView>(R.id.cateGoryBanner).imgHeight = height
            row.findViewById<CateGoryBannerView>(R.id.cateGoryBanner).background =
                activity?.getDrawable(R.drawable.shape_sellerb_banner_bg)
            // Data is handed over only after size and background are set.
            row.findViewById<CateGoryBannerView>(R.id.cateGoryBanner).setDataCommit(datas)
        } else {
            row.findViewById<CateGoryBannerView>(R.id.cateGoryBanner).visibility = View.GONE
        }
    }

    // Every clickable view handled here stores its target url as a String tag; a view whose url is
    // null opens nothing.
    var clickListener = View.OnClickListener {
        // The cast accepts a null tag but otherwise expects a String, so any view given this
        // listener must carry a String or null tag.
        IntentRouter.openUrl(activity, it.tag as String?)
    }

    /**
     * Only delegates to the base class; no view references are cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
