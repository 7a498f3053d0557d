/*
 * Requires implementing types to expose a long identifier through getId.
 */
package com.bellano.dorvono.model;

public interface IUser {
    long getId();
}
