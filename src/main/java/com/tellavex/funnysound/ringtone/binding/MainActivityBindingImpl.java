/*
 * Binds the main layout, which includes two sub-layouts whose bindings it owns and drives.
 * mapBindings builds a 17-slot array, using sIncludes for the includes and sViewsWithIds for the
 * remaining views. Both child bindings are registered in the constructor, so invalidation, pending
 * checks and binding passes here reach them too. A change reported by a child sets that child's
 * dirty bit, and executeBindings runs each child's pending bindings after clearing its own flags.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainPresenter;

public class MainActivityBindingImpl extends MainActivityBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // 17 matches the slot count given to mapBindings. Slot 0 (adsContainer) includes layout_ads,
    // whose binding lands in slot 3, and slot 1 (menuContainer) includes layout_item_menu, whose
    // binding lands in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(
        0, new String[] {"layout_ads"}, new int[] {3}, new int[] {R.layout.layout_ads});
    sIncludes.setIncludes(
        1, new String[] {"layout_item_menu"}, new int[] {2}, new int[] {R.layout.layout_item_menu});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.icon_back, 6);
    sViewsWithIds.put(R.id.title_top, 7);
    sViewsWithIds.put(R.id.icon_menu, 8);
    sViewsWithIds.put(R.id.drawer_menu, 9);
    sViewsWithIds.put(R.id.my_nav_host_fragment, 10);
    sViewsWithIds.put(R.id.navigation_view, 11);
    sViewsWithIds.put(R.id.more_app_container, 12);
    sViewsWithIds.put(R.id.title_more_app, 13);
    sViewsWithIds.put(R.id.rv_more_app, 14);
    sViewsWithIds.put(R.id.title_contact_email, 15);
    sViewsWithIds.put(R.id.contact_email, 16);
  }
  // views
  private final LinearLayout adsContainer;
  private final LinearLayout menuContainer;

  public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 2 reserves field 0 for layoutItemMenu and field 1 for layoutAds, matching
    // the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (android.widget.TextView) bindings[16]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (com.tellavex.funnysound.ringtone.binding.AdContainerBinding) bindings[3]
        , (com.tellavex.funnysound.ringtone.binding.SwitchBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.fragment.app.FragmentContainerView) bindings[10]
        , (com.google.android.material.navigation.NavigationView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
    // Registering the children routes their rebind requests through this binding, so they run
    // within its binding pass.
    setContainedBinding(this.layoutAds);
    setContainedBinding(this.layoutItemMenu);
    this.adsContainer = (android.widget.LinearLayout) bindings[0];
    this.adsContainer.setTag(null);
    this.menuContainer = (android.widget.LinearLayout) bindings[1];
    this.menuContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either child counts as pending work for the whole screen.
    if (layoutItemMenu.hasPendingBindings()) {
        return true;
    }
    if (layoutAds.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x8 marks a full refresh. The children are invalidated too, so they rebind even though
        // this binding has nothing of its own to set.
        mDirtyFlags = 8L;
    }
    layoutItemMenu.invalidateAll();
    layoutAds.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the menu include and field 1 is the ad include; any other ID reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutItemMenu((com.tellavex.funnysound.ringtone.binding.SwitchBinding) object, fieldId);
      case 1 :
        return onChangeLayoutAds((com.tellavex.funnysound.ringtone.binding.AdContainerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutItemMenu(SwitchBinding LayoutItemMenu, int fieldId) {
    // Field ID 0 stands for any change in the child. It sets bit 0x1 (menu) or 0x2 (ads) and
    // returns true to request a rebind; other field IDs are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutAds(AdContainerBinding LayoutAds, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }


  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 6 is the presenter variable's ID; any other ID returns false.
    if (6 == variableId) {
      setPresenter((MainPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(MainPresenter Presenter) {
  }

  @Override
  protected void executeBindings() {
    // Clears every bit without inspecting it, since the only work left is delegating to the
    // children.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs each child's pending bindings now, menu first and then ads, so both included layouts
    // are current when this pass returns.
    executeBindingsOn(layoutItemMenu);
    executeBindingsOn(layoutAds);
  }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
