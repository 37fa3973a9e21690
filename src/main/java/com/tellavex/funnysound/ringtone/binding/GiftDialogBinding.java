/*
 * Binding for a dialog layout with no data variables. The constructor maps the root
 * ConstraintLayout, an image, a question text and two button TextViews into a five-slot array and
 * hands them to ContentBaseBinding. Its binding pass only clears the dirty flag, so the class
 * provides typed view references and the pending-bind bookkeeping the data binding runtime
 * expects.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;

public class GiftDialogBinding extends ContentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings; invalidateAll then sets it to 1.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // Each id maps a view to its slot in the bindings array. Slot 0 holds the root, so the ids
        // start at 1.
        viewsWithIds.put(R.id.img_gift, 1);
        viewsWithIds.put(R.id.title_question, 2);
        viewsWithIds.put(R.id.btnAccept, 3);
        viewsWithIds.put(R.id.btn_Cancel, 4);
    }

    public GiftDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Size 5 covers slot 0 plus the four id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private GiftDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order must match ContentBaseBinding's constructor, not slot order: accept (3),
        // cancel (4), root (0), image (1), title (2).
        super(bindingComponent, view, 0,
                                (TextView) bindings[3],
                                (TextView) bindings[4],
                                (ConstraintLayout) bindings[0],
                                (ImageView) bindings[1],
                                (TextView) bindings[2]);
        // Clears the tag on the superclass's layoutRoot view, then tags the root with this
        // binding.
        this.layoutRoot.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, so hasPendingBindings returns false until invalidateAll runs
        // again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
