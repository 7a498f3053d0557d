/*
 * Empty abstract Callable base that groups the PGP tasks under one type.
 */
package com.bellano.dorvono.tasks.pgp;

import java.util.concurrent.Callable;

public abstract class BasePgpCallable<T> implements Callable<T> {

}
