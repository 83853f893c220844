/*
 * Drives the whole app under Robolectric for a manual look and lends its helpers to the tests. The
 * kept data folder is copied into the app, the launcher activity is opened, and one started
 * activity is followed after the delay. The reached screen is printed and rendered, and the data
 * folder is copied back out. launch, follow and visibleTexts are what StartTest and the other
 * tests use to open screens and read what they show.
 */
package com.bribeza.aiwalk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, under Robolectric: the manifest's launcher activity is launched,
 * the splash delay passes, and the screen it reaches is printed with its visible texts and written
 * to target/screen.png. The app's data folder is kept in target/app-data between runs.
 * Run by the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void start() throws Exception {
        File dataDir = RuntimeEnvironment.getApplication().getDataDir();
        Path saved = new File("target/app-data").toPath();
        // Copying in before launch lets the app see what an earlier run stored; when the folder
        // does not exist yet, nothing is copied.
        copyTree(saved, dataDir.toPath());
        Activity screen = launch(launcherActivity());
        screen = follow(screen, Duration.ofSeconds(2));
        System.out.println("Reached: " + screen.getClass().getName());
        for (String text : visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File png = new File("target/screen.png");
        writePng(screen, png);
        System.out.println("Screen: " + png.getAbsolutePath());
        // Copied back only after the picture is written, so a run that throws earlier keeps the
        // previously saved state.
        copyTree(dataDir.toPath(), saved);
    }

    /** The activity the manifest names as MAIN/LAUNCHER. */
    static Intent launcherActivity() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity picks this package's activity whose filter takes MAIN with LAUNCHER;
        // setClassName then makes the intent explicit, which launch needs.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo;
        return main.setClassName(info.packageName, info.name);
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is looked up by the component's name, so the intent must be explicit; an
        // implicit one has no component and fails here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets time pass on the main looper and follows each activity the screen starts. */
    public static Activity follow(Activity from, Duration time) throws ClassNotFoundException {
        // idleFor advances the looper clock and runs every task posted for that span, such as a
        // delayed start of the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        // Only the first activity started in that time is followed, and reading it removes it from
        // the shadow's queue.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? from : launch(next);
    }

    /** The texts of the shown TextViews, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is true only when the view and all its ancestors are visible, so texts inside
        // hidden containers are skipped, as are empty ones.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first, parent before children, which gives the order of the layout tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void writePng(Activity screen, File png) throws Exception {
        View root = screen.getWindow().getDecorView();
        int width = 1080;
        int height = 1920;
        // The decor view is measured and laid out at a fixed 1080x1920 before drawing, so the
        // picture has that size whatever display is emulated.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target folder when it is missing, so the first run can write the file.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void copyTree(Path from, Path to) throws Exception {
        if (!Files.isDirectory(from)) {
            return;
        }
        // Files.walk yields each directory before its contents, so target folders exist before
        // files are copied into them.
        try (Stream<Path> paths = Files.walk(from)) {
            // A plain loop instead of forEach lets the IOException from Files.copy leave the
            // method as declared.
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    // REPLACE_EXISTING lets a copy overwrite files left by an earlier copy.
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
