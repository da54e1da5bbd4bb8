/*
 * Sorts a list of shelf products in place by price, parsing each product's sprice string as a
 * double at every comparison. There is one quicksort for descending order and one for ascending
 * order, and both use the swap helper. Callers pass an inclusive index range, so a whole list is
 * sorted with left 0 and right size minus 1. An empty list gives right -1 and returns at once.
 */
package com.ralsavex.welmenex.module.live.shelves;

import com.ralsavex.welmenex.module.live.bean.LiveShelvesProductBean;

import java.util.List;

/**
 * 价格排序工具
 */

class PriceSorter {
    /**
     * 降序排序
     */
    public static void quickSortDesc(List<LiveShelvesProductBean> dataList, int left, int right) {
        if (left >= right) {
            return;
        }
        // The leftmost element is the pivot and is held here because its slot is filled only after
        // partitioning. A null or non-numeric sprice makes parseDouble throw, which leaves the
        // list partly sorted.
        LiveShelvesProductBean baseData = dataList.get(left);
        int i = left, j = right;
        while (i < j) {
            // 左移 j 直至找到大于基准的元素
            while (Double.parseDouble(dataList.get(j).getSprice()) <= Double.parseDouble(baseData.getSprice()) && i < j) {
                j--;
            }
            // 右移 i 直至找到小于基准的元素
            while (Double.parseDouble(dataList.get(i).getSprice()) >= Double.parseDouble(baseData.getSprice()) && i < j) {
                i++;
            }
            if (i < j) {
                swap(dataList, i, j);
            }
        }
        // The value in the meeting slot moves to the front and the pivot takes its place, then
        // each side is sorted without it.
        dataList.set(left, dataList.get(i));
        dataList.set(i, baseData);
        quickSortDesc(dataList, left, i - 1);
        quickSortDesc(dataList, i + 1, right);
    }

    /**
     * 升序排序
     */
    public static void quickSortAsc(List<LiveShelvesProductBean> dataList, int left, int right) {
        if (left >= right) {
            return;
        }
        LiveShelvesProductBean baseData = dataList.get(left);
        int i = left, j = right;
        while (i < j) {
            // 左移 j 直至找到小于基准的元素
            while (Double.parseDouble(dataList.get(j).getSprice()) >= Double.parseDouble(baseData.getSprice()) && i < j) {
                j--;
            }
            // 右移 i 直至找到大于基准的元素
            while (Double.parseDouble(dataList.get(i).getSprice()) <= Double.parseDouble(baseData.getSprice()) && i < j) {
                i++;
            }
            if (i < j) {
                swap(dataList, i, j);
            }
        }
        dataList.set(left, dataList.get(i));
        dataList.set(i, baseData);
        quickSortAsc(dataList, left, i - 1);
        quickSortAsc(dataList, i + 1, right);
    }

    /**
     * 交换元素
     */
    public static void swap(List<LiveShelvesProductBean> dataList, int i, int j) {
        LiveShelvesProductBean temp = dataList.get(i);
        dataList.set(i, dataList.get(j));
        dataList.set(j, temp);
    }
}
