/*
 * Binds ChooseAvatarFragment's gridView to the required GridView with id gridView, and clears it
 * in unbind. unbind nulls the target first, so a second call throws IllegalStateException.
 */
package com.bellano.dorvono.ui.fragments;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class ChooseAvatarFragment_ViewBinding implements Unbinder
{
    private ChooseAvatarFragment target;

    public ChooseAvatarFragment_ViewBinding(ChooseAvatarFragment target, View source)
    {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    }

    @Override
    public void unbind()
    {
        ChooseAvatarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
    }
}
