/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package com.bellano.dorvono.provider.custom;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
