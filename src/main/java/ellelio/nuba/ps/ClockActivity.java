/*
 * Shows the clock layout. Tapping the clock spins it once and speaks the current time through
 * ClockNarrator, and further taps are ignored for seven seconds. Other buttons hand navigation to
 * ActivitesFunctions.
 */
package ellelio.nuba.ps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.io.IOException;

public class ClockActivity extends AppCompatActivity {

    private boolean allow_play = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clock);
    }

    public void showItem(View view)
    {
        // ActivitesFunctions chooses and starts the target screen from this view's id.
        new ActivitesFunctions(this).openItem(view);
    }

    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();

        //Only go back when there is something on the back stack
        if (count != 0)
            super.onBackPressed();
    }

    public void playClock(View view) throws IOException {

        if (allow_play) {
            view.animate()
                    .rotationX(360)
                    .rotationY(360)
                    .setDuration(1000)
                    .setInterpolator(new LinearInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // rotationX and rotationY(360) are absolute targets, so resetting to 0
                            // lets the next tap spin the view a full turn again instead of
                            // animating to where it already is.
                            view.setRotationX(0);
                            view.setRotationY(0);
                        }
                    });

            allow_play = false;

            //Prevent the user from clicking the clock immediately to avoid speech overlaying
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    allow_play = true;
                }
            }, 7000);

            new ClockNarrator(this).render();
        }
    }



}
