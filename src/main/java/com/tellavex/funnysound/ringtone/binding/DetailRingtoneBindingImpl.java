/*
 * Binds the ringtone detail layout. It resolves 37 views from the inflated root, wires ten click
 * listeners to presenter actions, and tracks pending work in a dirty-flag word. The public
 * constructor maps views into an array whose slots are fixed by sViewsWithIds and the layout tags,
 * and the private constructor casts each slot into the parent's fields. Clicks arrive through
 * ItemClickListener instances that carry a numeric source ID and are routed to onItemClick, which
 * reads mPresenter at click time. executeBindings attaches the listeners only when the
 * full-invalidate bit is set, so a later presenter change needs no re-attachment.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.ui.listener.ItemClickListener;
import com.tellavex.funnysound.ringtone.ui.fragment.detailringtone.DetailRingtonePresenter;

public class DetailRingtoneBindingImpl extends DetailRingtoneBinding implements ItemClickListener.OnItemClickCallback {

  /**
   * This layout has no included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps layout view IDs to slots in the bindings array. Slots 11 to 36 come from these IDs,
    // while slots 0 to 10 hold the root and the ten clickable views, which mapBindings finds
    // through their layout tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_detail, 11);
    sViewsWithIds.put(R.id.guideline1, 12);
    sViewsWithIds.put(R.id.view_flipper, 13);
    sViewsWithIds.put(R.id.img_ringtone, 14);
    sViewsWithIds.put(R.id.progress_loading_ringtone, 15);
    sViewsWithIds.put(R.id.layout_native_ads, 16);
    sViewsWithIds.put(R.id.ad_place_detail, 17);
    sViewsWithIds.put(R.id.container_equalizer, 18);
    sViewsWithIds.put(R.id.equalizerRow, 19);
    sViewsWithIds.put(R.id.container_time_display, 20);
    sViewsWithIds.put(R.id.txt_current_time, 21);
    sViewsWithIds.put(R.id.txt_max_time, 22);
    sViewsWithIds.put(R.id.guideline2, 23);
    sViewsWithIds.put(R.id.layout_icon_favorite_detail, 24);
    sViewsWithIds.put(R.id.icon_favorite_detail, 25);
    sViewsWithIds.put(R.id.layout_icon_download, 26);
    sViewsWithIds.put(R.id.guideline3, 27);
    sViewsWithIds.put(R.id.text_favorite, 28);
    sViewsWithIds.put(R.id.text_download, 29);
    sViewsWithIds.put(R.id.text_delete, 30);
    sViewsWithIds.put(R.id.text_setting, 31);
    sViewsWithIds.put(R.id.txt_set_online, 32);
    sViewsWithIds.put(R.id.card_view_setting, 33);
    sViewsWithIds.put(R.id.layout_setting_default, 34);
    sViewsWithIds.put(R.id.layout_toast_need_download, 35);
    sViewsWithIds.put(R.id.view_bg_hide_detail, 36);
  }
  // views
  private final LinearLayout containerRoot;
  // listeners
  private final View.OnClickListener callbackOnClick8;
  /**
   * Each listener carries the source ID that onItemClick switches on, and the name's suffix equals
   * that ID. For example, callbackOnClick4 is built with 4 and ends in hideProgress.
   */
  private final View.OnClickListener callbackOnClick4;
  private final View.OnClickListener callbackOnClick9;
  private final View.OnClickListener callbackOnClick5;
  private final View.OnClickListener callbackOnClick2;
  private final View.OnClickListener callbackOnClick10;
  private final View.OnClickListener callbackOnClick6;
  private final View.OnClickListener callbackOnClick1;
  private final View.OnClickListener callbackOnClick7;
  private final View.OnClickListener callbackOnClick3;

  public DetailRingtoneBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 37 is the array size, covering slots 0 through 36, one past the highest slot in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }
  private DetailRingtoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot-to-parameter order is fixed by the parent constructor. For example, slot 5 is
    // iconPlay, slot 1 is iconRepeat and slot 10 is textTypeAlarm. A wrong index casts the wrong
    // view and can throw ClassCastException during inflation. localFieldCount is 0 because nothing
    // here is observed.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[17], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (androidx.cardview.widget.CardView) bindings[33], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (android.widget.RelativeLayout) bindings[18], (android.widget.RelativeLayout) bindings[20], (com.tellavex.funnysound.ringtone.ui.custom.EqualizerView) bindings[19], (androidx.constraintlayout.widget.Guideline) bindings[12], (androidx.constraintlayout.widget.Guideline) bindings[23], (androidx.constraintlayout.widget.Guideline) bindings[27], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[25], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[14], (android.widget.RelativeLayout) bindings[26], (android.widget.RelativeLayout) bindings[24], (android.widget.RelativeLayout) bindings[16], (android.widget.LinearLayout) bindings[34], (android.widget.RelativeLayout) bindings[35], (android.widget.ProgressBar) bindings[15], (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[29], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[32], (android.view.View) bindings[36], (android.widget.ViewFlipper) bindings[13]
            );
    // Views that were located by tag have their tags cleared, so the binding tags do not remain on
    // them after mapping.
    this.textTypeAlarm.setTag(null);
    this.textTypeRingtone.setTag(null);
    this.textTypeContact.setTag(null);
    this.textTypeNotification.setTag(null);
    this.iconPlay.setTag(null);
    this.iconFavorite.setTag(null);
    this.iconDownload.setTag(null);
    this.iconPrevious.setTag(null);
    this.iconRepeat.setTag(null);
    this.iconShuffle.setTag(null);
    this.containerRoot = (android.widget.LinearLayout) bindings[0];
    this.containerRoot.setTag(null);
    // Marks the root with this binding, so later binding lookups on the root return this instance.
    setRootTag(root);
    // listeners
    callbackOnClick8 = new ItemClickListener(this, 8);
    callbackOnClick4 = new ItemClickListener(this, 4);
    callbackOnClick9 = new ItemClickListener(this, 9);
    callbackOnClick5 = new ItemClickListener(this, 5);
    callbackOnClick2 = new ItemClickListener(this, 2);
    callbackOnClick10 = new ItemClickListener(this, 10);
    callbackOnClick6 = new ItemClickListener(this, 6);
    callbackOnClick1 = new ItemClickListener(this, 1);
    callbackOnClick7 = new ItemClickListener(this, 7);
    callbackOnClick3 = new ItemClickListener(this, 3);
    // Sets the full-invalidate bit and schedules the first executeBindings pass, which attaches
    // the listeners.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs. Bit 0x2 means attach listeners, and any pending 0x1 is dropped,
        // which changes nothing because executeBindings never acts on 0x1.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind here.
    return false;
  }


  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 6 is the presenter variable's ID. Any other ID is ignored and reported as unset by returning
    // false.
    if (6 == variableId) {
      setPresenter((DetailRingtonePresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the presenter, sets bit 0x1, notifies observers of property 6 and requests a rebind.
   * The listeners read mPresenter on every click, so the new presenter handles the next tap even
   * before executeBindings runs.
   */
  public void setPresenter(DetailRingtonePresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // presenter
        com.tellavex.funnysound.ringtone.ui.fragment.detailringtone.DetailRingtonePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.showSetRingtoneStart();
        }
        break;
      }
      case 2: {
        // presenter
        com.tellavex.funnysound.ringtone.ui.fragment.detailringtone.DetailRingtonePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.showProgress();
        }
        break;
      }
      case 3: {
        // presenter
        com.tellavex.funnysound.ringtone.ui.fragment.detailringtone.DetailRingtonePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.showDownloadStart();
        }
        break;
      }
      case 4: {
        // presenter
        com.tellavex.funnysound.ringtone.ui.fragment.detailringtone.DetailRingtonePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.hideProgress();
        }
        break;
      }
      case 5: {
        // presenter
        com.tellavex.funnysound.ringtone.ui.fragment.detailringtone.DetailRingtonePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.showPlayerStart();
        }
        break;
      }
      case 6: {
        // presenter
        com.tellavex.funnysound.ringtone.ui.fragment.detailringtone.DetailRingtonePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.showLoadingState();
        }
        break;
      }
      case 7: {
        // presenter
        com.tellavex.funnysound.ringtone.ui.fragment.detailringtone.DetailRingtonePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          // The type index follows the view wiring: textTypeRingtone sends 0, textTypeContact 1,
          // textTypeNotification 2 and textTypeAlarm 3.
          presenter.onRingtoneTypeSelected(0);
        }
        break;
      }
      case 8: {
        // presenter
        com.tellavex.funnysound.ringtone.ui.fragment.detailringtone.DetailRingtonePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.onRingtoneTypeSelected(1);
        }
        break;
      }
      case 9: {
        // presenter
        com.tellavex.funnysound.ringtone.ui.fragment.detailringtone.DetailRingtonePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.onRingtoneTypeSelected(2);
        }
        break;
      }
      case 10: {
        // presenter
        com.tellavex.funnysound.ringtone.ui.fragment.detailringtone.DetailRingtonePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.onRingtoneTypeSelected(3);
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full-invalidate bit attaches listeners. After setPresenter the word is 0x1, and 0x1
    // & 0x2 is 0, so this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
      // Wiring by source ID: textTypeAlarm 10, textTypeRingtone 7, textTypeContact 8,
      // textTypeNotification 9, iconPlay 5, iconFavorite 4, iconDownload 3, iconPrevious 2,
      // iconRepeat 1 and iconShuffle 6. See onItemClick for the action behind each ID.
      this.textTypeAlarm.setOnClickListener(callbackOnClick10);
      this.textTypeRingtone.setOnClickListener(callbackOnClick7);
      this.textTypeContact.setOnClickListener(callbackOnClick8);
      this.textTypeNotification.setOnClickListener(callbackOnClick9);
      this.iconPlay.setOnClickListener(callbackOnClick5);
      this.iconFavorite.setOnClickListener(callbackOnClick4);
      this.iconDownload.setOnClickListener(callbackOnClick3);
      this.iconPrevious.setOnClickListener(callbackOnClick2);
      this.iconRepeat.setOnClickListener(callbackOnClick1);
      this.iconShuffle.setOnClickListener(callbackOnClick6);
    }
  }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
