/*
 * Stores the home screen's top navigation and bottom tab icon settings as JSON files in the app's
 * private storage, and falls back to built-in defaults when no usable file exists. The save
 * methods serialize a bean through JsonUtils and overwrite the matching file. The get methods read
 * and parse that file again on every call; if that yields null, they return a default bean. Each
 * default is parsed once from an embedded JSON literal and then held in a static field. The read
 * and write helpers catch every Throwable, so a missing, corrupt or unwritable file never reaches
 * callers: reads give the default and failed writes are dropped silently. No call order is
 * required; get works before any save has happened.
 */
package com.welmenex.androidapp.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.TabIconListBean;
import com.welmenex.androidapp.bean.TopNavBean;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * All members are static. The two file names below are the only link between the save and get
 * paths, so renaming one makes previously written data unreachable.
 */
public class HomeNavCache {
    /**
     * Name of the file in the application's internal files directory that holds the serialized
     * TopNavBean; saveHomeTopNav writes it and getHomeTopNav reads it.
     */
    private static final String HOME_TOP_NAV_FILE = "homeTopNav.json";
    /**
     * Name of the file that holds the serialized TabIconListBean; saveHomeTabIcon writes it and
     * getHomeTabIcon reads it.
     */
    private static final String HOME_TAB_ICON_FILE = "homeTabIcon.json";
    /**
     * Lazily built fallback. The same instance goes to every caller that gets the default, so a
     * change one caller makes to it appears in later fallbacks.
     */
    private static TopNavBean defaultTopNav;
    /**
     * Lazily built tab icon fallback, shared the same way as defaultTopNav.
     */
    private static TabIconListBean defaultTabIcon;

    /**
     * Parses the embedded tab icon JSON the first time it is needed. The literal holds four img
     * entries, each with a normal and a select image, plus one gif address. If parsing yields
     * null, the field stays null and the next call parses again.
     */
    private static TabIconListBean getDefaultTabIcon() {
        if (defaultTabIcon == null) {
            String tabIconProduct = "{\n" +
                    "            \"icon_v7\": {\n" +
                    "                \"img\": [\n" +
                    "                    {\n" +
                    "                        \"normal\": \"https://imgcdn.example/index-v701@3x.png\",\n" +
                    "                        \"select\": \"https://imgcdn.example/tabbarGroupB_home_selected@3x.png\"\n" +
                    "                    },\n" +
                    "                    {\n" +
                    "                        \"normal\": \"https://imgcdn.example/live-v701@3x.png\",\n" +
                    "                        \"select\": \"https://imgcdn.example/live-v7-select@3x.png\"\n" +
                    "                    },\n" +
                    "                    {\n" +
                    "                        \"normal\": \"https://imgcdn.example/cart-v701@3x.png\",\n" +
                    "                        \"select\": \"https://imgcdn.example/cart-v7-01select@3x.png\"\n" +
                    "                    },\n" +
                    "                    {\n" +
                    "                        \"normal\": \"https://imgcdn.example/my-v701@3x.png\",\n" +
                    "                        \"select\": \"https://imgcdn.example/my-v7-select@3x.png\"\n" +
                    "                    }\n" +
                    "                ],\n" +
                    "                \"gif\": \"https://imgcdn.example/app_home_icon.gif\"\n" +
                    "            }\n" +
                    "        }";
            // Assigned only here, so the literal is parsed at most once per process as long as the
            // result is non-null.
            defaultTabIcon = JsonUtils.fromJson(tabIconProduct, TabIconListBean.class);
        }
        return defaultTabIcon;
    }

