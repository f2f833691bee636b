/*
 * Speaks the time by queueing an hour clip and a minute clip at construction and playing them in
 * order. render starts index 0, and each clip's completion listener starts the next clip before
 * releasing the finished player.
 */
package ellelio.nuba.ps;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClockNarrator {

    private Integer current_hour;
    private Integer current_minutes;

    private MediaPlayer mp;

    private List clips;

    Context context;

    public ClockNarrator (Context context) {

        final Calendar c = Calendar.getInstance();
        //Get the current clock time
        current_hour = c.get(Calendar.HOUR);
        current_minutes = c.get(Calendar.MINUTE);

        this.context = context;

        this.clips = new ArrayList();

        // Calendar.HOUR is the 12-hour field, 0 to 11; at 3:07 PM the clips are hours/3.mp3 and
        // minutes/7.mp3, and at noon the hour clip is hours/0.mp3.
        this.clips.add("hours/" + current_hour + ".mp3");
        this.clips.add("minutes/" + current_minutes + ".mp3");

    }

    //Start playing the sounds
    public void render() {
        // Any exception from opening the first clip is caught here, so narration just doesn't
        // start and the caller sees no error.
        try {
            playSound(0);

        }catch (Exception e) {
        }
    }


    public void playSound(final Integer index) throws IOException {

        mp = new MediaPlayer();

        AssetFileDescriptor afd = context.getAssets().openFd("clock/" + clips.get(index));
        mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        afd.close();

        mp.prepareAsync();
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });

        //Chain the next sound once the current one has finished
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                if (index < clips.size() - 1) {
                    try {
                        playSound(index + 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // This mp is the callback parameter, the finished player; the field already refers
                // to the next clip's player, so only the finished one is released.
                mp.stop();
                mp.release();
            }
        });


    }
}
