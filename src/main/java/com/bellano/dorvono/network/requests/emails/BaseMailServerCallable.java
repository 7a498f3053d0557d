/*
 * Common Callable base for mail server requests, declaring no members.
 */
package com.bellano.dorvono.network.requests.emails;

import java.util.concurrent.Callable;

public abstract class BaseMailServerCallable<T> implements Callable<T> {
}
