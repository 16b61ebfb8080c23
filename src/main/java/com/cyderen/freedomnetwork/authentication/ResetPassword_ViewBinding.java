/*
 * Connects the fragment's fields to the views in its inflated layout, wires the proceed button to
 * the fragment's click handler, and undoes all of it in unbind. The constructor looks up each view
 * by id and fails if a required view is missing or has the wrong type. It keeps the button view in
 * a field so its listener can be removed later. The listener is a debouncing one, so rapid repeat
 * taps result in a single onViewClicked call.
 */
package com.cyderen.freedomnetwork.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.agrawalsuneet.dotsloader.loaders.AllianceLoader;
import com.elvivan.digitalprime.R;

public class ResetPassword_ViewBinding implements Unbinder {
  private ResetPassword target;

  private View view7f0a008b;

  @UiThread
  public ResetPassword_ViewBinding(final ResetPassword target, View source) {
    this.target = target;

    View view;
    target.resetPasswordForm = Utils.findRequiredViewAsType(source, R.id.reset_password_form, "field 'resetPasswordForm'", ConstraintLayout.class);
    target.imgLoader = Utils.findRequiredViewAsType(source, R.id.img_loader, "field 'imgLoader'", AllianceLoader.class);
    target.titleResetPassword = Utils.findRequiredViewAsType(source, R.id.title_reset_password, "field 'titleResetPassword'", TextView.class);
    target.txtResetPasswordInfo = Utils.findRequiredViewAsType(source, R.id.txt_reset_password_info, "field 'txtResetPasswordInfo'", ImageView.class);
    target.inputNewPassword = Utils.findRequiredViewAsType(source, R.id.input_new_password, "field 'inputNewPassword'", EditText.class);
    target.inputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'inputConfirmPassword'", EditText.class);
    // The button is looked up once and used both for the field and for the click listener, and it
    // is kept so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.button_proceed, "field 'buttonProceed' and method 'onViewClicked'");
    target.buttonProceed = Utils.castView(view, R.id.button_proceed, "field 'buttonProceed'", Button.class);
    view7f0a008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassword target = this.target;
    // A second unbind on the same binding throws, because target was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetPasswordForm = null;
    target.imgLoader = null;
    target.titleResetPassword = null;
    target.txtResetPasswordInfo = null;
    target.inputNewPassword = null;
    target.inputConfirmPassword = null;
    target.buttonProceed = null;

    // Removing the listener stops later clicks from reaching a fragment whose views were released.
    view7f0a008b.setOnClickListener(null);
    view7f0a008b = null;
  }
}
