/*
 * Declares null-tolerant helpers for collections, arrays and lists, covering size and emptiness
 * checks, indexed access, splitting, joining, merging, filtering, sorting, swapping and
 * intersection.
 */
package com.ralsavex.module.coreutils.interf;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public interface CollectionUtils {
    int sizeOf(@Nullable Collection collection);

    boolean containsAll(Collection collection, Collection other);

    @Nullable
    List<String> splitToListOrNull(String str, String delimiter);

    <T> Collection<T> merge(@Nullable Collection<T> list1, @Nullable Collection<T> list2, boolean flag);

    String bytesToHex(byte[] bytes);

    boolean isEmptyCollection(Collection collection);

    <V> V firstOfArray(V[] array);

    <V> int lengthOf(V[] array);

    <V> boolean arraysEqual(V[] array, V[] other);

    <V> boolean isEmptyArray(V[] array);

    <V> void addAllAt(List<V> list, int i, List<V> list2);

    /**
     * Takes a raw List, so any element type is accepted with no generic checking.
     */
    void removeAt(List list, int index);

    <V> V getArrayItemAt(V[] array, int i);

    <V> V getItemAt(List<V> list, int i);

    <V> V getFirst(List<V> list);

    List<String> splitToList(String str, String delimiter);

    <T> List<T> filter(List<T> list, FileFilter<T> fileFilter);

    <V> void swap(List<V> list, int a, int b);

    <T> String joinToString(@Nullable Collection<T> list, @Nullable String str);

    <V> boolean isNullOrEmpty(List<V> list);

    String mapToString(@Nullable Map map);

    <T> void sortList(List<T> list, Comparator<T> comparator);

    @Nullable
    <T> T getOrNull(List<T> list, int i);

    <V> List<V> intersect(List<V> list, List<V> list2);
}
