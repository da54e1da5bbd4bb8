/*
 * Serializable local image folder whose equality ignores case on both path and name.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 本地图片文件夹.
 */
public class ImageFolder implements Serializable {

    public String name;//图片的文件夹名

    public String path;//图片的path

    public ImageItem cover;//文件夹第一张图片

    public ArrayList<ImageItem> images;//文件夹里面所有的图

    /*只要图片文件夹的路径和文件夹的名字一致，就认为是同一个文件夹*/
    @Override
    public boolean equals(Object o) {
        try {
            // A non-ImageFolder o makes the cast throw and falls through to identity equality; a
            // null o, or a null path or name, throws NullPointerException out of the method.
            ImageFolder other = (ImageFolder) o;
            return path.equalsIgnoreCase(other.path) && name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

}