    /**
     * Same lazy pattern as getDefaultTabIcon, for the top navigation. The literal holds six navs
     * entries (the first with action ajax, the other five with goto) plus header texts, selected
     * 0, messagePoint 0 and version "0".
     */
    private static TopNavBean getDefaultTopNav() {
        if (defaultTopNav == null) {
            String topProduct = "{\n" +
                    "            \"navs\": [\n" +
                    "                {\n" +
                    "                    \"action\": \"ajax\",\n" +
                    "                    \"text\": \"推荐\",\n" +
                    "                    \"top_text\": \"让时尚循环起来\",\n" +
                    "                    \"top_jump_url\": \"\",\n" +
                    "                    \"link\": \"/site/index?hide_tab=1&tab=tab1&sourcePath=%2Fsite%2Findex&sourceSubPath=%E6%8E%A8%E8%8D%90&forceLogin=1&group=1\",\n" +
                    "                    \"header_txt_color\": \"#ffffff\",\n" +
                    "                    \"head_bg_img\": \"https://imgcdn.example/o_1hth4g5im169f1oucuq47t8jtu0.png\",\n" +
                    "                    \"all_category_color\": \"#ffffff\",\n" +
                    "                    \"search_bg_color\": \"#ffffff\",\n" +
                    "                    \"search_txt_color\": \"#999999\",\n" +
                    "                    \"search_img_color\": \"#999999\",\n" +
                    "                    \"plum_icon_color\": \"#ffffff\",\n" +
                    "                    \"unselected_text_color\": \"#ffffff\",\n" +
                    "                    \"text_color\": \"#ffffff\",\n" +
                    "                    \"messageColor\": \"#333333\",\n" +
                    "                    \"tab\": \"tab1\",\n" +
                    "                    \"eventName\": \"\",\n" +
                    "                    \"bottom_bg_photo_url\": \"\",\n" +
                    "                    \"sign_url\": \"https://imgcdn.example/o_1hpct9qr21u311eor1dcdf07ej10.gif\",\n" +
                    "                    \"sign_url_mini\": \"https://imgcdn.example/o_1hghniici1k2ustg1ubv1prjn640.png?h=72&w=72\",\n" +
                    "                    \"sign_target_url\": \"/future/pages/sign/index?showtitle=2&sourcePath=/site/index&sourceSubPath=tab1&track_id=%E9%A6%96%E9%A1%B5%E7%AD%BE%E5%88%B0\",\n" +
                    "                    \"sign_width\": 143\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"action\": \"goto\",\n" +
                    "                    \"text\": \"包袋\",\n" +
                    "                    \"top_text\": \"让时尚循环起来\",\n" +
                    "                    \"top_jump_url\": \"\",\n" +
                    "                    \"link\": \"/page/view?pid=23154&track_id=tab_%E5%8C%85%E8%A2%8B&sourcePath=%2Fsite%2Findex&sourceSubPath=%E5%8C%85%E8%A2%8B&group=1\",\n" +
                    "                    \"header_txt_color\": \"#ffffff\",\n" +
                    "                    \"head_bg_img\": \"https://imgcdn.example/o_1hth4oart1904sjcfml17ih1sbm0.png\",\n" +
                    "                    \"all_category_color\": \"#ffffff\",\n" +
                    "                    \"search_bg_color\": \"#ffffff\",\n" +
                    "                    \"search_txt_color\": \"#999999\",\n" +
                    "                    \"search_img_color\": \"#999999\",\n" +
                    "                    \"plum_icon_color\": \"#ffffff\",\n" +
                    "                    \"unselected_text_color\": \"#ffffff\",\n" +
                    "                    \"text_color\": \"#ffffff\",\n" +
                    "                    \"messageColor\": \"#333333\",\n" +
                    "                    \"tab\": \"tab15\",\n" +
                    "                    \"eventName\": \"首页tab-包袋专区\",\n" +
                    "                    \"bottom_bg_photo_url\": \"\",\n" +
                    "                    \"sign_url\": \"https://imgcdn.example/o_1hpct9qr21u311eor1dcdf07ej10.gif\",\n" +
                    "                    \"sign_url_mini\": \"https://imgcdn.example/o_1hghnip9pth5bui1ckdhia1avv0.png?h=72&w=72\",\n" +
                    "                    \"sign_target_url\": \"/future/pages/sign/index?showtitle=2&sourcePath=/site/index&sourceSubPath=tab15&track_id=%E9%A6%96%E9%A1%B5%E7%AD%BE%E5%88%B0\",\n" +
                    "                    \"sign_width\": 143\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"action\": \"goto\",\n" +
                    "                    \"text\": \"首饰\",\n" +
                    "                    \"top_text\": \"让时尚循环起来\",\n" +
                    "                    \"top_jump_url\": \"\",\n" +
                    "                    \"link\": \"/page/view?pid=26046&track_id=tab_%E9%A6%96%E9%A5%B0&sourcePath=%2Fsite%2Findex&sourceSubPath=%E9%A6%96%E9%A5%B0&group=1\",\n" +
                    "                    \"header_txt_color\": \"#ffffff\",\n" +
                    "                    \"head_bg_img\": \"https://imgcdn.example/o_1hth4nm3t8ppufn1s78eat6ij0.png\",\n" +
                    "                    \"all_category_color\": \"#ffffff\",\n" +
                    "                    \"search_bg_color\": \"#ffffff\",\n" +
                    "                    \"search_txt_color\": \"#999999\",\n" +
                    "                    \"search_img_color\": \"#999999\",\n" +
                    "                    \"plum_icon_color\": \"#ffffff\",\n" +
                    "                    \"unselected_text_color\": \"#ffffff\",\n" +
                    "                    \"text_color\": \"#ffffff\",\n" +
                    "                    \"messageColor\": \"#333333\",\n" +
                    "                    \"tab\": \"tab39\",\n" +
                    "                    \"eventName\": \"首页tab-首饰专区\",\n" +
                    "                    \"bottom_bg_photo_url\": \"\",\n" +
                    "                    \"sign_url\": \"https://imgcdn.example/o_1hpct9qr21u311eor1dcdf07ej10.gif\",\n" +
                    "                    \"sign_url_mini\": \"https://imgcdn.example/o_1hnse6rog1jrf15fg1fg81iuo15nj0.png?h=72&w=72\",\n" +
                    "                    \"sign_target_url\": \"/future/pages/sign/index?showtitle=2&sourcePath=/site/index&sourceSubPath=tab39&track_id=%E9%A6%96%E9%A1%B5%E7%AD%BE%E5%88%B0\",\n" +
                    "                    \"sign_width\": 143\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"action\": \"goto\",\n" +
                    "                    \"text\": \"鞋服\",\n" +
                    "                    \"top_text\": \"让时尚循环起来\",\n" +
                    "                    \"top_jump_url\": \"\",\n" +
                    "                    \"link\": \"/page/view?pid=23172&track_id=tab_%E9%9E%8B%E6%9C%8D&sourcePath=%2Fsite%2Findex&sourceSubPath=%E9%9E%8B%E6%9C%8D&group=1\",\n" +
                    "                    \"header_txt_color\": \"#ffffff\",\n" +
                    "                    \"head_bg_img\": \"https://imgcdn.example/o_1hth4mge06pnhpmbr5mglgiq0.png\",\n" +
                    "                    \"all_category_color\": \"#ffffff\",\n" +
                    "                    \"search_bg_color\": \"#ffffff\",\n" +
                    "                    \"search_txt_color\": \"#999999\",\n" +
                    "                    \"search_img_color\": \"#999999\",\n" +
                    "                    \"plum_icon_color\": \"#ffffff\",\n" +
                    "                    \"unselected_text_color\": \"#ffffff\",\n" +
                    "                    \"text_color\": \"#ffffff\",\n" +
                    "                    \"messageColor\": \"#333333\",\n" +
                    "                    \"tab\": \"tab20\",\n" +
                    "                    \"eventName\": \"首页tab-鞋服专区\",\n" +
                    "                    \"bottom_bg_photo_url\": \"\",\n" +
                    "                    \"sign_url\": \"https://imgcdn.example/o_1hpct9qr21u311eor1dcdf07ej10.gif\",\n" +
                    "                    \"sign_url_mini\": \"https://imgcdn.example/o_1hghnj72oe5i1v9q1cvq95tqe0.png?h=72&w=72\",\n" +
                    "                    \"sign_target_url\": \"/future/pages/sign/index?showtitle=2&sourcePath=/site/index&sourceSubPath=tab20&track_id=%E9%A6%96%E9%A1%B5%E7%AD%BE%E5%88%B0\",\n" +
                    "                    \"sign_width\": 143\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"action\": \"goto\",\n" +
                    "                    \"text\": \"腕表\",\n" +
                    "                    \"top_text\": \"让时尚循环起来\",\n" +
                    "                    \"top_jump_url\": \"\",\n" +
                    "                    \"link\": \"/page/view?pid=25179&track_id=tab_%E8%85%95%E8%A1%A8&sourcePath=%2Fsite%2Findex&sourceSubPath=%E8%85%95%E8%A1%A8&group=1\",\n" +
                    "                    \"header_txt_color\": \"#ffffff\",\n" +
                    "                    \"head_bg_img\": \"https://imgcdn.example/o_1hth4m0klc08heaco1gjd18910.png\",\n" +
                    "                    \"all_category_color\": \"#ffffff\",\n" +
                    "                    \"search_bg_color\": \"#ffffff\",\n" +
                    "                    \"search_txt_color\": \"#999999\",\n" +
                    "                    \"search_img_color\": \"#999999\",\n" +
                    "                    \"plum_icon_color\": \"#ffffff\",\n" +
                    "                    \"unselected_text_color\": \"#ffffff\",\n" +
                    "                    \"text_color\": \"#ffffff\",\n" +
                    "                    \"messageColor\": \"#333333\",\n" +
                    "                    \"tab\": \"tab26\",\n" +
                    "                    \"eventName\": \"首页tab-腕表专区\",\n" +
                    "                    \"bottom_bg_photo_url\": \"\",\n" +
                    "                    \"sign_url\": \"https://imgcdn.example/o_1hpct9qr21u311eor1dcdf07ej10.gif\",\n" +
                    "                    \"sign_url_mini\": \"https://imgcdn.example/o_1hghnjj10cqlueshhv1u2vhjg0.png?h=72&w=72\",\n" +
                    "                    \"sign_target_url\": \"/future/pages/sign/index?showtitle=2&sourcePath=/site/index&sourceSubPath=tab26&track_id=%E9%A6%96%E9%A1%B5%E7%AD%BE%E5%88%B0\",\n" +
                    "                    \"sign_width\": 143\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"action\": \"goto\",\n" +
                    "                    \"text\": \"配饰\",\n" +
                    "                    \"top_text\": \"让时尚循环起来\",\n" +
                    "                    \"top_jump_url\": \"\",\n" +
                    "                    \"link\": \"/page/view?pid=23207&track_id=tab_%E9%85%8D%E9%A5%B0&sourcePath=%2Fsite%2Findex&sourceSubPath=%E9%85%8D%E9%A5%B0&group=1\",\n" +
                    "                    \"header_txt_color\": \"#ffffff\",\n" +
                    "                    \"head_bg_img\": \"https://imgcdn.example/o_1hth4j4fkf32196fnnf15h7lin0.png\",\n" +
                    "                    \"all_category_color\": \"#ffffff\",\n" +
                    "                    \"search_bg_color\": \"#ffffff\",\n" +
                    "                    \"search_txt_color\": \"#999999\",\n" +
                    "                    \"search_img_color\": \"#999999\",\n" +
                    "                    \"plum_icon_color\": \"#ffffff\",\n" +
                    "                    \"unselected_text_color\": \"#ffffff\",\n" +
                    "                    \"text_color\": \"#ffffff\",\n" +
                    "                    \"messageColor\": \"#333333\",\n" +
                    "                    \"tab\": \"tab21\",\n" +
                    "                    \"eventName\": \"首页tab-配饰专区\",\n" +
                    "                    \"bottom_bg_photo_url\": \"\",\n" +
                    "                    \"sign_url\": \"https://imgcdn.example/o_1hpct9qr21u311eor1dcdf07ej10.gif\",\n" +
                    "                    \"sign_url_mini\": \"https://imgcdn.example/o_1hghnivnp1n0i34o1lbrjpe15q50.png?h=72&w=72\",\n" +
                    "                    \"sign_target_url\": \"/future/pages/sign/index?showtitle=2&sourcePath=/site/index&sourceSubPath=tab21&track_id=%E9%A6%96%E9%A1%B5%E7%AD%BE%E5%88%B0\",\n" +
                    "                    \"sign_width\": 143\n" +
                    "                }\n" +
                    "            ],\n" +
                    "            \"messageColor\": \"\",\n" +
                    "            \"header_txt\": \"让时尚循环起来\",\n" +
                    "            \"header_arr\": [\n" +
                    "                \"让时尚循环起来\",\n" +
                    "                \"中检合作 100%鉴定保真\"\n" +
                    "            ],\n" +
                    "            \"selected\": 0,\n" +
                    "            \"messageUrl\": \"/message/center\",\n" +
                    "            \"messagePoint\": 0,\n" +
                    "            \"header_target_url\": \"/util/platform-support?sourcePath=%2Fsite%2Findex&sourceSubPath=%E6%8E%A8%E8%8D%90&track_id=%E5%81%87%E4%B8%80%E8%B5%94%E4%B8%89-%E9%A1%B6%E9%83%A8\",\n" +
                    "            \"live\": \"/live/index?group=1\",\n" +
                    "            \"version\": \"0\"\n" +
                    "        }";
            // A non-null result is memoized; a null result is retried on the next fallback.
            defaultTopNav = JsonUtils.fromJson(topProduct, TopNavBean.class);
        }
        return defaultTopNav;
    }

