package com.ralsavex.welmenex.module.live.utils;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * 集合工具类
 */
public final class CollectionUtils {
  private CollectionUtils() {
  }

  /**
   * 安全读取SparseArray中的元素（按key读取，key需在[0, size)范围内），否则返回指定的默认值defValue
   * <pre>
   * SparseArray<String> sa=new SparseArray<>();
   * sa.append(0, "hello");sa.append(1,"world");
   * String hello=CollectionUtils.safeGetSparse(sa,0,"<unknown>");
   * </pre>
   *
   * @param sparses  Target Sparse Array
   * @param position position
   * @param defValue default value
   * @return Get sparse array value
   */
  public static <T> T safeGetSparse(SparseArray<T> sparses, int position, T defValue) {
    if ((sparses != null) && (position >= 0) && (position < sparses.size())) {
      // SparseArray.get looks up by key, while the bounds check uses size, so sparse keys beyond
      // size are unreachable.
      return sparses.get(position);
    } else {
      return defValue;
    }
  }

  /**
   * 安全读取ArrayList中指定索引处的元素，索引越界时返回指定的默认值defValue
   *
   * @param alist    ArrayList target
   * @param position position
   * @param defValue default value
   * @return ArrayList Item
   */
  public static <T> T safeGetArrayList(ArrayList<T> alist, int position, T defValue) {
    if ((alist != null) && (position >= 0) && (position < alist.size())) {
      return alist.get(position);
    } else {
      return defValue;
    }
  }

  /**
   * 安全读取List中指定索引处的元素，索引越界时返回指定的默认值defValue
   *
   * @param list     list
   * @param position position
   * @param defValue default value
   * @param <T>      Generic
   * @return T
   */
  public static <T> T safeGetList(List<T> list, int position, T defValue) {
    if ((list != null) && (position >= 0) && (position < list.size())) {
      return list.get(position);
    } else {
      return defValue;
    }
  }

  /**
   * 安全读取数组中指定索引处的元素，索引越界时返回指定的默认值defValue
   *
   * @param array    array
   * @param position position
   * @param defValue default value
   * @param <T>      Generic
   * @return T
   */
  public static <T> T safeGetArray(T[] array, int position, T defValue) {
    // The length > 0 check is already implied by position < length.
    if ((array != null) && (array.length > 0) && (position >= 0) && (position < array.length)) {
      return array[position];
    } else {
      return defValue;
    }
  }

  /**
   * 安全获取指定的List大小
   *
   * @param list list
   * @param <T>  Generic
   * @return list size
   */
  public static <T> int listSize(List<T> list) {
    return list == null ? 0 : list.size();
  }

  /**
   * 安全获取指定的Varargs Length
   *
   * @param list list
   * @param <T>  Generic
   * @return Varargs length
   */
  @SafeVarargs
  public static <T> int varargsLength(T... list) {
    // Null when called with an explicit null array.
    return list == null ? 0 : list.length;
  }

  public static <T> int arrayLength(T[] array) {
    return array == null ? 0 : array.length;
  }

  /**
   * 集合中是否含有非null元素
   */
  public static <T> boolean containsNonNull(Collection<T> list) {
    if (list == null) {
      return false;
    }
    for (T item : list) {
      if (item != null) {
        return true;
      }
    }
    return false;
  }

  public static <T> boolean isNotEmpty(Collection<T> list) {
    return list != null && !list.isEmpty();
  }

  public static <T> boolean isEmpty(Collection<T> list) {
    return list == null || list.isEmpty();
  }

  public static <T> boolean isListEmpty(List<T> list) {
    return list == null || list.isEmpty();
  }

  public static <K, V> boolean isMapEmpty(Map<K, V> map) {
    return map == null || map.isEmpty();
  }

  public static <T> boolean isArrayEmpty(T[] array) {
    return array == null || array.length == 0;
  }

  /**
   * 将sourceList的元素追加到targetList；reserve为true时先清空targetList，ignoreNull为true时跳过null元素
   */
  public static <T> void copyList(
          final List<T> sourceList,
          final List<T> targetList,
          final boolean reserve,
          final boolean ignoreNull
  ) {
    if ((sourceList == null) || (targetList == null)) {
      return;
    }
    // Despite the name, true clears the target first.
    if (reserve) {
      targetList.clear();
    }
    for (T item : sourceList) {
      if (ignoreNull && (item == null)) {
        continue;
      }
      targetList.add(item);
    }
  }

  public static <T> boolean removeAt(List<T> list, int position) {
    // Accepts an index only in [0, size).
    if ((list != null) && !list.isEmpty() && (position >= 0) && (position < list.size())) {
      list.remove(position);
      return true;
    } else {
      return false;
    }
  }

  /**
   * String 集合转数组
   */
  public static String[] toStringArray(final List<String> list) {
    if (list == null) {
      return null;
    }
    // A zero-length array makes toArray allocate one of the right size.
    String[] result = new String[]{};
    return list.toArray(result);
  }

  public static <K, V> List<V> valuesList(final Map<K, V> map) {
    // Returns a new copy; null map gives null, not an empty list.
    return map == null ? null : new ArrayList<>(map.values());
  }
}
