package com.welmenex.androidapp.module.sellerpictrue

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.welmenex.androidapp.bean.PreviewPictrueJsonBean
import com.welmenex.androidapp.utils.JsonUtils

/**
 * Full-screen preview of the picture a page sends (bridge "previewMedia", type photo); a tap or
 * back closes it and hands the page's json back as the result.
 */
class PreviewPictrueActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = intent.getStringExtra("json")
        val bean = JsonUtils.fromJson(json, PreviewPictrueJsonBean::class.java)
        val imageView = ImageView(this)
        imageView.setBackgroundColor(Color.BLACK)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setOnClickListener { onBackPressed() }
        setContentView(imageView)
        Glide.with(this).load(bean?.url).into(imageView)
        setResult(RESULT_OK, Intent().putExtra("json", json))
    }
}
