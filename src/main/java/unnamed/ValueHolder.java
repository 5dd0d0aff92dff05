/*
 * Mutable box holding one Object in a public field, with no checks.
 */
package unnamed;

public final class ValueHolder {
    public Object value;
}
