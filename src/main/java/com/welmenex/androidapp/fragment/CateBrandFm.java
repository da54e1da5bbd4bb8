/*
 * Shows a brand directory: brand data is requested from CateBrandViewModel when the view is set up
 * and again on retry, and each result delivered through its LiveData rebuilds the screen.
 * showBrandData flattens the per-letter JSON groups into one list ordered A to Z then "#", and
 * marks the first brand of each group so the row delegate draws the letter above it. Hot brands
 * become a header of three-cell table rows added to the same HeadFootAdapter. Touching a letter on
 * the side bar scrolls the RecyclerView to the first brand with that head letter. brandList and
 * adapter are shared by these paths, so initView must run before any result arrives.
 */
package com.welmenex.androidapp.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseMVVMFragment;
import com.welmenex.androidapp.bean.CateBrandBean;
import com.welmenex.androidapp.bean.CateBrandListBean;
import com.welmenex.androidapp.bean.CateGoryBean;
import com.welmenex.androidapp.databinding.CatebrandFmBinding;
import com.welmenex.androidapp.databinding.FragmentVpItemContentBrandBinding;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.module.cate.CateBrandViewModel;
import com.welmenex.androidapp.recyclerview.HeadFootAdapter;
import com.welmenex.androidapp.recyclerview.ItemDelegate;
import com.welmenex.androidapp.recyclerview.ViewHolder;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.logs.LogUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.view.sidebar.AbcIndexView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CateBrandFm extends BaseMVVMFragment<CatebrandFmBinding, CateBrandViewModel> {

    /**
     * Created in initView and dereferenced by showBrandData and addHotBrandHeader, so a result
     * delivered before initView would fail.
     */
    private HeadFootAdapter adapter;

    /**
     * Replaced on every non-null result and read by findLetterPosition; it stays null until the
     * first result, so side bar touches before then find nothing.
     */
    private ArrayList<CateBrandBean> brandList;
    private ArrayList<CateGoryBean.DatasBean.ItemsBean> hotBrands;


    @Override
    @SuppressLint("WrongConstant")
    public void initView() {
        // Retrying only repeats the request; the no-network view is hidden again only when a
        // non-null result reaches showBrandData.
        binding.layoutNonetwork.retryView.setOnClickListener(new DebouncedClickListener(this::onRetryClick));
        // The listener can be set before any data exists because findLetterPosition returns -1
        // while brandList is null.
        setupSideBar();
        LinearLayoutManager mgr = new LinearLayoutManager(getContext());
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(mgr);
        // The adapter is attached to the RecyclerView only in showBrandData, so the list stays
        // empty until the first result.
        adapter = new HeadFootAdapter(getActivity());
        adapter.setItemDelegate(new CateBrandAdapter());
        requestData();
    }


    //无网络时点击重试：重新请求品牌数据
    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        requestData();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @Override
    public void observeViewModel() {
        viewModel.getBrandListLiveData().observe(this, this::showBrandData);
    }


    public void requestData() {
        viewModel.requestBrandList("2");
    }

    /**
     * A null result is treated as a failed load and shows the no-network view; any other result
     * rebuilds the whole list from scratch.
     */
    private void showBrandData(CateBrandListBean cateBrandListBean) {
        if(cateBrandListBean!=null){
            brandList = new ArrayList<>();
            binding.layoutNonetwork.noNetworkView.setVisibility(View.GONE);
            try {
                String[] letters=new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z","#"};
                // The bound 27 equals the array length, and the array order fixes the group order,
                // with "#" always last.
                for(int i=0;i<27;i++){
                    String letter=letters[i];
                    CateBrandBean letterBean=new CateBrandBean();
                    letterBean.setName(letter);
                    letterBean.setType(1);
                    // The category list is turned into a JSONObject again on every pass, and the
                    // letter is the key; a JSONException ends the loop, but groups already added
                    // are still shown.
                    String json=JsonUtils.getString(new JSONObject(cateBrandListBean.getCategory_list()),letter);
                    // A letter with a missing or empty value is skipped, so it gets no group and
                    // no row.
                    if(json!=null&&!TextUtils.isEmpty(json)){
                        ArrayList<CateBrandBean> list= (ArrayList<CateBrandBean>) JsonUtils.parseList(json,CateBrandBean.class);
                        // Skipping empty arrays guarantees that index 0 exists in the next two
                        // lines.
                        if (list.isEmpty()) continue;
                        // Only the first brand of a group is tagged type 1 and titled; for
                        // example, "B" holding [X, Y] adds X with header "B" and then Y with no
                        // header.
                        list.get(0).setType(1);
                        list.get(0).setTitleName(letter);
                        brandList.addAll(list);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            hotBrands = new ArrayList<>();
            // The new list from the response replaces the empty one and may be null;
            // addHotBrandHeader checks for that.
            hotBrands=cateBrandListBean.getHot_brands();
            // The header is built before setData so it is present when the adapter first draws.
            addHotBrandHeader();

            LogUtils.d("mzc","data:"+brandList);
            binding.recyclerView.setAdapter(adapter);
            adapter.setData(brandList);
            adapter.notifyDataSetChanged();
        }else{
            binding.layoutNonetwork.noNetworkView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 品牌item点击
     *
     */
    @SensorsDataInstrumented
    private void onItemClick(View view) {
        // The tag is the hot brand URL stored by addHotBrandHeader; every cell that uses this
        // listener has such a tag.
        IntentRouter.openUrl(getActivity(), (String) view.getTag());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void addHotBrandHeader() {
        if (hotBrands != null && hotBrands.size() > 0) {
            View view= LayoutInflater.from(getActivity()).inflate(R.layout.cate_brand_header,null);
            TableLayout itemTable= view.findViewById(R.id.item_tlItemContent);
            FragmentVpItemContentBrandBinding contentBinding;
            int screenWidth = ScreenUtils.getScreenWidth();
            // Three brands go in each row, so the row count rounds up: 7 hot brands give ceil(7 /
            // 3) = 3 rows, and the last row fills only column 0 with index 6.
            int rows = (int) Math.ceil(hotBrands.size() / 3f);
            for (int row = 0; row < rows; row++) {
                // Each table row gets its own binding, so the three slots below belong to the
                // current row only.
                contentBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_vp_item_content_brand, null, false);
                itemTable.addView(contentBinding.getRoot());
                for (int column = 0; column < 3; column++) {
                    int index = row * 3 + column;
                    // Cells past the end of the list in the last row are left exactly as the
                    // inflated layout defines them.
                    if (index < hotBrands.size()) {
                        CateGoryBean.DatasBean.ItemsBean itemsBean = hotBrands.get(index);
                        ImageView iv = null;
                        LinearLayout llRoot = null;
                        TextView tv = null;
                        if (column == 0) {
                            iv = contentBinding.ivBrand1;
                            llRoot = contentBinding.llBrand1;
                            tv = contentBinding.tvBrand1;
                            llRoot.setVisibility(View.VISIBLE);

                        } else if (column == 1) {
                            iv = contentBinding.ivBrand2;
                            llRoot = contentBinding.llBrand2;
                            tv = contentBinding.tvBrand2;
                            llRoot.setVisibility(View.VISIBLE);

                        } else if (column == 2) {
                            iv = contentBinding.ivBrand3;
                            llRoot = contentBinding.llBrand3;
                            tv = contentBinding.tvBrand3;
                            llRoot.setVisibility(View.VISIBLE);

                        }
                        // A brand with no image source shows its title as text; otherwise only the
                        // image is shown.
                        if (TextUtils.isEmpty(itemsBean.getSrc())) {
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(itemsBean.getTitle());
                            iv.setVisibility(View.GONE);
                        } else {
                            tv.setVisibility(View.GONE);
                            iv.setVisibility(View.VISIBLE);
                            iv.getLayoutParams().width = (screenWidth - DensityUtils.dp2px(getContext(), 72 + 72)) / 3;
                            // The final image size is 82 by 50 dp, converted to pixels for the
                            // current screen density.
                            iv.getLayoutParams().width = DensityUtils.dp2px(getContext(), 82);
                            iv.getLayoutParams().height = DensityUtils.dp2px(getContext(), 50);
                            GlideImageLoader.loadImage(getActivity(), iv, itemsBean.getSrc());
                        }
                        // One shared listener serves every cell, so the target URL travels on the
                        // view's tag.
                        llRoot.setTag(itemsBean.getUrl());
                        llRoot.setOnClickListener(itemClickListener);

                    }
                }
            }
            adapter.addHeader(view);

        }
    }
    /**
     * Initialised at construction, so it exists before addHotBrandHeader hands it to cells.
     */
    public View.OnClickListener itemClickListener = this::onItemClick;

    /**
     * Binds one brand row from the flat list that showBrandData builds.
     */
    private class CateBrandAdapter extends ItemDelegate<CateBrandBean> {
        @Override
        public int getLayoutId() {
            return R.layout.item_catebrand_recycler;
        }

        @Override
        public void convert(ViewHolder vh, int position, final List<CateBrandBean> data) {

            final CateBrandBean item = data.get(position);
            TextView nameTv=vh.getView(R.id.item_catebrand_tv);
            nameTv.setText(item.getName());

            TextView titleNameTv=vh.getView(R.id.item_catebrand_group_tv);
            // Visibility is set in both branches because ViewHolders are reused, and a recycled
            // row would otherwise keep the header of the row it last showed.
            if (item.getType() == 1) {
                titleNameTv.setVisibility(View.VISIBLE);
                titleNameTv.setText(item.getTitleName());
            } else {
                titleNameTv.setVisibility(View.GONE);
            }

            // A new listener is set on each bind so it captures the brand currently shown; an
            // empty URL opens nothing, but the click is still tracked.
            nameTv.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(item.getUrl())) {
                        IntentRouter.openUrl(getActivity(), item.getUrl());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }

    /**
     * 查询首字母对应的位置
     * @param letter 首字母
     * @return -1 未找到
     */
    public int findLetterPosition(char letter) {
        // Scans in order and returns the first index whose head letter matches, which is the top
        // of that letter's run; it returns -1 for a null or empty list or when no brand matches.
        int position = -1;
        if (brandList!=null && brandList.size() > 0) {
            for (int index = 0; index < brandList.size(); index++) {
                if (brandList.get(index).getHeadLetter() ==letter) {
                    position = index;
                    break;
                }
            }
        }
        return position;
    }
    public void setupSideBar(){
        binding.hintSideBar.setOnChooseLetterChangedListener(new AbcIndexView.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter, float positionY) {
                // Only the first character of the chosen letter string is compared.
                int position= findLetterPosition(letter.charAt(0));
                // Letters with no brands leave the list where it is.
                if (position == -1) return;
                binding.recyclerView.scrollToPosition(position);
                ((LinearLayoutManager) binding.recyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(position,0);
            }

            // Releasing the side bar needs no action here.
            @Override
            public void onTouchReleased() {

            }
        });

    }

}
