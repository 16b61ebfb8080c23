/*
 * Routes the authentication screens through one fragment container and acts as their navigation
 * listener, so fragments ask it to swap screens, open activities or toggle the toolbar. onCreate
 * sets the layout before looking up the toolbar, which the toolbar methods depend on. Subclasses
 * change only who listens to ResetPassword, by overriding setListenerOf.
 */
package com.cyderen.freedomnetwork.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.elvivan.digitalprime.R;
import com.elvivan.digitalprime.navigate.OnFragmentNavigationRequestListener;

/**
 * Hosts the authentication screens. Started with the extras "data", "data_pin" and
 * "component_tag", it shows ResetPassword with them as its arguments; the sign-in form is not part
 * of this source.
 */
public class LoginActivity extends AppCompatActivity implements OnFragmentNavigationRequestListener {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        toolbar = findViewById(R.id.toolbar);
        // Without this extra, this code places nothing in the container.
        if (getIntent().hasExtra("component_tag")) {
            ResetPassword resetPassword = ResetPassword.newInstance();
            resetPassword.setArguments(getIntent().getExtras());
            setListenerOf(resetPassword);
            navigateFragment(resetPassword, null);
        }
    }

    /**
     * Runs before the fragment is shown; ComponentSwitchingActivity overrides it to listen for the
     * password match instead of navigation requests.
     */
    protected void setListenerOf(ResetPassword resetPassword) {
        resetPassword.setOnFragmentNavigationRequestListener(this);
    }

    @Override
    public void navigateFragment(Fragment targetFragment, Object bundle) {
        // Replaces without adding to the back stack, so Back leaves the activity; the bundle
        // argument is ignored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, targetFragment)
                .commit();
    }

    @Override
    public void navigateActivity(Intent intent, boolean finishCurrent) {
        startActivity(intent);
        if (finishCurrent) {
            finish();
        }
    }

    @Override
    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }
}