    /**
     * Returns the parsed file contents, or null on any failure: a missing file (openFileInput
     * throws), a read error, or JSON that JsonUtils rejects by throwing. Callers treat null as
     * "use the default".
     */
    @Nullable
    private static <T> T readCachedFile(String fileName, Class<T> clz) {
        // Uses the application context so no caller has to pass one in; the file is therefore
        // resolved in the application's private files directory.
        Context context = AppContextHolder.getApplication();
        FileInputStream fileInputStream = null;
        // Collects every chunk so the whole file can be decoded in one pass.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // This is a 1024-byte scratch buffer, and the loop copies each chunk into os, so larger
        // files are still read in full. For example, a 2500-byte file takes reads of 1024, 1024
        // and 452 bytes, then -1 ends the loop.
        byte[] bytes = new byte[1024];
        int count;
        try {
            fileInputStream = context.openFileInput(fileName);
            while ((count = fileInputStream.read(bytes)) != -1) {
                // Writes only count bytes, because the last read usually fills just part of the
                // buffer and the rest holds stale data from the previous chunk.
                os.write(bytes, 0, count);
            }
            // Decoding waits until all bytes are collected. A multi-byte UTF-8 character in the
            // non-ASCII labels may straddle a 1024-byte boundary and would be garbled if each
            // chunk were decoded on its own.
            bytes = os.toByteArray();
            String json = new String(bytes, StandardCharsets.UTF_8);
            // Returning from inside try still runs the finally block, so the streams are closed on
            // success as well as on failure.
            return JsonUtils.fromJson(json, clz);
        } catch (Throwable e) {
            // ignore
        } finally {
            // Runs on every path. fileInputStream is still null here when openFileInput itself
            // threw.
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly(os);
        }
        // Reached only when an exception was caught above.
        return null;
    }

