/*
 * Bundles a Mapper from A to R, a Filter over A, and a Reverser from A to T.
 */
package mapping;

import lib.common.mapping.function.Filter;
import lib.common.mapping.function.Mapper;
import lib.common.mapping.function.Reverser;

/**
 * 映射关系定义
 */
public interface Bridge<T,A,R> {

    Mapper<A,R> getMapper();

    Filter<A> getFilter();

    Reverser<A, T> getReverseMapper();

}
