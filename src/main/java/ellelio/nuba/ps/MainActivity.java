/*
 * Home screen that shows the main layout and passes each button click's view to
 * ActivitesFunctions.openItem.
 */
package ellelio.nuba.ps;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
    }

    public void showItem(View view)
    {
        new ActivitesFunctions(this).openItem(view);
    }
}
