/*
 * Null-tolerant helpers for arrays, lists, collections, maps and SparseArray. Size lookups return
 * 0 for null, indexed reads return a caller-supplied default when the container is null or the
 * index is outside 0..size-1, and emptiness checks treat null as empty. copyList appends one list
 * to another and can clear the target first or skip nulls. Most methods in the lower block only
 * forward to a method above (getListItem, size, copyList, toStringArray, isArrayEmpty), so
 * changing a base method changes every alias. The class holds no state and cannot be instantiated.
 */
package com.welmenex.androidapp.utils;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class CollectionUtils {

    private CollectionUtils() {
    }


    /**
     * 获取数组的大小
     *
     * @param array 任意数据，可null，如果为null返回0
     */
    public static <T> int getArrayLength(T[] array) {
        return array == null ? 0 : array.length;
    }

    /**
     * 获取索引下数据的值，安全
     * @param sparseArray
     * @param index
     * @param <T>
     * @return 可能为null
     */
    public static <T> T getSparseItem(SparseArray<T> sparseArray, int index, T defValue) {
        // The index is a position from 0 to size-1 and is read with valueAt, whatever the keys are.
        return sparseArray != null && index >= 0 && index < sparseArray.size() ? sparseArray.valueAt(index) : defValue;
    }

    /**
     * 获取索引下数据的值，安全
     * @param list
     * @param index
     * @param <T>
     * @return 可能为null
     */
    public static <T> T getArrayListItem(ArrayList<T> list, int index, T defValue) {
        // The bounds check keeps get from throwing. For a list of size 3, index 3 or -1 returns
        // defValue and index 2 returns the element, which may itself be null.
        return list != null && index >= 0 && index < list.size() ? list.get(index) : defValue;
    }

    /**
     * 获取索引下数据的值，安全
     * @param list
     * @param index
     * @param <T>
     * @return 可能为null
     */
    public static <T> T getListItem(List<T> list, int index, T defValue) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : defValue;
    }

    /**
     * 获取索引下数据的值，安全
     * @param array
     * @param index
     * @param <T>
     * @return 可能为null
     */
    public static <T> T getArrayItem(T[] array, int index, T defValue) {
        // Same range rule as for lists: an index from 0 to length-1 reads the slot, and anything
        // else or a null array gives defValue.
        return array != null && index >= 0 && index < array.length ? array[index] : defValue;
    }

    /**
     * 获取list的长度，安全
     */
    public static <T> int getListSize(List<T> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * 获取传入varags的长度，安全,内部实现就是获取数组大小
     */
    public static <T> int getVarargsLength(T... vargs) {
        return vargs == null ? 0 : vargs.length;
    }

    /**
     * 集合内部是否包含非null的对象
     * 判断方法，集合内，只要有1个非null的数据，就返回true
     * 如果非null数据为0，则返回false
     * @param collection 泛型集合
     * @return 有1+非null对象返回true，否则false
     */
    public static <T> boolean containsNonNull(Collection<T> collection) {
        // A null collection counts as having no non-null items.
        if (collection == null) {
            return false;
        }
        // Stops at the first non-null element. An empty collection, or one holding only nulls,
        // falls through to false.
        for (T t : collection) {
            if (t != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断Collection集合是否可以使用
     * @return collection。不为null，长度不为0
     */
    public static <T> boolean isNotEmpty(Collection<T> collection) {
        // Exact opposite of isEmpty: null and size 0 give false here and true there.
        return collection != null && collection.size() > 0;
    }

    /**
     * 判断Collection是否可用（是否不可用）
     * 与isNotEmpty结果相反
     *
     * @return collection 为null，或长度为0
     */
    public static <T> boolean isEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 判断数据集合是否可用（是否不可用）。
     * 与isNotEmpty结果相反
     *
     * @return list 为null，或长度为0
     */
    public static <T> boolean isListEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 判定Map集合是否可用
     *
     * @param map Map集合
     * @return map 为null，或长度为0
     */
    public static <K, V> boolean isMapEmpty(Map<K, V> map) {
        return map == null || map.isEmpty();
    }

    /**
     * 判定数组Array是否可用（是否不可用）。
     *
     * @param array Array数组
     * @return array为null，或长度为0
     */
    public static <T> boolean isArrayEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 复制源List &#39;src&#39;的数据到目标List &#39;dest&#39;
     *
     * @param src         源数据集合
     * @param dest        目标集合
     * @param clearBefore 是否要先清除目标dest内部的数据
     * @param removeNull  是否要去除源list内部null的数据
     */
    public static <T> void copyList(final List<T> src, final List<T> dest,
                                    final boolean clearBefore, final boolean removeNull) {

        // A null source or destination makes the call do nothing, so dest is not cleared even when
        // clearBefore is true.
        if (src == null || dest == null) {
            return;
        }

        if (clearBefore) {
            dest.clear();
        }

        // Items are appended in source order after whatever dest already holds. Nulls are kept
        // unless removeNull is true.
        for (T item : src) {
            if (removeNull &&item == null) {
                continue;
            }
            dest.add(item);
        }
    }

    public static <T> boolean removeAt(List<T> list, int index) {
        // Returns true only when an element was actually removed. The int parameter selects
        // List.remove(int), so the element is removed by position, never by value.
        if (list != null && !list.isEmpty() && index >= 0 && index < list.size()) {
            list.remove(index);
            return true;
        }
        return false;
    }

    public static String[] toStringArray(final List<String> list) {
        if (list == null) {
            return null;
        }
        // A zero-length array lets toArray allocate a String array of exactly the list's size. A
        // null list gives null, not an empty array.
        return list.toArray(new String[0]);
    }

    public static <K, V> List<V> valuesToList(final Map<K, V> map) {
        if (map == null) {
            return null;
        }
        // Values are copied into a new ArrayList in the map's iteration order, so later changes to
        // the map do not show in the result. A null map gives null.
        return new ArrayList<>(map.values());
    }

    // ---- 以下为调用方使用的同义形式 ----

    public static <T> T getOrDefault(List<T> list, int index, T defValue) {
        // This and the next four methods all return getListItem's result: the element, or defValue
        // for a null list or an out-of-range index.
        return getListItem(list, index, defValue);
    }

    public static <T> T getItem(List<T> list, int index, T defValue) {
        return getListItem(list, index, defValue);
    }

    public static <T> T getItemAt(List<T> list, int index, T defValue) {
        return getListItem(list, index, defValue);
    }

    public static <T> T safeGet(List<T> list, int index, T defValue) {
        return getListItem(list, index, defValue);
    }

    public static <T> T elementAtOrDefault(List<T> list, int index, T defValue) {
        return getListItem(list, index, defValue);
    }

    /** 集合大小，null 为 0 */
    public static int size(Collection<?> collection) {
        // Takes a wildcard Collection, so it accepts any element type, and treats null as size 0.
        return collection == null ? 0 : collection.size();
    }

    public static int getSize(Collection<?> collection) {
        return size(collection);
    }

    public static <T> void fillList(final List<T> src, final List<T> dest,
                                    final boolean clearBefore, final boolean removeNull) {
        copyList(src, dest, clearBefore, removeNull);
    }

    public static String[] toArray(final List<String> list) {
        return toStringArray(list);
    }

    public static <T> boolean isEmptyArray(T[] array) {
        return isArrayEmpty(array);
    }
}
