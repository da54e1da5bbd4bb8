package com.welmenex.androidapp.utils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public final class StringJoinUtils {
    /**
     * Same as joinFiltered with null filtering on.
     */
    public static String join(String separator, final Collection<String> entity) {
        return joinFiltered(
                separator,
                true,
                entity);
    }

    public static String joinFiltered(
            String separator,
            boolean filterNull,
            final Collection<String> entity) {
        // Only the separator is required; a null collection gives an empty string.
        Objects.requireNonNull(
                separator,
                "separator == null");
        Collection<String> entityList = entity;
        if (filterNull) {
            entityList = Stream.of(entityList)
                    .filter(Preconditions::isNotNull)
                    .collect(Collectors.toList());
        }
        // Checked after filtering, so a list holding only nulls also returns "".
        if (entityList == null || entityList.isEmpty()) {
            return "";
        }
        // The separator goes between items only, e.g. ["a","b","c"] with "," gives "a,b,c".
        int maxIndex = entityList.size() - 1;
        StringBuilder builder = new StringBuilder();
        Stream.of(entityList)
                .indexed()
                .forEach(value -> {
                    int idx = value.getFirst();
                    String item = value.getSecond();
                    builder.append(item);
                    if (idx != maxIndex) {
                        builder.append(separator);
                    }
                });
        return builder.toString();
    }

    public static String joinArray(String separator, String[] entity) {
        // A null or empty array returns "" before the separator is checked.
        if (entity == null || entity.length == 0) return "";
        return joinFiltered(
                separator,
                true,
                Arrays.asList(entity));
    }
}
