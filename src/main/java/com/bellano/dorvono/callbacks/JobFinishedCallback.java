/*
 * Marker interface with no methods; implementers have nothing to provide.
 */
package com.bellano.dorvono.callbacks;

public interface JobFinishedCallback {
}
