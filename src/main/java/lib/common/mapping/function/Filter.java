// The mapping module's filter type (mapping.Bridge names it; no member is called).
package lib.common.mapping.function;

public interface Filter<T> {
}
