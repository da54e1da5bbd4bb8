// Stand-in for PictureSelector v3's OnQueryFilterListener: true leaves a medium out of the result.
package com.luck.picture.lib.interfaces;

import com.luck.picture.lib.entity.LocalMedia;

public interface OnQueryFilterListener {
    boolean onFilter(LocalMedia media);
}
