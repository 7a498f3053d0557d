package com.bellano.dorvono.provider.generated.base;

/**
 * Interface for all models in this database.
 * <p/>
 * To instantiate new instances of this interface, use {@code newInstance()} in one of the Bean classes.
 */
public interface BaseModel {
}