    /**
     * Prefers the saved file over the built-in default and reads the file on every call. No
     * in-memory copy of the saved value is kept, so the next get sees a save right away.
     */
    public static TabIconListBean getHomeTabIcon() {
        TabIconListBean nav = readCachedFile(HOME_TAB_ICON_FILE, TabIconListBean.class);
        // Covers both "never saved" and "saved but unreadable".
        if (nav == null) nav = getDefaultTabIcon();
        return nav;
    }

    /**
     * Same lookup order as getHomeTabIcon: the saved file first, then the memoized default parsed
     * from the embedded literal.
     */
    @Nullable
    public static TopNavBean getHomeTopNav() {
        TopNavBean nav = readCachedFile(HOME_TOP_NAV_FILE, TopNavBean.class);
        if (nav == null) nav = getDefaultTopNav();
        return nav;
    }

    /**
     * Overwrites the tab icon file with nav's JSON. There is no null check here, so a null
     * argument goes straight to JsonUtils.toJson.
     */
    public static void saveHomeTabIcon(TabIconListBean nav) {
        writeCachedFile(HOME_TAB_ICON_FILE, nav);
    }

    public static void saveHomeTopNav(TopNavBean nav) {
        // A null nav returns early, which leaves any previously saved file in place, so
        // getHomeTopNav keeps returning it.
        if (nav == null) return;
        writeCachedFile(HOME_TOP_NAV_FILE, nav);
    }

    /**
     * Serializes o and replaces the named file with the result. Any failure is swallowed, and the
     * caller gets no signal whether the write happened.
     */
    private static void writeCachedFile(String fileName, Object o) {
        Context context = AppContextHolder.getApplication();
        FileOutputStream fileOutputStream = null;
        try {
            // Serializing before the file is opened means a toJson failure leaves the existing
            // file untouched, because openFileOutput is never reached.
            String json = JsonUtils.toJson(o);
            // MODE_PRIVATE truncates and replaces any existing file instead of appending, and
            // keeps it private to this app. If the write below fails after this point, the file
            // may be left partial. A later read that fails to parse it then falls back to the
            // default.
            fileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            // Encodes as UTF-8 to match the decoding in readCachedFile; a different charset here
            // would corrupt the non-ASCII labels on read-back.
            fileOutputStream.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            // ignore
        } finally {
            // Releases the file on every path. As in readCachedFile, fileOutputStream is null here
            // if opening failed.
            IoUtils.closeQuietly(fileOutputStream);
        }
    }
}
