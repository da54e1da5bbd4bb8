/*
 * Shows an intro page from layout seller_vedio_frament2 whose button passes false to
 * LoginHelper.setShowSellerVideo, opens SellerActivity and finishes the hosting activity.
 */
package com.welmenex.androidapp.module.seller;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.utils.LoginHelper;

public class  SellerVedioFragment2 extends Fragment {

    private TextView startButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The null parent means layout params on the layout root are dropped, and the container
        // argument goes unused.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.seller_vedio_frament2, null);
        startButton = view.findViewById(R.id.seller_vedio_fragment2_btn);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set first, then SellerActivity opens. Finishing the host takes this
                // page off the back stack, so Back leads elsewhere.
                LoginHelper.setShowSellerVideo(false);
                Intent intent = new Intent(getActivity(), SellerActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
