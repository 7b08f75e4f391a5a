package com.zennedor.xihu;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's host here: runs MyApp and MainActivity under Robolectric against the backend that the setting
 * xihu.base.url names (or the stand-in server, started in-process when it names none), lets the home tab load
 * and prints what the screen shows; where native graphics works (x86_64) it also writes a PNG of the screen.
 * Not part of the test run: `mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false` (README).
 */
@RunWith(AppHost.Runner.class)
public class AppHost {

    /** Keeps the native-graphics run where the native runtime has a library for this machine, else the plain one. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected List<FrameworkMethod> getChildren() {
            String arch = System.getProperty("os.arch");
            boolean nativeGraphics = arch.equals("amd64") || arch.equals("x86_64");
            return super.getChildren().stream()
                    .filter(m -> m.getName().equals(nativeGraphics ? "runWithScreenshot" : "run"))
                    .collect(Collectors.toList());
        }
    }

    /** Starts the stand-in backend unless the setting names one (the build's default 127.0.0.1:9 names none). */
    @BeforeClass
    public static void backend() {
        if (System.getProperty("xihu.base.url", "http://127.0.0.1:9/").equals("http://127.0.0.1:9/")) TestBackend.start();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void run() {
        launch();
        System.out.println("No PNG: Robolectric's native graphics has no library for " + System.getProperty("os.arch") + ".");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void runWithScreenshot() throws Exception {
        View root = launch().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/app-home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png);
    }

    private static MainActivity launch() {
        System.out.println("Backend: " + System.getProperty("xihu.base.url"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        long until = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        System.out.println("== Screen of " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        return activity;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + " ");
        }
    }
}
