package com.welmenex.androidapp.module.recycle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.welmenex.androidapp.bean.RecycleBlemishBean;
import com.welmenex.androidapp.bean.TakePictrueItemBean;
import com.welmenex.androidapp.bean.TakePictureJsonBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ActivityRecycleCameraBinding;
import com.welmenex.androidapp.recyclerview.MultTemplateAdapter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.NumberUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Photos of an item to recycle, opened by IntentRouter.openRecycleCamera with the page's photo
 * slots ("take_photo_data"): each slot is shot with the camera or picked from the album, defect
 * photos get a blemish label, and the filled slots go back to the page as the result.
 */
public final class RecycleCameraActivity extends AppCompatActivity {
    private static final int REQUEST_ALBUM = 3001;

    private ActivityRecycleCameraBinding binding;
    private TakePictureJsonBean photoData;
    private final List<TakePictrueItemBean> items = new ArrayList<>();
    private final List<String> blemishes = new ArrayList<>();
    private MultTemplateAdapter<TakePictrueItemBean> adapter;
    private int selected = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecycleCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        photoData = (TakePictureJsonBean) getIntent().getSerializableExtra("take_photo_data");
        if (photoData == null || photoData.getData() == null || CollectionUtils.isListEmpty(photoData.getData().getPhotos())) {
            ToastUtils.showShortToast("数据异常");
            finish();
            return;
        }
        items.addAll(photoData.getData().getPhotos());
        adapter = new MultTemplateAdapter<>(this, items);
        adapter.addDefaultTemplate(new TakePictureItemAdapter(this, this::deletePhoto));
        adapter.setOnItemClickListener(v -> select(binding.rvThumbnail.getChildAdapterPosition(v)));
        binding.rvThumbnail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvThumbnail.setAdapter(adapter);
        binding.tvTips.setText(photoData.getTipText());

        binding.vCamera.setLifecycleOwner(this);
        binding.vCamera.setAutoFocusMarker(new AutoFocusIndicator());
        binding.vCamera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                File file = new File(getCacheDir(), "recycle_" + System.currentTimeMillis() + ".jpg");
                result.toFile(file, saved -> {
                    if (saved != null) {
                        setPhoto(saved.getAbsolutePath());
                    }
                });
            }
        });
        binding.imgBack.setOnClickListener(v -> finish());
        binding.imgTakPic.setOnClickListener(v -> binding.vCamera.takePicture());
        binding.imgAlbum.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_ALBUM));
        binding.imgDelete.setOnClickListener(v -> deletePhoto(selected));
        binding.imgComplete.setOnClickListener(v -> complete());

        int index = NumberUtils.parseInt(photoData.getSelectIndex(), -1);
        select(index >= 0 && index < items.size() ? index : firstEmpty());
        loadBlemishes();
    }

    private void loadBlemishes() {
        RetrofitClientManager.getApiService().recycleBlemishList(photoData.getRecycle_cate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<RecycleBlemishBean>() {
                    @Override
                    public void onSuccess(HttpResultV2<RecycleBlemishBean> result) {
                        if (result.getData() != null && result.getData().getList() != null) {
                            blemishes.addAll(result.getData().getList());
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                    }
                });
    }

    private int firstEmpty() {
        for (int i = 0; i < items.size(); i++) {
            if (!hasPhoto(items.get(i))) {
                return i;
            }
        }
        return 0;
    }

    private static boolean hasPhoto(TakePictrueItemBean item) {
        return !TextUtils.isEmpty(item.getLocalPath()) || !TextUtils.isEmpty(item.getPhoto());
    }

    private void select(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == index);
        }
        selected = index;
        TakePictrueItemBean item = items.get(index);
        binding.tvTitle.setText(item.getName());
        binding.tvDefectDesc.setText(item.getBad());
        binding.tvDefectDesc.setVisibility(item.hasDefectLabel() ? View.VISIBLE : View.GONE);
        binding.imgDelete.setVisibility(hasPhoto(item) ? View.VISIBLE : View.GONE);
        ImageLoader.getEngine().loadUrlImage(binding.imgExample, item.getExample());
        adapter.notifyDataSetChanged();
    }

    private void setPhoto(String path) {
        if (selected < 0) {
            return;
        }
        TakePictrueItemBean item = items.get(selected);
        item.setLocalPath(path);
        if (item.isDefectItem() && !blemishes.isEmpty()) {
            new RecycleBlemishDialog(this).showWithData(blemishes, label -> {
                item.setBad(label);
                select(selected);
            });
        }
        select(hasPhoto(items.get(firstEmpty())) ? selected : firstEmpty());
    }

    private void deletePhoto(Integer index) {
        if (index == null || index < 0 || index >= items.size()) {
            return;
        }
        TakePictrueItemBean item = items.get(index);
        item.setLocalPath(null);
        item.setPhoto(null);
        item.setBad(null);
        select(index);
    }

    private void complete() {
        for (TakePictrueItemBean item : items) {
            if (item.isRequired() && !hasPhoto(item)) {
                ToastUtils.showShortToast("请拍摄" + item.getName());
                return;
            }
        }
        photoData.getData().setPhotos(items);
        setResult(RESULT_OK, new Intent().putExtra("take_photo_data", photoData));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data == null ? null : data.getData();
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && uri != null) {
            setPhoto(uri.toString());
        }
    }
}
