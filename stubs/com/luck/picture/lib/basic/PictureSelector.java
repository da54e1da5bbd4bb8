// Stand-in for PictureSelector v3's PictureSelector: create starts a selection model (see
// PictureSelectionModel); obtainSelectorList turns the content the system picker returned (one Uri
// or several) into LocalMedia, leaving out what the model's filter rejects and what exceeds its
// limits.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    static PictureSelectionModel current;
    public static PictureSelectionModel create(Activity activity) {
        return new PictureSelectionModel();
    }

    /**
     * The library reads back the list its own picker put into the result extras. This instead
     * builds LocalMedia from the Uris the system picker returned. For a content Uri, the path is
     * the Uri string, so guessing the type from that name can give null.
     */
    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int k = 0; k < clip.getItemCount(); k++) uris.add(clip.getItemAt(k).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        PictureSelectionModel model = current == null ? new PictureSelectionModel() : current;
        int max = model.selectionMode == 2 ? model.maxSelect : 1;
        int videos = 0;
        for (Uri uri : uris) {
            if (uri == null) continue;
            String path = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            String mime = data.getType() != null && !data.getType().endsWith("*") ? data.getType() : URLConnection.guessContentTypeFromName(path);
            LocalMedia media = new LocalMedia(path, mime);
            if (model.filter != null && model.filter.onFilter(media)) continue;
            boolean video = mime != null && mime.startsWith("video/");
            if (video && model.mimeType == com.luck.picture.lib.config.i.IMAGE) continue;
            if (video && ++videos > model.maxVideoSelect) continue;
            if (max > 0 && result.size() >= max) break;
            result.add(media);
        }
        return result;
    }
}
