/*
 * Common Callable base type for background tasks; it adds nothing to Callable itself.
 */
package com.bellano.dorvono.tasks;

import java.util.concurrent.Callable;

public abstract class BaseGeneralCallable<T>  implements Callable<T> {
}
