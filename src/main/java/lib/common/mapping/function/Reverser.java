// The mapping module's reverse mapper type, T back to R (mapping.Bridge names it; no member is called).
package lib.common.mapping.function;

public interface Reverser<T, R> {
}
