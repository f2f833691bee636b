/*
 * Shows the flash layout and switches the torch of the first camera id on or off from a toggle
 * button. showItem passes clicks to ActivitesFunctions.
 */
package ellelio.nuba.ps;

import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;
import android.widget.ToggleButton;

public class FlashLightActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flash);
    }

    public void showItem(View view)
    {
        new ActivitesFunctions(this).openItem(view);
    }

    //Set the torch of the first camera to match the button
    public void toggleFlash(View view)
    {
        ToggleButton button = (ToggleButton) view;
        CameraManager manager = getSystemService(CameraManager.class);
        try {
            // If there are no cameras, indexing [0] throws. That failure, and any torch error,
            // lands in the catch, which unchecks the button so it shows off.
            manager.setTorchMode(manager.getCameraIdList()[0], button.isChecked());
        } catch (Exception e) {
            button.setChecked(false);
            Toast.makeText(this, "No flashlight", Toast.LENGTH_SHORT).show();
        }
    }
}
