/*
 * Hosts the user-profile screens in a single fragment container and passes camera capture results
 * to whichever photo picker a fragment last registered. onCreate stores the support
 * FragmentManager in a static field so that fragments can call the static navigateToFragment, and
 * onDestroy clears it only when it still belongs to this instance. The first fragment is added
 * without animation, later ones replace it with slide animations, and each goes on the back stack
 * under its class name. A camera launch must be paired with setPicker before its result arrives,
 * because onActivityResult reads the image paths from the extras and hands them to that picker.
 */
package com.dalrovex.brac.rw.feature.user_profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.user_profile.fragments.UserProfileDetailsFragment;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.capture.CameraIntentBuilder;
import com.dalrovex.capture.IPhotoPicker;
import com.dalrovex.utilities.validator_utility.Validator;

public class UserProfileActivity extends AppCompatActivity {

    /**
     * Shared by every instance so the static navigateToFragment can reach it; it is null before
     * onCreate and after the owning instance is destroyed, and navigation is then skipped without
     * any error.
     */
    static FragmentManager fragmentManager;
    private Toolbar toolbar;
    private IPhotoPicker image_picker;

    public static void navigateToFragment(Fragment fragment) {
        if (fragmentManager != null) {
            String backStateName = fragment.getClass().getName();
            // An empty back stack means the container holds no fragment yet, so the first screen
            // is added plainly; later screens replace it, and the last two animations play when
            // the entry is popped.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).replace(R.id.fragmentContainer, fragment, backStateName).addToBackStack(backStateName).commit();
            } else {
                fragmentManager.beginTransaction().add(R.id.fragmentContainer, fragment, backStateName).
                        addToBackStack(backStateName).commit();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        getIntent();
        fragmentManager = getSupportFragmentManager();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // On recreation the fragment manager restores its own fragments, so adding the details
        // fragment again would put a duplicate in the container.
        if (savedInstanceState == null) {
            navigateToFragment(UserProfileDetailsFragment.newInstance());
        }
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps an older instance, destroyed after a newer one has run
        // onCreate, from clearing the newer instance's manager.
        if (fragmentManager == getSupportFragmentManager()) {
            fragmentManager = null;
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setTitle(CharSequence text) {
        getSupportActionBar().setTitle(text);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The details fragment is the bottom back-stack entry, so popping it would leave the
        // container empty; back does nothing while it is showing.
        if (fragment instanceof UserProfileDetailsFragment) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Opens capture with no description and no identifier. The result comes back under request
     * code AppConstant.CAMERA_REQUEST.
     */
    public void pickCameraWithNoDescription(String message) {
        startActivityForResult(CameraIntentBuilder.builder()
                .withContext(getApplicationContext())
                .withUserName("NAME")
                .noTsyncId()
                .withLogo("/dummy")
                .withLogo_default_background_color()
                .withButton_default_background_color()
                .withFlash_has(true)
                .provideEmptyDescription()
                .noNeedDescription()
                .provideEmptyIdentifier()
                .captureResolution(0)
                .withCompressionQuality(50)
                .build(), AppConstant.CAMERA_REQUEST);
    }

    /**
     * Opens capture in preview mode with the given image paths and description, requiring a
     * description, and returns under the same AppConstant.CAMERA_REQUEST code as the other
     * launcher.
     */
    public void pickCameraPreview(String imgLocal, String imgThumbLocal, String description) {
        startActivityForResult(CameraIntentBuilder.builder()
                .withContext(getApplicationContext())
                .withUserName("NAME")
                .noTsyncId()
                .withLogo("")
                .withLogo_default_background_color()
                .withButton_default_background_color()
                .withFlash_has(true)
                .provideEmptyDescription()
                .needDescription()
                .captureResolution(0)
                .withCompressionQuality(50)
                .previewMode(imgLocal, imgThumbLocal, description)
                .build(), AppConstant.CAMERA_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Both camera launchers use this request code. A successful result goes to
            // the picker registered through setPicker.
            case AppConstant.CAMERA_REQUEST:
                if (resultCode == RESULT_OK) {
                    setImagePicker(data);
                }
                break;
        }
    }

    private void setImagePicker(Intent data) {

        // A result without extras carries no paths, so the picker is not called.
        if (data == null || data.getExtras() == null)
            return;

        String imageDir = data.getExtras().getString("imageDir");
        String imageThumbDir = data.getExtras().getString("thumbnailImageDir");
        String description = data.getExtras().getString("description");

        // Only the main image path is checked; the thumbnail path and description are passed even
        // if they are null.
        if (Validator.isValid(imageDir)) {
            image_picker.setImageUri(imageDir, imageThumbDir, description);
        }

    }

    /**
     * Each call replaces the previous picker, so only the latest registration receives the next
     * camera result.
     */
    public void setPicker(IPhotoPicker image_picker) {
        this.image_picker = image_picker;
    }


}
