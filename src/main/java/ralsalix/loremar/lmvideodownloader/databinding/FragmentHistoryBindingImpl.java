/*
 * Concrete binding for fragment_history that maps views to array slots by id and then fills the
 * base-class fields from those slots. sViewsWithIds assigns each id an index from 1 to 15.
 * mapBindings walks the root into an array of 16 entries, with index 0 being the root
 * LinearLayout. The private constructor then casts each slot to its field type. The layout
 * declares no variables or observable fields, so the binding callbacks do little beyond managing
 * mDirtyFlags. mDirtyFlags is read and written under the instance lock and records whether a
 * rebind is pending.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ralsalix.loremar.lmvideodownloader.R;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each index must match the slot the constructor reads: closeWindow is stored at 2 and
        // read back as bindings[2]. Changing one side without the other casts the wrong view or
        // throws ClassCastException.
        sViewsWithIds.put(R.id.navigationBar, 1);
        sViewsWithIds.put(R.id.closeWindow, 2);
        sViewsWithIds.put(R.id.historySearchBar, 3);
        sViewsWithIds.put(R.id.edSearchEngine, 4);
        sViewsWithIds.put(R.id.searchCancel, 5);
        sViewsWithIds.put(R.id.llControlParent, 6);
        sViewsWithIds.put(R.id.searchText, 7);
        sViewsWithIds.put(R.id.first_text, 8);
        sViewsWithIds.put(R.id.second_text, 9);
        sViewsWithIds.put(R.id.copyUrl, 10);
        sViewsWithIds.put(R.id.shareUrl, 11);
        sViewsWithIds.put(R.id.editUrl, 12);
        sViewsWithIds.put(R.id.clearHistoryHolder, 13);
        sViewsWithIds.put(R.id.clearHistory, 14);
        sViewsWithIds.put(R.id.visitedPages, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, one root slot plus the fifteen mapped ids. sIncludes is null
        // because no included layouts are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, since nothing observable is tracked; this matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag stores this binding on the root so it can
        // later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, even though executeBindings has no
        // expressions to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used. Any nonzero value makes hasPendingBindings
                // report true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId while storing nothing; no variables are declared for
        // this layout.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag under the lock is the whole rebind, so hasPendingBindings returns
            // false once this has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
