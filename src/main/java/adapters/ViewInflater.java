/*
 * Inflates item layouts for every adapter's onCreateViewHolder, always with the inflater of the
 * parent's context, whatever root is passed.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates an item layout with the inflater of the parent's context.
 */
public final class ViewInflater {
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
