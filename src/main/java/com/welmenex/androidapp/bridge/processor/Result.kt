/*
 * Builds the upload-result object sent back to the web page, with a message, a status code,
 * progress, a request id and lists of uploaded image and video entries. buildUploadResult sorts
 * each upload entry into images or videos by the media at the same index, and toImageList and
 * toVideoList turn the entries into JSON objects.
 */
package com.welmenex.androidapp.bridge.processor

import androidx.annotation.Keep
import com.alibaba.fastjson.JSONObject
import com.welmenex.androidapp.bean.ZzFileUploadData
import com.luck.picture.lib.entity.LocalMedia
import com.ralsavex.welmenex.module.core.utils.MediaUtils

@Keep
class
Result {
	var msg = ""
	var code: String = ""
	var progress: String = "0"
	var imageList: List<JSONObject> = listOf()
	var requestId: String = ""
	var videoList: List<JSONObject> = listOf()

	companion object {
		const val CODE_FAILED = "-1" //失败

		// A failed result keeps the default progress "0" and empty image and video lists.
		fun createFailed(): Result {
			val result = Result()
			result.msg = "上传失败"
			result.code = CODE_FAILED
			return result
		}

		const val CODE_SUCCEED = "0" //成功

		const val CODE_UPLOADING = "2" //上传中

		const val CODE_PARTLY_SUCCEED = "1"//部分成功

		/**
		 * 生成上传结果
		 */
		fun buildUploadResult(
			retCode: String,
			medias: List<LocalMedia?>,
			data: List<ZzFileUploadData?>
		): Result {
			val result = Result()
			result.msg = "上传完成"
			result.progress = "100"
			result.code = retCode
			//图片
			result.imageList = toImageList(data.filterIndexed { index, _ ->
				return@filterIndexed MediaUtils.isImage(medias.getOrNull(index)?.T())
			})
			//视频
			result.videoList = toVideoList(data.filterIndexed { index, _ ->
				return@filterIndexed MediaUtils.isVideo(medias.getOrNull(index)?.T())
			})
			return result
		}

		/**
		 * 转换JSON格式
		 *
		 *
		 * "videoList": [{
		 * "videoUrl": "...",
		 * "coverUrl": "..."
		 * }
		 * ]
		 */
		fun toVideoList(dataList: List<ZzFileUploadData?>): List<JSONObject> {
			// Null entries are dropped, so the output can be shorter than the input; each entry is
			// marked with fromMediaStore "1".
			return dataList.filterNotNull().map{
					JSONObject().apply {
						put("videoUrl", it.fileCdnUrl)
						put("coverUrl", it.snapshotCdnUrl) //封面
						put("fromMediaStore","1") //用户数据标记
					}
			}
		}


		/**
		 * 转换JSON格式
		 *
		 * "imageList": [{
		 * "imageUrl": "..."
		 * },
		 * ]
		 */
		fun toImageList(dataList: List<ZzFileUploadData?>): List<JSONObject> {
			return dataList.filterNotNull().map {
				JSONObject().apply {
					put("imageUrl", it.fileCdnUrl)
					put("fromMediaStore","1") //用户数据标记
				}
			}
		}
	}
}
