package com.dalrovex.brac.rw.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.TestBackend;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start command: the back-end stand-in with its sample data, then the app (AppApplication and the
 * launcher activity) under Robolectric; the first screen is drawn to target/login-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private static String baseUrl;

    @BeforeClass
    public static void startBackend() throws IOException {
        // before the application is created, so AppApplication reads the server's URL itself
        baseUrl = TestBackend.restart().getBaseUrl();
    }

    @Test
    public void appStartsOnLoginScreen() throws IOException {
        AppLoginActivity activity = Robolectric.setupActivity(AppLoginActivity.class);

        // AppApplication gave the survey module the server's URL
        assertEquals(baseUrl, SurveyModuleConfig.API_URL);
        assertTrue(activity.findViewById(R.id.btn_login).isShown());
        assertEquals(activity.getString(R.string.login_screen_text),
                ((TextView) activity.findViewById(R.id.tv_app_name)).getText().toString());

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/login-screen.png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Login screen: " + file.getAbsolutePath() + ", back end: " + baseUrl);
    }
}
