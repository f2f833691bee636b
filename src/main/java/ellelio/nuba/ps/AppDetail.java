package ellelio.nuba.ps;

import android.graphics.drawable.Drawable;

/**
 * Plain holder with no methods; every field may be null until set.
 */
public class AppDetail {
    //Gather information about the app and make them easy to access
    CharSequence label;
    CharSequence name;
    Drawable icon;
}
