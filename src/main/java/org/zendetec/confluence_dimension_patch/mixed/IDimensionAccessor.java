/*
 * Casts an object to the otherworld-flag interface so its one-way flag can be set or read.
 */
package org.zendetec.confluence_dimension_patch.mixed;

public interface IDimensionAccessor {
    void cdp$setIsOtherworld();

    boolean cdp$isOtherworld();

    static IDimensionAccessor of(Object o) {
        return (IDimensionAccessor) o;
    }
}
