/*
 * A Folder subtype with no extra state, parcelled by its own wrapper.
 */
package com.bellano.dorvono.model;

public class EmptyFolder extends Folder {}
