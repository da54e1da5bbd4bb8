/*
 * Declares a one-method predicate over T, used by CollectionUtils.filter and
 * FileService.listFileNames.
 */
package com.ralsavex.module.coreutils.interf;

/**
 * 过滤器
 */
public interface FileFilter<T> {
    boolean test(T file);
}
