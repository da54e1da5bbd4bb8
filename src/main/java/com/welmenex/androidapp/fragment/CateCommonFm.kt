/*
 * Shows one category page as a vertical RecyclerView where each section can have a banner image, a
 * title and a grid of items laid out three per TableRow. The data is a CateGoryBean given through
 * setCategoryData. init, run from onActivityCreated, wraps that bean's datas list in a
 * SimpleAdapter. The adapter's k override rebuilds a section's table on every bind. The banner and
 * every filled item cell store their target URL in the view tag and share clickListener, which
 * passes the tag to IntentRouter.openUrl. Sections whose sub_type is "hot_brand" use a brand row
 * layout and can show text instead of an image; other sections show a 65dp rounded icon with a
 * title.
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

class CateCommonFm : BaseFm() {
    /**
     * This stays null until setCategoryData is called. init replaces a null bean, or a null datas
     * list, with empty ones, so the adapter always gets a list and an empty screen shows instead
     * of a crash.
     */
    private var mData: CateGoryBean? = null
    /**
     * The banner and every filled item cell use this one listener. Each of those views carries its
     * own URL in its tag, so one instance serves all of them.
     */
    var clickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // The URL comes from the clicked view's tag; a view without a String tag is ignored
            // when clicked.
            val url = view.tag as? String ?: return
            IntentRouter.openUrl(activity, url)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.catecommon_fm, container, false)
    }

    /**
     * init calls requireView, which works here because onCreateView has already returned the
     * inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init() // 初始化RecyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("WrongConstant")
    private fun init() {
        val rv = requireView().findViewById<RecyclerView>(R.id.catecommon_rv)
        rv.setHasFixedSize(false)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = layoutManager
        if (mData == null) {
            mData = CateGoryBean()
        }
        if (mData!!.datas == null) {
            mData!!.datas = ArrayList()
        }
        val mAdapter: SimpleAdapter<CateGoryBean.DatasBean> =
            object : SimpleAdapter<CateGoryBean.DatasBean>(R.layout.fragment_vp_item, mData!!.datas) {
            // Called for each section position. It rebuilds the banner, title and item rows from
            // data every time, because RecyclerView reuses the holder and its TableLayout for
            // other positions.
            override fun k(viewHolder: ViewHolder, data: CateGoryBean.DatasBean, pos: Int) {
                val iv = viewHolder.e<ImageView>(R.id.item_banner)
                val tlItemContent = viewHolder.e<TableLayout>(R.id.item_tlItemContent)
                tlItemContent.removeAllViews()
                //banner 添加
                if (data.banner != null) {
                    iv.visibility = View.VISIBLE
                    iv.layoutParams.width = ScreenUtils.getScreenWidth()
                    // The height keeps a 2.65:1 ratio to the screen width. For example, a screen
                    // 1080px wide gives 1080 / 2.65 = 407.5, truncated to 407px.
                    iv.layoutParams.height = (iv.layoutParams.width / 2.65).toInt()
                    GlideImageLoader.loadImage(activity, iv, data.banner.banner_img)
                    // The URL rides on the tag for clickListener. A null target_url leaves no
                    // String tag, so clicks on the banner are ignored.
                    iv.tag = data.banner.target_url
                    iv.setOnClickListener(clickListener)
                } else {
                    // GONE rather than INVISIBLE, so a section without a banner takes no space and
                    // a reused holder does not keep another section's banner.
                    iv.visibility = View.GONE
                }
                //获取屏幕宽度
                val sWidth = ScreenUtils.getScreenWidth()

                //单个元素
                if (data.items != null && data.items.size > 0) {
                    // Rows needed at MAX_RP items each, rounded up. For example, 7 items give
                    // ceil(7 / 3.0) = ceil(2.33) = 3 rows, and the last row holds one item. A
                    // section with a null or empty items list gets no title and no rows.
                    val trCnt = Math.ceil((data.items.size / MAX_RP.toFloat()).toDouble()).toInt()
                    if (mData!!.datas.size > pos) {
                        //添加标题
                        val title = LayoutInflater
                            .from(requireContext())
                            .inflate(R.layout.fragment_vp_item_title, tlItemContent, false)
                        val tvName = title.findViewById<TextView>(R.id.item_title_name)
                        tvName.text = data.title
                        // Views are appended to tlItemContent here; it is cleared at the start of
                        // each bind, so a rebound holder shows only the current section.
                        tlItemContent.addView(title)
                    }
                    //元素添加
                    for (i in 0 until trCnt) {
                        // The row layout is chosen by sub_type: "hot_brand" sections use the brand
                        // layout and all others use the common one.
                        if (data.sub_type == "hot_brand") {
                            val tableRow = LayoutInflater
                                .from(requireContext())
                                .inflate(
                                    R.layout.fragment_vp_item_content_brand,
                                    tlItemContent,
                                    false
                                ) as TableRow
                            tlItemContent.addView(tableRow)
                            // Each row has MAX_RP slots, and index maps row i and slot j to the
                            // flat item list. For example, with 7 items, row 2 slot 1 is index 7,
                            // which is past the end and is skipped, so that slot stays as
                            // inflated.
                            for (j in 0 until MAX_RP) {
                                val index = i * MAX_RP + j
                                var itemIcon: ImageView? = null
                                var ll: LinearLayout? = null
                                var itemCtTv: TextView? = null
                                if (index >= data.items.size) {
                                    continue
                                }
                                val bean = data.items[index]
                                // Slot j picks the matching numbered views of the row, and only
                                // filled slots are made visible.
                                when (j) {
                                    0 -> {
                                        itemIcon = tableRow.findViewById(R.id.item_content_iv1)
                                        ll = tableRow.findViewById(R.id.item_content_ll1)
                                        itemCtTv = tableRow.findViewById(R.id.item_content_tv1)
                                        ll!!.visibility = View.VISIBLE
                                    }
                                    1 -> {
                                        itemIcon = tableRow.findViewById(R.id.item_content_iv2)
                                        ll = tableRow.findViewById(R.id.item_content_ll2)
                                        itemCtTv = tableRow.findViewById(R.id.item_content_tv2)
                                        ll!!.visibility = View.VISIBLE
                                    }
                                    2 -> {
                                        itemIcon = tableRow.findViewById(R.id.item_content_iv3)
                                        ll = tableRow.findViewById(R.id.item_content_ll3)
                                        itemCtTv = tableRow.findViewById(R.id.item_content_tv3)
                                        ll!!.visibility = View.VISIBLE
                                    }
                                }
                                // A brand with a null or empty src is shown by its title text and
                                // its icon is hidden. With a source, only the image is shown.
                                if (TextUtils.isEmpty(bean.src)) {
                                    itemCtTv!!.visibility = View.VISIBLE
                                    itemCtTv.text = bean.title
                                    itemIcon!!.visibility = View.GONE
                                } else {
                                    itemCtTv!!.visibility = View.GONE
                                    itemIcon!!.visibility = View.VISIBLE
                                    itemIcon.layoutParams.width =
                                        (sWidth - DensityUtils.dp2px(
                                            requireContext(),
                                            48 * MAX_RP.toFloat()
                                        )) / MAX_RP
                                    // Brand logos end up in a fixed 82x50dp box, converted to
                                    // pixels for the current screen density.
                                    itemIcon.layoutParams.width =
                                        DensityUtils.dp2px(requireContext(), 82f)
                                    itemIcon.layoutParams.height =
                                        DensityUtils.dp2px(requireContext(), 50f)
                                    GlideImageLoader.loadImage(activity, itemIcon, bean.src)
                                }
                                // The cell's container holds the URL and the listener, not the
                                // icon, so a tap anywhere in the cell opens it.
                                ll!!.tag = bean.url
                                ll.setOnClickListener(clickListener)
                            }
                        } else {
                            val tableRow = LayoutInflater
                                .from(requireContext())
                                .inflate(R.layout.fragment_vp_item_content, tlItemContent, false) as TableRow
                            tlItemContent.addView(tableRow)
                            for (j in 0 until MAX_RP) {
                                val index = i * MAX_RP + j
                                var itemIcon: ImageView? = null
                                var ll: LinearLayout? = null
                                var itemCtTv: TextView? = null
                                if (index >= data.items.size) {
                                    continue
                                }
                                val bean = data.items[index]
                                when (j) {
                                    0 -> {
                                        itemIcon = tableRow.findViewById(R.id.item_content_iv1)
                                        ll = tableRow.findViewById(R.id.item_content_ll1)
                                        itemCtTv = tableRow.findViewById(R.id.item_content_tv1)
                                        ll!!.visibility = View.VISIBLE
                                    }
                                    1 -> {
                                        itemIcon = tableRow.findViewById(R.id.item_content_iv2)
                                        ll = tableRow.findViewById(R.id.item_content_ll2)
                                        itemCtTv = tableRow.findViewById(R.id.item_content_tv2)
                                        ll!!.visibility = View.VISIBLE
                                    }
                                    2 -> {
                                        itemIcon = tableRow.findViewById(R.id.item_content_iv3)
                                        ll = tableRow.findViewById(R.id.item_content_ll3)
                                        itemCtTv = tableRow.findViewById(R.id.item_content_tv3)
                                        ll!!.visibility = View.VISIBLE
                                    }
                                }
                                // Common items always get a 65x65dp icon next to their title text,
                                // whether or not src is empty.
                                itemIcon!!.layoutParams.width =
                                    DensityUtils.dp2px(requireContext(), 65f)
                                itemIcon.layoutParams.height =
                                    DensityUtils.dp2px(requireContext(), 65f)
                                itemCtTv!!.text = bean.title
                                GlideImageLoader.loadRoundImage(activity, itemIcon, 10, bean.src)
                                ll!!.tag = bean.url
                                ll.setOnClickListener(clickListener)
                            }
                        }
                    }
                }
                //上面是将布局最终载入了。
                tlItemContent.post { LogUtils.d("tag", pos.toString() + ":" + tlItemContent.height) }
            }
        }
        rv.adapter = mAdapter
        // The list starts at the first section each time init builds a new adapter.
        rv.scrollToPosition(0)
    }

    /**
     * Only stores the bean; it takes effect when init next runs. Null is accepted because init
     * then substitutes an empty CateGoryBean.
     */
    fun setCategoryData(bean: CateGoryBean?) {
        this.mData = bean
    }

    /**
     * MAX_RP must not exceed 3, because both row layouts have only three numbered slots. A larger
     * value leaves the slot views null and the !! calls throw.
     */
    companion object {
        // 每行的最大个数
        private const val MAX_RP = 3
    }
}
