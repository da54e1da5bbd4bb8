// Stand-in for PictureSelector v3's PictureSelectorStyle: the picker screen's styles, kept (the
// stand-in shows no picker screen of its own).
package com.luck.picture.lib.style;

public class PictureSelectorStyle {
    private TitleBarStyle titleBarStyle;
    private BottomNavBarStyle bottomBarStyle;
    private SelectMainStyle selectMainStyle;
    private AlbumWindowStyle albumWindowStyle;

    public void setTitleBarStyle(TitleBarStyle style) {
        titleBarStyle = style;
    }

    public void setBottomBarStyle(BottomNavBarStyle style) {
        bottomBarStyle = style;
    }

    public void setSelectMainStyle(SelectMainStyle style) {
        selectMainStyle = style;
    }

    public void setAlbumWindowStyle(AlbumWindowStyle style) {
        albumWindowStyle = style;
    }
}
