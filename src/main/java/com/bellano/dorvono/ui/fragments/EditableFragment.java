/*
 * Marker interface with no methods; implementing it only adds this type.
 */
package com.bellano.dorvono.ui.fragments;

public interface EditableFragment
{
}
