/*
 * Turns a tapped view into a screen launch: openItem matches the view's id against four button
 * ids, takes the Intent from the matching show* helper and starts it with the Context held since
 * construction.
 */
package ellelio.nuba.ps;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class ActivitesFunctions {
    Context contex;

    public ActivitesFunctions(Context cont)
    {
        this.contex = cont;
    }

    public void openItem(View view)
    {
        // Clock is the fallback, so a view whose id matches no branch still opens ClockActivity;
        // apps_button2 picks it explicitly.
        Intent i = showClock();

        if (view.getId() == R.id.apps_button)
            i = showApps();
        else if (view.getId() == R.id.apps_button2)
            i = showClock();
        else if(view.getId() == R.id.flash_button)
            i = showFlash();
        else if (view.getId() == R.id.apps_button3)
            i = showMain();

        contex.startActivity(i);
    }

    //Build an intent to start AppsListActivity
    public Intent showApps()
    {
        return new Intent(contex, AppsListActivity.class);
    }

    //Build an intent to open Clock view
    public Intent showClock()
    {
        return new Intent(contex, ClockActivity.class);
    }

    public Intent showMain()
    {
        return new Intent(contex, MainActivity.class);
    }

    //Build an intent to open FlashLight View
    public Intent showFlash()
    {
        return new Intent(contex, FlashLightActivity.class);
    }

}
