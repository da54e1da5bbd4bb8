// The mapping module's mapper type, T to R (mapping.Bridge names it; no member is called).
package lib.common.mapping.function;

public interface Mapper<T, R> {
}
