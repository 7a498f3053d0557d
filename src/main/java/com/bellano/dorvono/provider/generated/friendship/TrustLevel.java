package com.bellano.dorvono.provider.generated.friendship;

/**
 * Stored by ordinal in the {@code trust_level} column.
 */
public enum TrustLevel {
    NONE,
    FULL,
    PARTIAL
}
