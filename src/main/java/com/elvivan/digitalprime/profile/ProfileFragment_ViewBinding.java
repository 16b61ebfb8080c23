/*
 * Wires ProfileFragment to its inflated layout. The constructor looks up each view by id and
 * stores it in the fragment's package-visible fields. It also attaches click listeners that call
 * the fragment's onClick methods. The clickable views are kept here so unbind can detach their
 * listeners and clear the fragment's fields; unbind may run only once per binding.
 */
package com.elvivan.digitalprime.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvivan.digitalprime.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ProfileFragment target;

  /**
   * Kept only so unbind can remove the listeners installed in the constructor.
   */
  private View backClickView;
  private View changePasswordClickView;
  private View changePinClickView;
  private View logoutClickView;
  private View allCardsClickView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the layout lacks this id or
    // holds a view of another type.
    target.textAgentName = Utils.findRequiredViewAsType(source, R.id.text_agent_name, "field 'textAgentName'", TextView.class);
    target.textAgentId = Utils.findRequiredViewAsType(source, R.id.text_agent_id, "field 'textAgentId'", TextView.class);
    View view;
    // Each clickable view is found once, cast for the fragment field, and the same instance is
    // remembered for listener removal.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back arrow calls the no-argument onClick, which needs no view.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_change_password, "field 'buttonChangePassword' and method 'onClick'");
    target.buttonChangePassword = Utils.castView(view, R.id.button_change_password, "field 'buttonChangePassword'", RelativeLayout.class);
    changePasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four rows pass the clicked view, so ProfileFragment.onClick(View) can dispatch on
        // its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_change_pin, "field 'buttonChangePin' and method 'onClick'");
    target.buttonChangePin = Utils.castView(view, R.id.button_change_pin, "field 'buttonChangePin'", RelativeLayout.class);
    changePinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_logout, "field 'buttonLogout' and method 'onClick'");
    target.buttonLogout = Utils.castView(view, R.id.button_logout, "field 'buttonLogout'", RelativeLayout.class);
    logoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_all_cards, "field 'buttonAllCards' and method 'onClick'");
    target.buttonAllCards = Utils.castView(view, R.id.button_all_cards, "field 'buttonAllCards'", RelativeLayout.class);
    allCardsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding releases the fragment and any later unbind throws.
    this.target = null;

    // After this, fragment code that touches these fields after onDestroyView gets a
    // NullPointerException rather than a stale view.
    target.textAgentName = null;
    target.textAgentId = null;
    target.back = null;
    target.buttonChangePassword = null;
    target.buttonChangePin = null;
    target.buttonLogout = null;
    target.buttonAllCards = null;

    // Removing each listener breaks the link from the view to the fragment held by the anonymous
    // listeners.
    backClickView.setOnClickListener(null);
    backClickView = null;
    changePasswordClickView.setOnClickListener(null);
    changePasswordClickView = null;
    changePinClickView.setOnClickListener(null);
    changePinClickView = null;
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
    allCardsClickView.setOnClickListener(null);
    allCardsClickView = null;
  }
}
