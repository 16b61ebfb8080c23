/*
 * Stand-in for the dotsloader library's AllianceLoader, which no registry serves: a View that
 * layouts inflate and the app only shows and hides. It animates nothing; the layout gives its look.
 */
package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AllianceLoader extends View {

    public AllianceLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
