/*
 * Renders a product FAQ block: question rows that each expand or collapse their answer on tap,
 * plus a More link that opens the FAQ's web page. setData decides whether the block and the link
 * are visible, then rebuilds the rows from the bean's list. Each row's open state lives in its
 * item bean's unfold flag, which updateViewState reads to set the answer's visibility and the
 * arrow icon.
 */
package com.welmenex.androidapp.module.product.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.ProductFaqBean
import com.welmenex.androidapp.bean.ProductFaqItemBean
import com.welmenex.androidapp.databinding.ViewProductQaBinding
import com.welmenex.androidapp.databinding.ViewProductQaItemBinding
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import rx.functions.Action1
import com.ralsavex.welmenex.module.core.ext.setGone
import com.ralsavex.welmenex.module.core.ext.setVisible

class ProductQaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewProductQaBinding
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Kept so that the More click, registered once in init, opens the link of whichever data was
     * set last.
     */
    private var faqBean: ProductFaqBean? = null

    init {
        binding = ViewProductQaBinding.inflate(inflater, this, true)
        binding.vMore.setOnClickListener(DebouncedClickListener {
            IntentRouter.openWebUrlInContext(context, faqBean?.link)
        })
    }

    private fun createGroupItem(item: ProductFaqItemBean): View {
        val itemBinding: ViewProductQaItemBinding =
            ViewProductQaItemBinding.inflate(inflater, this, false)

        // One update action is shared by the initial render and every tap, so both paths apply the
        // same visibility rules.
        val updateItemFunction = Action1<ProductFaqItemBean> {
            updateViewState(itemBinding, it)
        }

        itemBinding.apply {
            ivTitle.text = item.title
            tvContent.text = item.contentText
        }
        updateItemFunction.call(item)

        itemBinding.root.setOnClickListener {
            // The flag is flipped on the bean itself, so the open state travels with the data
            // object rather than the view.
            item.unfold = !item.unfold
            updateItemFunction.call(item)
        }

        return itemBinding.root
    }

    private fun updateViewState(viewBinding: ViewProductQaItemBinding, item: ProductFaqItemBean) {
        viewBinding.apply {
            tvContent.visibility = if (item.unfold) View.VISIBLE else View.GONE
            ivArrow.setImageResource(if (item.unfold) R.mipmap.ic_product_qa_up else R.mipmap.ic_product_qa_down)
        }
    }

    fun setData(data: ProductFaqBean?) {
        faqBean = data
        val list = data?.list?.toMutableList()
        // An absent or empty list hides the whole view and returns before the container is
        // touched, so earlier rows stay in it while hidden.
        if (list.isNullOrEmpty()) {
            this.setGone()
            return
        } else {
            this.setVisible()
        }

        if (data?.link.isNullOrEmpty()) {
            binding.vMore.setGone()
        } else {
            binding.vMore.setVisible()
        }

        binding.vContainer.removeAllViews()
        // One layout params instance is shared by every row: full width, with height sized to its
        // content.
        val itemLayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        list?.forEach { groupItem ->
            val view = createGroupItem(groupItem)

            binding.vContainer.addView(
                view,
                itemLayoutParams
            )
        }
    }
}
