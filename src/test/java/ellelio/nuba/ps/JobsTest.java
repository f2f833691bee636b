/*
 * Robolectric tests that drive each screen through its views and read the outcome from shadows.
 * They check the started activities recorded by the application, the asset offsets handed to
 * MediaPlayer, the launcher activities registered with the package manager, and the camera
 * manager's torch state. Each test builds a fresh activity with setup(), which runs it through
 * create, start and resume.
 */
package ellelio.nuba.ps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.hardware.camera2.CameraManager;
import android.view.*;
import android.widget.*;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Pops the next recorded start intent and returns its target class. Each call consumes one
     * start, so calls must follow the order of the clicks.
     */
    private String started() {
        return shadowOf(context).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startOpensHomeWhoseButtonsOpenTheirScreens() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage("ellelio.nuba.ps");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // ids and screens are paired by index, so the fourth button, apps_button3, is expected to
        // start MainActivity again.
        int[] ids = {R.id.apps_button, R.id.apps_button2, R.id.flash_button, R.id.apps_button3};
        Class<?>[] screens = {AppsListActivity.class, ClockActivity.class, FlashLightActivity.class, MainActivity.class};
        for (int i = 0; i < 4; i++) {
            main.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), started());
        }
        // A bare View has no id, and showItem is expected to start ClockActivity for it.
        main.showItem(new View(main));
        assertEquals(ClockActivity.class.getName(), started());
    }

    @Test
    public void clockSpeaksHourThenMinuteOncePerSevenSeconds() throws Exception {
        List<Long> played = new ArrayList<>();
        // Makes each asset file descriptor given to a data source append its start offset to
        // played. played then lists, in order, which assets MediaPlayer was handed. The returned
        // string serves only as the source key.
        DataSource.setFileDescriptorTransform((fd, offset) -> played.add(offset) + "");
        // Every source reports a 1000 ms length with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class).setup().get();
        View face = clock.findViewById(R.id.clock);
        Calendar now = Calendar.getInstance();
        // Calendar.HOUR runs from 0 to 11, so the hour asset is picked on a 12-hour clock. Its
        // start offset identifies which packed asset was played.
        long hour = context.getAssets().openFd("clock/hours/" + now.get(Calendar.HOUR) + ".mp3").getStartOffset();
        long minute = context.getAssets().openFd("clock/minutes/" + now.get(Calendar.MINUTE) + ".mp3").getStartOffset();
        face.performClick();
        // A click 3 seconds after the first falls inside the seven-second window, so played still
        // holds only hour then minute.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        face.performClick();
        assertEquals(Arrays.asList(hour, minute), played);
        // The clock is now 3 + 5 = 8 seconds past the first click. That is beyond seven, so a
        // third click starts a new announcement with the hour again.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        face.performClick();
        assertEquals(Arrays.asList(hour, minute, hour), played);
        // The clock screen is expected to ignore the back button and stay open.
        clock.onBackPressed();
        assertFalse(clock.isFinishing());
    }

    @Test
    public void appsListShowsLaunchableAppsAndStartsTheTappedOne() {
        // Matches the MAIN/LAUNCHER query that AppsListActivity runs.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        for (String name : new String[] {"one.app", "two.app"}) {
            ComponentName app = new ComponentName(name, name + ".Start");
            shadowOf(context.getPackageManager()).addActivityIfNotPresent(app);
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(app, filter);
        }
        AppsListActivity apps = Robolectric.buildActivity(AppsListActivity.class).setup().get();
        // setContentView(list) makes the ListView the content frame's only child.
        ListView list = (ListView) ((ViewGroup) apps.findViewById(android.R.id.content)).getChildAt(0);
        // An activity registered without a label is expected to show its class name as its row
        // text.
        assertNotNull(shadowOf(list).findItemContainingText("one.app.Start"));
        shadowOf(list).clickFirstItemContainingText("two.app.Start");
        // two.app has just one launcher activity, so its launch intent targets that activity.
        assertEquals("two.app.Start", started());
    }

    @Test
    public void flashTogglesTheFirstCameraTorchOrStaysOff() {
        ToggleButton torch = Robolectric.buildActivity(FlashLightActivity.class).setup().get().findViewById(R.id.torch);
        // With no camera registered, the click throws inside toggleFlash and the button is reset
        // to unchecked.
        torch.performClick();
        assertFalse(torch.isChecked());
        ShadowCameraManager cameras = shadowOf(context.getSystemService(CameraManager.class));
        cameras.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Once camera "0" exists, each click flips the torch together with the button.
        torch.performClick();
        assertTrue(cameras.getTorchMode("0"));
        torch.performClick();
        assertFalse(cameras.getTorchMode("0"));
    }
}
