/*
 * Holds static shared values (text fields, models, a voucher list and recorder state) next to two
 * helpers. scaleBitmap shrinks or grows a bitmap to fit a box while keeping its aspect ratio.
 * startRecording begins microphone recording into a timestamped file and returns its path, or
 * returns null if the recorder could not start. Only the recorder field is changed by the shown
 * methods; the other recording fields are left for callers to manage.
 */
package app.network.client;

import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.os.Environment;

import payment.model.CartDeliveryCharge;
import app.remote.model.PointInfoModel;
import app.remote.model.voucher.ScratchVoucher;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class AudioRecorder {

    public static String title = "";
    public static String subtitle = "";
    public static String description = "";
    public static PointInfoModel requestHelper = new PointInfoModel();
    public static CartDeliveryCharge cacheHelper = new CartDeliveryCharge();
    /**
     * No voucher list is held until a caller assigns one.
     */
    public static List<ScratchVoucher> items = null;

    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        // If either wanted size is zero or negative, the input bitmap is returned unchanged.
        if (wantedHeight > 0 && wantedWidth > 0) {
            float ratioBitmap = (float) bitmap.getWidth() / bitmap.getHeight();
            float width = wantedWidth;
            float height = wantedHeight;

            // keep the aspect ratio and fit inside the wanted size
            if (width / height > ratioBitmap) {
                // A 100x200 bitmap (ratio 0.5) in a 300x300 box gives width 150, so the result is
                // 150x300.
                wantedWidth = (int) (height * ratioBitmap);
            } else {
                // A 400x200 bitmap (ratio 2.0) in a 300x300 box gives height 150, so the result is
                // 300x150.
                wantedHeight = (int) (width / ratioBitmap);
            }

            bitmap = Bitmap.createScaledBitmap(bitmap, wantedWidth, wantedHeight, true);
        }
        return bitmap;
    }

    public static String fileName = "";
    public static String filePath = "";
    public static boolean isRecording = false;
    public static boolean isPaused = false;
    public static int recordState = 0;
    public static MediaRecorder recorder = null;

    /**
     * Returns the output path on success. On failure it returns null and leaves recorder null, so
     * callers must check the result.
     */
    public static String startRecording() {
        recorder = new MediaRecorder();
        String path = Environment.getExternalStorageDirectory().getPath();
        File file = new File(path, "AUDIO_RECORDER_FOLDER");
        if (!file.exists())
            file.mkdirs();
        // The file name is the current time in milliseconds, so two calls in the same millisecond
        // would get the same path.
        String finalpath = file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp3";
        MediaRecorder mr = recorder;
        // MediaRecorder requires this order: source, then output format, then encoder and output
        // file, all before prepare and start.
        mr.setAudioSource(MediaRecorder.AudioSource.MIC);
        mr.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mr.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mr.setOutputFile(finalpath);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // The recorder is released before the field is cleared, so its native resources are
            // freed.
            recorder.release();
            recorder = null;
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            return null;
        }
        return finalpath;
    }
}
