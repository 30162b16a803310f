/*
 * Binds StartActivity's views from a given root view. Each view is looked up by id, cast to its
 * field type and stored on the activity. Five of them also get debounced click listeners that
 * forward to the activity's onViewClicked. The one-argument constructor searches the activity
 * window's decor view. unbind may run only once: it nulls the activity fields, detaches the
 * listeners and drops the kept views, and a second call throws IllegalStateException.
 */
package qqh.zhl.idiom.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import qqh.zhl.idiom.R;

public class StartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private StartActivity target;

  /**
   * References to the clickable views are kept here so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View btnGuessView;
  private View btnChengyuView;
  private View btnDianguView;
  private View tvUsersView;
  private View tvUsers1View;

  public StartActivity_ViewBinding(StartActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_guess, "field 'btnGuess' and method 'onViewClicked'");
    target.btnGuess = Utils.castView(view, R.id.btn_guess, "field 'btnGuess'", TextView.class);
    btnGuessView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chengyu, "field 'btnChengyu' and method 'onViewClicked'");
    target.btnChengyu = Utils.castView(view, R.id.btn_chengyu, "field 'btnChengyu'", TextView.class);
    btnChengyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_diangu, "field 'btnDiangu' and method 'onViewClicked'");
    target.btnDiangu = Utils.castView(view, R.id.btn_diangu, "field 'btnDiangu'", TextView.class);
    btnDianguView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views get no listener, so no view reference is kept for them and unbind only
    // nulls the activity fields.
    target.gvChengyu = Utils.findRequiredViewAsType(source, R.id.gv_chengyu, "field 'gvChengyu'", GridView.class);
    target.bannerStart = Utils.findRequiredViewAsType(source, R.id.banner_start, "field 'bannerStart'", FrameLayout.class);
    target.bannerStart2 = Utils.findRequiredViewAsType(source, R.id.banner_start2, "field 'bannerStart2'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_users, "field 'tvUsers' and method 'onViewClicked'");
    target.tvUsers = Utils.castView(view, R.id.tv_users, "field 'tvUsers'", TextView.class);
    tvUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_users1, "field 'tvUsers1' and method 'onViewClicked'");
    target.tvUsers1 = Utils.castView(view, R.id.tv_users1, "field 'tvUsers1'", TextView.class);
    tvUsers1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an activity that may
    // have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGuess = null;
    target.btnChengyu = null;
    target.btnDiangu = null;
    target.gvChengyu = null;
    target.bannerStart = null;
    target.bannerStart2 = null;
    target.tvUsers = null;
    target.tvUsers1 = null;

    // Listeners are removed through the kept views, because the activity's fields were just set to
    // null.
    btnGuessView.setOnClickListener(null);
    btnGuessView = null;
    btnChengyuView.setOnClickListener(null);
    btnChengyuView = null;
    btnDianguView.setOnClickListener(null);
    btnDianguView = null;
    tvUsersView.setOnClickListener(null);
    tvUsersView = null;
    tvUsers1View.setOnClickListener(null);
    tvUsers1View = null;
  }
}
