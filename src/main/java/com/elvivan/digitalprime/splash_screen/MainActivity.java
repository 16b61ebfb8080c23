/*
 * Landing screen with two buttons. Get Started clears the first-use flag, so SplashActivity sends
 * later launches straight to login, and then opens LoginActivity in place of this screen. The
 * other button opens an external sign-up page in a browser.
 */
package com.elvivan.digitalprime.splash_screen;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.elvivan.digitalprime.R;
import com.elvivan.digitalprime.util.MyExceptionHandler;
import com.elvivan.digitalprime.util.SharedPreferencesUtils;
import com.cyderen.freedomnetwork.authentication.LoginActivity;

public class MainActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 21 and up, content is laid out behind the status bar while the insets stay
        // stable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(uiOptions);
        }
        // Makes MyExceptionHandler the default handler for all threads, replacing the one
        // SplashActivity installed.
        Thread.setDefaultUncaughtExceptionHandler( new MyExceptionHandler( this,
                MainActivity.class ) );
        setContentView(R.layout.activity_main);

        Button becomeAnAgentBtn = findViewById(R.id.becomeAnAgent_button);
        Button getStartedBtn = findViewById(R.id.getStarted_button);
        getStartedBtn.setOnClickListener(v -> {
            Intent intent = new Intent(this, LoginActivity.class);
            // Written before navigating, so the choice of first screen changes from the next
            // launch.
            SharedPreferencesUtils.getInstance().setValue(getString(R.string.first_user_key), false);
            navigateActivity(intent, true);
        });
        becomeAnAgentBtn.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.agent-signup.example/get-started.php")));
        });

    }
    private void navigateActivity(Intent intent, boolean finishCurrent) {

        //set flag to be able to clear all activities
        if (finishCurrent) {
            // With finishCurrent, the flags ask to clear the existing task and this activity
            // finishes, so Back does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            this.finish();
        }
        startActivity(intent);


    }

}
